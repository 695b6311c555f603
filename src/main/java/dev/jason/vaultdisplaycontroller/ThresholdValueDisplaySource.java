/*
 * A display source for threshold switches. It defers to the controller source's text whenever
 * `controller(context)` finds a controller. Otherwise it prints the switch's current level as a
 * plain integer. A negative level, or a source that is not a threshold switch, yields `EMPTY`.
 */
package dev.jason.vaultdisplaycontroller;

import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;
import com.simibubi.create.content.redstone.thresholdSwitch.ThresholdSwitchBlockEntity;
import com.simibubi.create.foundation.gui.ModularGuiLineBuilder;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class ThresholdValueDisplaySource extends ControllerDisplaySource {
    @Override
    public List<MutableComponent> provideText(DisplayLinkContext context, DisplayTargetStats stats) {
        if (controller(context) != null) {
            return super.provideText(context, stats);
        }

        // Negative levels are treated as having no value to show.
        if (context.getSourceBlockEntity() instanceof ThresholdSwitchBlockEntity threshold
                && threshold.currentLevel >= 0) {
            return List.of(Component.m_237113_(Integer.toString(threshold.currentLevel)));
        }
        return EMPTY;
    }

    /**
     * The input's callback is empty, so nothing beyond the field itself and its "Label" key is set
     * up; later lines get no widgets.
     */
    @Override
    public void initConfigurationWidgets(DisplayLinkContext context, ModularGuiLineBuilder builder, boolean isFirstLine) {
        // The first line offers a Label field, which names this input on the controller.
        if (isFirstLine)
            builder.addTextInput(0, 137, (input, tooltip) -> {}, "Label");
    }
}
