// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final ResourceKey<Registry<Block>> BLOCKS = key("minecraft", "block");
    public static final ResourceKey<Registry<Item>> ITEMS = key("minecraft", "item");
    public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPES = key("minecraft", "block_entity_type");
    public static final ResourceKey<Registry<MenuType<?>>> MENU_TYPES = key("minecraft", "menu");

    public static <T> ResourceKey<Registry<T>> key(String namespace, String name) {
        return new ResourceKey<>(new ResourceLocation("minecraft", "root"), new ResourceLocation(namespace, name));
    }
}
