// Stand-in for Create's FlapDisplaySection.
package com.simibubi.create.content.trains.display;

public class FlapDisplaySection {
    public final float width;
    public final String cycle;
    public boolean wide;

    public FlapDisplaySection(float width, String cycle, boolean gapAfter, boolean rightAligned) {
        this.width = width;
        this.cycle = cycle;
    }

    public FlapDisplaySection wideFlaps() {
        wide = true;
        return this;
    }
}
