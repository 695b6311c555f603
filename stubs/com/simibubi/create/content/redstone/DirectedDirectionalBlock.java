// Stand-in for Create's DirectedDirectionalBlock.
package com.simibubi.create.content.redstone;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;

public class DirectedDirectionalBlock extends HorizontalDirectionalBlock {
    public static final Property<AttachFace> TARGET = new Property<>("target");
    public DirectedDirectionalBlock(Properties properties) {
        super(properties);
        registerDefaultState(m_49966_().m_61124_(TARGET, AttachFace.WALL).m_61124_(f_54117_, Direction.NORTH));
    }
    public static Direction getTargetDirection(BlockState state) {
        return switch (state.m_61143_(TARGET)) {
            case CEILING -> Direction.UP;
            case FLOOR -> Direction.DOWN;
            case WALL -> state.m_61143_(f_54117_);
        };
    }
}
