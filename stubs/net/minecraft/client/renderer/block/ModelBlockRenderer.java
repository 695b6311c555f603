// Stand-in for Minecraft's ModelBlockRenderer: records each model drawn and its pose.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;
import java.util.*;

public class ModelBlockRenderer {
    public final List<Drawn> drawn = new ArrayList<>();
    public void renderModel(PoseStack.Pose pose, VertexConsumer consumer, BlockState state, BakedModel model,
            float red, float green, float blue, int light, int overlay, ModelData data, RenderType type) {
        // Records the model and pose, and writes no vertices.
        drawn.add(new Drawn(model, pose));
    }
    public record Drawn(BakedModel model, PoseStack.Pose pose) { }
}
