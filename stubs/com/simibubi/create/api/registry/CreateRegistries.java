// Stand-in for Create's CreateRegistries.
package com.simibubi.create.api.registry;

import com.simibubi.create.api.behaviour.display.*;
import net.minecraft.resources.*;

public class CreateRegistries {
    public static final ResourceKey<DisplaySource> DISPLAY_SOURCE = new ResourceKey<>(new ResourceLocation("create", "display_source"));
    public static final ResourceKey<DisplayTarget> DISPLAY_TARGET = new ResourceKey<>(new ResourceLocation("create", "display_target"));
}
