// Stand-in for Minecraft's Level: a server level mirrors blocks, updates and block events to its client copy.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import java.util.*;

public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final Level client;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private long gameTime;
    public Level(boolean clientSide, Level client) { f_46443_ = clientSide; this.client = client; }
    public boolean m_5776_() { return f_46443_; }
    public long m_46467_() { return gameTime; }
    /**
     * Only the build height of -64 to 319 is checked here, whereas Minecraft's Level also needs
     * the chunk to be loaded.
     */
    public boolean m_46749_(BlockPos pos) { return pos.m_123342_() >= -64 && pos.m_123342_() < 320; }
    public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.m_49966_()); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    /**
     * Always returns true and copies the change straight to the client level, whereas Minecraft's
     * setBlock can fail and syncs clients by packets.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        states.put(pos, state);
        BlockEntity blockEntity = blockEntities.get(pos);
        if (old.m_60734_() == state.m_60734_()) {
            if (blockEntity != null)
                blockEntity.setBlockState(state);
        } else {
            if (blockEntity != null)
                blockEntities.remove(pos).setRemoved();
            blockEntity = state.m_60734_() instanceof EntityBlock block ? block.m_142194_(pos, state) : null;
            if (blockEntity != null) {
                blockEntity.m_142339_(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        if (client != null)
            client.m_7731_(pos, state, flags);
        return true;
    }
    /**
     * Runs the event at once, whereas Minecraft's server level queues it for later in the tick.
     */
    public void m_7696_(BlockPos pos, Block block, int id, int param) {
        BlockState state = m_8055_(pos);
        if (state.m_60713_(block) && state.m_60677_(this, pos, id, param) && client != null)
            client.m_7696_(pos, block, id, param);
    }
    public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {
        BlockEntity blockEntity = m_7702_(pos);
        if (client != null && blockEntity != null && client.m_7702_(pos) != null
                && blockEntity.m_58483_() instanceof ClientboundBlockEntityDataPacket packet)
            client.m_7702_(pos).m_142466_(packet.tag());
    }
    public void tick() {
        gameTime++;
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values()))
            tick(blockEntity);
        if (client != null)
            client.tick();
    }
    @SuppressWarnings("unchecked") private <T extends BlockEntity> void tick(T blockEntity) {
        BlockState state = blockEntity.m_58900_();
        BlockEntityTicker<T> ticker = state.m_60734_() instanceof EntityBlock block
                ? block.m_142354_(this, state, (BlockEntityType<T>) blockEntity.getType()) : null;
        if (ticker != null && !blockEntity.m_58901_())
            ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity);
    }
}
