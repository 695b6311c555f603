// Stand-in for Create's display board: four lines of 18 characters.
package com.simibubi.create.content.trains.display;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import java.util.List;
import java.util.stream.Stream;

public class FlapDisplayBlockEntity extends BlockEntity {
    /**
     * Fixed at four lines of 18 characters, unlike Create, which sizes the board by its connected
     * blocks.
     */
    public final List<FlapDisplayLayout> lines = Stream.generate(FlapDisplayLayout::new).limit(4).toList();
    public FlapDisplayBlockEntity(BlockPos pos, BlockState state) { super(null, pos, state); }
    public int getMaxCharCount() { return 18; }
}
