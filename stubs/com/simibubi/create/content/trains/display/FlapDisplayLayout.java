// Stand-in for Create's FlapDisplayLayout, with its line's text.
package com.simibubi.create.content.trains.display;

import java.util.List;

public class FlapDisplayLayout {
    private String key = "";
    public String text = "";
    public boolean isLayout(String key) { return this.key.equals(key); }
    /**
     * Sections are dropped and only the key is kept, unlike Create.
     */
    public void configure(String key, List<FlapDisplaySection> sections) { this.key = key; }
    public void loadDefault(int maxCharCount) { configure("Default", List.of(new FlapDisplaySection(maxCharCount * 7f, "alphabet", false, false))); }
}
