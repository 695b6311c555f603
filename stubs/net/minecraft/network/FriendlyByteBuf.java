// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import net.minecraft.core.BlockPos;
import java.util.*;

public class FriendlyByteBuf {
    /**
     * Holds only packed positions, read back in the order they were written.
     */
    private final Deque<Long> longs = new ArrayDeque<>();
    public FriendlyByteBuf m_130064_(BlockPos pos) { longs.add(pos.m_121878_()); return this; }
    public BlockPos m_130135_() { return BlockPos.m_122022_(longs.remove()); }
}
