// Stand-in for Create's AllBlocks: the threshold switch, display link, display board and item vault.
package com.simibubi.create;

import com.simibubi.create.api.behaviour.display.DisplayTarget;
import com.simibubi.create.content.logistics.vault.ItemVaultBlockEntity;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkBlockEntity;
import com.simibubi.create.content.redstone.displayLink.target.FlapDisplayDisplayTarget;
import com.simibubi.create.content.redstone.thresholdSwitch.ThresholdSwitchBlock;
import com.simibubi.create.content.trains.display.FlapDisplayBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class AllBlocks {
    public static final Supplier<ThresholdSwitchBlock> THRESHOLD_SWITCH = entry(new ThresholdSwitchBlock());
    public static final Supplier<Block> DISPLAY_LINK = entry(entityBlock(DisplayLinkBlockEntity::new));
    public static final Supplier<Block> DISPLAY_BOARD = entry(entityBlock(FlapDisplayBlockEntity::new));
    public static final Supplier<Block> ITEM_VAULT = entry(entityBlock(ItemVaultBlockEntity::new));

    static {
        DisplayTarget.BY_BLOCK.register(DISPLAY_BOARD.get(), new FlapDisplayDisplayTarget());
    }

    private static <T> Supplier<T> entry(T block) {
        return () -> block;
    }

    private static Block entityBlock(BlockEntityType.BlockEntitySupplier<?> factory) {
        return new BaseEntityBlock(BlockBehaviour.Properties.m_284310_()) {
            @Override
            public BlockEntity m_142194_(BlockPos pos, BlockState state) {
                return factory.create(pos, state);
            }
        };
    }
}
