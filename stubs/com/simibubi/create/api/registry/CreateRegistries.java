// Stand-in for Create's CreateRegistries.
package com.simibubi.create.api.registry;

import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.api.behaviour.display.DisplayTarget;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.registries.ForgeRegistries;

public class CreateRegistries {
    public static final ResourceKey<Registry<DisplaySource>> DISPLAY_SOURCE = ForgeRegistries.key("create", "display_source");
    public static final ResourceKey<Registry<DisplayTarget>> DISPLAY_TARGET = ForgeRegistries.key("create", "display_target");
}
