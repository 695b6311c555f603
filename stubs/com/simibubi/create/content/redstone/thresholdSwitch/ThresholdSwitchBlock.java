// Stand-in for Create's ThresholdSwitchBlock.
package com.simibubi.create.content.redstone.thresholdSwitch;

import com.simibubi.create.content.redstone.DirectedDirectionalBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ThresholdSwitchBlock extends DirectedDirectionalBlock implements EntityBlock {
    public ThresholdSwitchBlock() { super(Properties.m_284310_()); }
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new ThresholdSwitchBlockEntity(pos, state); }
}
