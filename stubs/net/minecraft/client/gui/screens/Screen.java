// Stand-in for Minecraft's Screen: draws each widget's message.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import java.util.*;

public abstract class Screen {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int width, height;
    public final List<AbstractWidget> renderables = new ArrayList<>();
    protected Screen(Component title) { f_96539_ = title; }
    protected <T extends AbstractWidget> T m_142416_(T widget) { renderables.add(widget); return widget; }
    protected void m_169413_() { renderables.clear(); }
    public final void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        this.width = width;
        this.height = height;
        m_169413_();
        m_7856_();
    }
    protected void m_7856_() { }
    public void m_86600_() { }
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Draws each widget's message as text, unlike Minecraft, which calls each renderable's own
        // render.
        for (AbstractWidget widget : renderables)
            graphics.m_280614_(f_96547_, widget.m_6035_(), widget.x, widget.y, 0xFFFFFF, true);
    }
    public void m_280273_(GuiGraphics graphics) { graphics.m_280509_(0, 0, width, height, 0xC0101010); }
}
