// Stand-in for Minecraft's ModelManager: registered models whose JSON exists, else the missing model.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;
import java.util.*;

public class ModelManager {
    public static final BakedModel MISSING = new BakedModel(new ResourceLocation("minecraft", "builtin/missing"));
    public final Set<ResourceLocation> additional = new HashSet<>();
    public BakedModel getModel(ResourceLocation location) {
        String json = "/assets/" + location.namespace() + "/models/" + location.path() + ".json";
        return additional.contains(location) && ModelManager.class.getResource(json) != null ? new BakedModel(location) : MISSING;
    }
}
