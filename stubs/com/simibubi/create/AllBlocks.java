// Stand-in for Create's AllBlocks, with the item vault's block entity and the display board's target.
package com.simibubi.create;

import com.simibubi.create.api.behaviour.display.DisplayTarget;
import com.simibubi.create.content.redstone.displayLink.*;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;
import com.simibubi.create.content.redstone.thresholdSwitch.ThresholdSwitchBlock;
import com.simibubi.create.content.trains.display.FlapDisplayBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import java.util.List;
import java.util.function.Supplier;

public class AllBlocks {
    public static final Supplier<ThresholdSwitchBlock> THRESHOLD_SWITCH = entry(new ThresholdSwitchBlock());
    public static final Supplier<Block> DISPLAY_LINK = entry(entityBlock(DisplayLinkBlockEntity::new));
    public static final Supplier<Block> DISPLAY_BOARD = entry(entityBlock(FlapDisplayBlockEntity::new));
    /**
     * This vault is a bare block entity that offers itself as the item handler, whereas Create's
     * vault block entity supplies its own inventory.
     */
    public static final Supplier<Block> ITEM_VAULT = entry(entityBlock((pos, state) -> new BlockEntity(null, pos, state) {
        @SuppressWarnings("unchecked") public <T> LazyOptional<T> getCapability(Capability<T> capability) {
            return capability == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> (T) this) : super.getCapability(capability);
        }
    }));
    static {
        DisplayTarget.BY_BLOCK.register(DISPLAY_BOARD.get(), new DisplayTarget() {
            public void acceptText(int line, List<MutableComponent> text, DisplayLinkContext context) {
                FlapDisplayBlockEntity display = (FlapDisplayBlockEntity) context.getTargetBlockEntity();
                for (int i = 0; i < text.size() && line + i < display.lines.size(); i++)
                    display.lines.get(line + i).text = text.get(i).getString();
            }
            public DisplayTargetStats provideStats(DisplayLinkContext context) {
                FlapDisplayBlockEntity display = (FlapDisplayBlockEntity) context.getTargetBlockEntity();
                return new DisplayTargetStats(display.lines.size(), display.getMaxCharCount(), this);
            }
        });
    }
    private static <T> Supplier<T> entry(T block) { return () -> block; }
    private static Block entityBlock(BlockEntityType.BlockEntitySupplier<?> factory) {
        return new BaseEntityBlock(BlockBehaviour.Properties.m_284310_()) {
            public BlockEntity m_142194_(BlockPos pos, BlockState state) { return factory.create(pos, state); }
        };
    }
}
