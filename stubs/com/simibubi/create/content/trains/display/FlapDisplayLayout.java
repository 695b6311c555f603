// Stand-in for Create's FlapDisplayLayout: one board line's layout and text.
package com.simibubi.create.content.trains.display;

import java.util.List;

public class FlapDisplayLayout {
    private String key = "";
    private List<FlapDisplaySection> sections = List.of();
    public String text = "";

    public boolean isLayout(String key) {
        return this.key.equals(key);
    }

    public void configure(String key, List<FlapDisplaySection> sections) {
        this.key = key;
        this.sections = sections;
    }

    public void loadDefault(int maxCharCount) {
        if (!isLayout("Default"))
            configure("Default", List.of(new FlapDisplaySection(maxCharCount * 7f, "alphabet", false, false)));
    }

    public List<FlapDisplaySection> getSections() {
        return sections;
    }
}
