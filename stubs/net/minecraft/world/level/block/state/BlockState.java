// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import java.util.*;

public record BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
    public Block m_60734_() { return block; }
    public boolean m_60713_(Block other) { return block == other; }
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, Map.copyOf(changed));
    }
    /**
     * Gives null for a property the state lacks, whereas Minecraft's getValue throws.
     */
    @SuppressWarnings("unchecked") public <T extends Comparable<T>> T m_61143_(Property<T> property) { return (T) values.get(property); }
    public boolean m_60677_(Level level, BlockPos pos, int id, int param) { return block.m_8133_(this, level, pos, id, param); }
}
