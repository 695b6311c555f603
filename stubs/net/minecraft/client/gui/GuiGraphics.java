// Stand-in for Minecraft's GuiGraphics: records text and fills.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import java.util.*;

public class GuiGraphics {
    public final List<String> texts = new ArrayList<>();
    public final List<int[]> fills = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    public PoseStack m_280168_() { return pose; }
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        int x = (int) pose.m_85850_().x(), y = (int) pose.m_85850_().y();
        fills.add(new int[] {x1 + x, y1 + y, x2 + x, y2 + y, color});
    }
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }
    /**
     * Returns x plus 6 per character, unlike Minecraft, which measures with the font.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { texts.add(text); return x + text.length() * 6; }
}
