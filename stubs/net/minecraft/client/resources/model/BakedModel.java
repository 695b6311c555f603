// Stand-in for Minecraft's BakedModel, known by the model it was loaded from.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public record BakedModel(ResourceLocation location) {
}
