// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;
    public final Font f_91062_ = new Font();
    private final ModelManager modelManager = new ModelManager();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    public MultiPlayerGameMode f_91072_;
    public Player f_91074_;
    public Level f_91073_;
    public Screen screen;
    public Minecraft() { instance = this; }
    public static Minecraft m_91087_() { return instance; }
    public ModelManager m_91304_() { return modelManager; }
    public BlockRenderDispatcher m_91289_() { return blockRenderer; }
    public void m_91152_(Screen screen) {
        this.screen = screen;
        // Sizes every screen at a fixed 480 by 270, where the real client uses the window's scaled
        // size.
        if (screen != null)
            screen.m_6575_(this, 480, 270);
    }
}
