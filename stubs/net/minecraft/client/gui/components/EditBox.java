// Stand-in for Minecraft's EditBox.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    public EditBox(int x, int y) { super(x, y, Component.m_237119_()); }
    public void m_94144_(String value) { this.value = value; }
    public String m_94155_() { return value; }
}
