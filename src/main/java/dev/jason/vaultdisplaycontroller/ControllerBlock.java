package dev.jason.vaultdisplaycontroller;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/**
 * BaseEntityBlock hands block events on to the ControllerBlockEntity, which does the work.
 */
public class ControllerBlock extends BaseEntityBlock {
    public ControllerBlock() {
        // No occlusion, so the blocks around the renderer's lobes still draw.
        super(BlockBehaviour.Properties.m_284310_().m_60955_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ControllerBlockEntity(pos, state);
    }

    /**
     * Only the server ticks the controller; the client copy is kept up to date by sync.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return level.f_46443_ ? null : m_152132_(type, VaultDisplayController.CONTROLLER_BE.get(), ControllerBlockEntity::serverTick);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The menu opens on the server; the client builds its own from the pos.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof ControllerBlockEntity controller)
            NetworkHooks.openScreen((ServerPlayer) player, controller, pos);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
