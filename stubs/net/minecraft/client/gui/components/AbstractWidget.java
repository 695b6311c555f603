// Stand-in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    /**
     * Fixed here; the real widget can move.
     */
    public final int x, y;
    private Component message;
    protected AbstractWidget(int x, int y, Component message) { this.x = x; this.y = y; this.message = message; }
    public void m_93666_(Component message) { this.message = message; }
    public Component m_6035_() { return message; }
}
