// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_257028_ = tab("redstone_blocks");
    public static final ResourceKey<CreativeModeTab> f_256869_ = tab("tools_and_utilities");

    private static ResourceKey<CreativeModeTab> tab(String name) {
        return new ResourceKey<>(new ResourceLocation("minecraft", "creative_mode_tab"), new ResourceLocation("minecraft", name));
    }
}
