// Stand-in for Minecraft's MultiPlayerGameMode: clicks reach the server player's menu.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;

public class MultiPlayerGameMode {
    private final Player serverPlayer;
    public MultiPlayerGameMode(Player serverPlayer) { this.serverPlayer = serverPlayer; }
    /**
     * Runs the server player's menu at once, unlike Minecraft, which sends a packet.
     */
    public void m_105208_(int containerId, int buttonId) {
        if (serverPlayer.f_36096_ != null && serverPlayer.f_36096_.f_38840_ == containerId)
            serverPlayer.f_36096_.m_6366_(serverPlayer, buttonId);
    }
}
