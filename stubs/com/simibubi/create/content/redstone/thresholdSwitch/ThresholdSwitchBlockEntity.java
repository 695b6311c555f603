// Stand-in for Create's ThresholdSwitchBlockEntity: reads an observable it aims at; the host sets other readings.
package com.simibubi.create.content.redstone.thresholdSwitch;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ThresholdSwitchBlockEntity extends BlockEntity {
    public int currentMinLevel;
    public int currentLevel = -1;
    public int currentMaxLevel;
    public ThresholdSwitchBlockEntity(BlockPos pos, BlockState state) { super(null, pos, state); }
    public void updateCurrentLevel() {
        BlockPos target = f_58858_.m_121945_(ThresholdSwitchBlock.getTargetDirection(m_58900_()));
        // Only an observable target is read, and any other block leaves the last readings, unlike
        // Create, which also measures item and fluid storage.
        if (f_58857_.m_7702_(target) instanceof ThresholdSwitchObservable observable) {
            currentMinLevel = observable.getMinValue();
            currentLevel = observable.getCurrentValue();
            currentMaxLevel = observable.getMaxValue();
        }
    }
}
