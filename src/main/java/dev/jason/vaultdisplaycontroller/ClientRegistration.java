/*
 * Registers every model location in ControllerRenderer.LOBES as an extra model. During client
 * setup it also binds the controller menu type to ControllerScreen and the controller block entity
 * type to ControllerRenderer.
 */
package dev.jason.vaultdisplaycontroller;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

final class ClientRegistration {
    static void registerModels(ModelEvent.RegisterAdditional event) {
        for (ResourceLocation model : ControllerRenderer.LOBES) {
            event.register(model);
        }
    }

    static void register(FMLClientSetupEvent event) {
        // Both bindings go through enqueueWork, so they run on the main thread instead of the
        // parallel setup thread.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(VaultDisplayController.CONTROLLER_MENU.get(), ControllerScreen::new);
            BlockEntityRenderers.m_173590_(VaultDisplayController.CONTROLLER_BE.get(), ControllerRenderer::new);
        });
    }
}
