/*
 * When an entity places a threshold switch on the server side, this handler re-aims it at an
 * adjacent controller block entity, so players do not have to set its facing by hand. `toward`
 * builds the re-aimed block state, and `placed` decides whether to apply it. The handler leaves
 * the switch alone if it already targets a controller. It also leaves it alone if it already
 * targets a block with an item or fluid handler and was not placed against a controller. It runs
 * at lowest priority, so it acts after other subscribers to the same event.
 */
package dev.jason.vaultdisplaycontroller;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.redstone.DirectedDirectionalBlock;
import com.simibubi.create.content.redstone.thresholdSwitch.ThresholdSwitchBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = VaultDisplayController.ID)
public final class ControllerPlacement {
    /**
     * Vertical directions keep only the attach face (UP becomes CEILING, DOWN becomes FLOOR),
     * while horizontal ones become WALL with the horizontal facing set to the direction itself.
     */
    public static BlockState toward(BlockState state, Direction direction) {
        if (direction.m_122434_().m_122478_()) {
            return state.m_61124_(DirectedDirectionalBlock.TARGET, direction == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR);
        }
        return state.m_61124_(DirectedDirectionalBlock.TARGET, AttachFace.WALL).m_61124_(DirectedDirectionalBlock.f_54117_, direction);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void placed(BlockEvent.EntityPlaceEvent event) {
        if (event.getLevel().m_5776_() || !event.getPlacedBlock().m_60713_(AllBlocks.THRESHOLD_SWITCH.get())) {
            return;
        }

        LevelAccessor level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);
        // The block entity the switch currently points at, taken from the target direction of the
        // freshly placed state.
        BlockEntity observed = level.m_7702_(pos.m_121945_(DirectedDirectionalBlock.getTargetDirection(state)));
        if (observed instanceof ControllerBlockEntity) {
            return;
        }
        // Placing against a controller skips this check, so clicking a controller re-aims the
        // switch even when it already watches an inventory or tank.
        if (!event.getPlacedAgainst().m_60713_(VaultDisplayController.CONTROLLER.get()) && observed != null
                && (observed.getCapability(ForgeCapabilities.ITEM_HANDLER).isPresent() || observed.getCapability(ForgeCapabilities.FLUID_HANDLER).isPresent())) {
            return;
        }
        // Directions are scanned in enum order (down, up, north, south, west, east), so the first
        // adjacent controller in that order wins when several touch the switch.
        for (Direction candidate : Direction.values()) {
            if (!(level.m_7702_(pos.m_121945_(candidate)) instanceof ControllerBlockEntity)) {
                continue;
            }

            // Flag 3 both notifies neighbours and sends the change to clients.
            level.m_7731_(pos, toward(state, candidate), 3);
            if (level.m_7702_(pos) instanceof ThresholdSwitchBlockEntity threshold) {
                // Refreshes the switch's reading right away so it reflects the new target instead
                // of the old one.
                threshold.updateCurrentLevel();
            }
            return;
        }
    }
}
