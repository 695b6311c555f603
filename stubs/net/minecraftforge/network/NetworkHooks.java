// Stand-in for Forge's NetworkHooks: opens the menu on the server, then the client's menu and screen.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        AbstractContainerMenu menu = provider.m_7208_(++player.containerCounter, player.inventory, player);
        player.f_36096_ = menu;
        Minecraft client = Minecraft.m_91087_();
        if (menu == null || client == null || client.f_91074_ == null)
            return;
        Player clientPlayer = client.f_91074_;
        // Builds the client menu in the same process, whereas Forge sends the client a packet.
        clientPlayer.f_36096_ = menu.getType().create(menu.f_38840_, clientPlayer.inventory, new FriendlyByteBuf().m_130064_(pos));
        client.m_91152_(MenuScreens.create(clientPlayer.f_36096_, clientPlayer.inventory, provider.m_5446_()));
    }
}
