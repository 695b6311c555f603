// Stand-in for Create's DisplayLinkContext.
package com.simibubi.create.content.redstone.displayLink;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public record DisplayLinkContext(Level level, DisplayLinkBlockEntity blockEntity) {
    public BlockPos getSourcePos() { return blockEntity.getSourcePosition(); }
    public BlockEntity getSourceBlockEntity() { return level.m_7702_(getSourcePos()); }
    public BlockEntity getTargetBlockEntity() { return level.m_7702_(blockEntity.getTargetPosition()); }
}
