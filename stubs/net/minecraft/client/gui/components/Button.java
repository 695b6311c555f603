// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;
    protected Button(int x, int y, Component message, OnPress onPress) { super(x, y, message); this.onPress = onPress; }
    public void m_5691_() { onPress.onPress(this); }
    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }
    public interface OnPress { void onPress(Button button); }
    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y;
        Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
        /**
         * Width and height are dropped, so only the position is kept.
         */
        public Builder m_252987_(int x, int y, int width, int height) { this.x = x; this.y = y; return this; }
        public Button m_253136_() { return new Button(x, y, message, onPress); }
    }
}
