// Stand-in for Minecraft's Font, at a fixed 6 px per character.
package net.minecraft.client.gui;

public class Font {
    public String m_92834_(String text, int width) { return text.substring(0, Math.max(0, Math.min(text.length(), width / 6))); }
}
