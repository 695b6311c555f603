/*
 * Slotless menu for a controller. When built from the block entity it reads live values; when
 * opened from a buffer position it reads four ints synced through data. Button clicks carry ids
 * that map to toggling the mode, toggling an input or removing an input.
 */
package dev.jason.vaultdisplaycontroller;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;

public class ControllerMenu extends AbstractContainerMenu {
    private final ControllerBlockEntity controller;
    private final ContainerData data;

    public ControllerMenu(int id, Inventory inventory, FriendlyByteBuf buffer) {
        // Resolves the block entity at the position read from the buffer. If none is found,
        // controller is null and the menu falls back to plain data slots.
        this(id, inventory, (ControllerBlockEntity) inventory.f_35978_.m_9236_().m_7702_(buffer.m_130135_()));
    }

    public ControllerMenu(int id, Inventory inventory, ControllerBlockEntity controller) {
        super(VaultDisplayController.CONTROLLER_MENU.get(), id);
        this.controller = controller;
        // With a controller, the slots read live values in this order: mode flag (1 for average),
        // value, maximum, active count. Without one, four plain slots hold the values synced in.
        // Writes are ignored.
        this.data = controller == null ? new SimpleContainerData(4) : new ContainerData() {
            @Override
            public int m_6413_(int index) {
                return switch (index) {
                    case 0 -> controller.isAverageMode() ? 1 : 0;
                    case 1 -> controller.getCurrentValue();
                    case 2 -> controller.getMaxValue();
                    case 3 -> controller.getActiveCount();
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int index, int value) {
            }

            @Override
            public int m_6499_() {
                return 4;
            }
        };
        m_38884_(this.data);
    }

    public ControllerBlockEntity getController() {
        return controller;
    }

    public boolean isAverageMode() {
        // Each getter prefers the live controller and otherwise reads the synced slot with the
        // matching index.
        return controller != null ? controller.isAverageMode() : this.data.m_6413_(0) != 0;
    }

    public int getValue() {
        return controller != null ? controller.getCurrentValue() : this.data.m_6413_(1);
    }

    public int getMaximum() {
        return controller != null ? controller.getMaxValue() : this.data.m_6413_(2);
    }

    public int getActiveCount() {
        return controller != null ? controller.getActiveCount() : this.data.m_6413_(3);
    }

    @Override
    public boolean m_6366_(Player player, int button) {
        if (controller == null || !m_6875_(player))
            return false;
        // 0 toggles the mode, 1-99 toggle an input, 100-199 remove an input
        if (button == 0)
            controller.toggleMode();
        else if (button >= 100 && button < 200)
            controller.removeLink(button - 100);
        else if (button >= 1 && button <= 99)
            controller.toggleLink(button - 1);
        else
            return false;
        return true;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Stays valid only while the controller exists and is not flagged by m_58901_, and while
        // the player's m_20275_ value to the block centre is at most 64.
        return controller != null && !controller.m_58901_()
                && player.m_20275_(controller.m_58899_().m_123341_() + .5, controller.m_58899_().m_123342_() + .5,
                controller.m_58899_().m_123343_() + .5) <= 64;
    }

    @Override
    public ItemStack m_7648_(Player player, int slot) {
        // There are no slots, so shift-clicking always yields the empty stack.
        return ItemStack.f_41583_;
    }
}
