/*
 * Makes the controller a display link target that ignores the text it is sent. When the source is
 * a threshold switch, the link's position and its source are recorded with addLink and a wave
 * signal starts; links from other sources have no effect. Stats report 1 row of 32 columns.
 */
package dev.jason.vaultdisplaycontroller;

import com.simibubi.create.api.behaviour.display.DisplayTarget;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;
import com.simibubi.create.content.redstone.thresholdSwitch.ThresholdSwitchBlockEntity;

import java.util.List;

import net.minecraft.network.chat.MutableComponent;

public class ControllerDisplayTarget extends DisplayTarget {
    @Override
    public void acceptText(int line, List<MutableComponent> text, DisplayLinkContext context) {
        if (context.getTargetBlockEntity() instanceof ControllerBlockEntity controller
                && context.getSourceBlockEntity() instanceof ThresholdSwitchBlockEntity) {
            controller.addLink(context.blockEntity().m_58899_(), context.getSourcePos());
            controller.receiveSignal();
        }
    }

    @Override
    public DisplayTargetStats provideStats(DisplayLinkContext context) {
        return new DisplayTargetStats(1, 32, this);
    }
}
