/*
 * Draws the controller block entity as a stack of lobe models, one per wave piece, each shifted
 * vertically by the entity's current wave offset for that index. Each lobe gets its own push and
 * pop, so an offset moves only that lobe. Every lobe is drawn with the block's state, the given
 * light and overlay, and no tint.
 */
package dev.jason.vaultdisplaycontroller;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.model.data.ModelData;

public final class ControllerRenderer implements BlockEntityRenderer<ControllerBlockEntity> {
    /**
     * Model locations `block/brain/lobe_0` up to `lobe_(PIECES-1)`, filled once in the static
     * block; the array index matches the piece index passed to `getWaveOffset`.
     */
    public static final ResourceLocation[] LOBES = new ResourceLocation[ControllerWaveMotion.PIECES];

    static {
        for (int i = 0; i < LOBES.length; i++) {
            LOBES[i] = new ResourceLocation(VaultDisplayController.ID, "block/brain/lobe_" + i);
        }
    }

    /**
     * The provider context is not needed because models are fetched from the client model manager
     * on every frame.
     */
    public ControllerRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(ControllerBlockEntity controller, float partialTick, PoseStack pose,
                        MultiBufferSource buffers, int light, int overlay) {
        Minecraft minecraft = Minecraft.m_91087_();

        RenderType renderType = RenderType.m_110463_();
        for (int part = 0; part < LOBES.length; part++) {
            BakedModel model = minecraft.m_91304_().getModel(LOBES[part]);
            pose.m_85836_();
            // Only the Y axis moves, by the offset in block units, which is zero whenever that
            // lobe is at rest.
            pose.m_85837_(0, controller.getWaveOffset(part, partialTick), 0);
            // Colour multipliers of 1, 1, 1 leave the model untinted.
            minecraft.m_91289_().m_110937_().renderModel(pose.m_85850_(), buffers.m_6299_(renderType),
                    controller.m_58900_(), model, 1, 1, 1, light, overlay, ModelData.EMPTY, renderType);
            pose.m_85849_();
        }
    }
}
