// Stand-in for Create's FlapDisplaySection.
package com.simibubi.create.content.trains.display;

public class FlapDisplaySection {
    /**
     * Every argument is ignored.
     */
    public FlapDisplaySection(float width, String cycle, boolean gapAfter, boolean rightAligned) { }
    public FlapDisplaySection wideFlaps() { return this; }
}
