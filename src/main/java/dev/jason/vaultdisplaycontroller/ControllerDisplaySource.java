/*
 * Turns a controller's readings into display link output. Each input becomes a label line with its
 * value text, followed by a bar line, for both plain text targets and flap displays; on flap
 * displays the bar lines get their own pixel layout. The source block may be the controller itself
 * or a threshold switch whose target direction points at one.
 */
package dev.jason.vaultdisplaycontroller;

import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;
import com.simibubi.create.content.redstone.thresholdSwitch.ThresholdSwitchBlock;
import com.simibubi.create.content.redstone.thresholdSwitch.ThresholdSwitchBlockEntity;
import com.simibubi.create.content.trains.display.FlapDisplayBlockEntity;
import com.simibubi.create.content.trains.display.FlapDisplayLayout;
import com.simibubi.create.content.trains.display.FlapDisplaySection;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ControllerDisplaySource extends DisplaySource {
    /**
     * Checks the block next to the switch in its target direction. Returns null when neither case
     * finds a controller.
     */
    protected ControllerBlockEntity controller(DisplayLinkContext context) {
        BlockEntity source = context.getSourceBlockEntity();
        if (source instanceof ControllerBlockEntity controller)
            return controller;
        if (source instanceof ThresholdSwitchBlockEntity switchBlock) {
            BlockPos controllerPos = switchBlock.m_58899_()
                    .m_121945_(ThresholdSwitchBlock.getTargetDirection(switchBlock.m_58900_()));
            if (context.level().m_7702_(controllerPos) instanceof ControllerBlockEntity controller)
                return controller;
        }
        return null;
    }

    /**
     * Clamps columns to 0..128 and fill to 0..1, then draws full blocks for the fill and shaded
     * blocks for the rest. For example, fill 0.3 over 10 columns gives 3 full and 7 shaded; an
     * input that is unavailable or disabled is all shaded.
     */
    public static String bar(double fill, int columns, boolean available) {
        columns = Math.max(0, Math.min(128, columns));
        if (!available)
            return "\u2592".repeat(columns);
        int filledColumns = (int) Math.round(Math.max(0, Math.min(1, fill)) * columns);
        return "\u2588".repeat(filledColumns) + "\u2592".repeat(columns - filledColumns);
    }

    @Override
    public List<MutableComponent> provideText(DisplayLinkContext context, DisplayTargetStats stats) {
        ControllerBlockEntity controller = controller(context);
        // With no controller, plain text targets get EMPTY.
        if (controller == null)
            return EMPTY;
        List<MutableComponent> lines = new ArrayList<>();
        // Rows left from the link's target line down. Each reading needs two rows and is dropped
        // whole rather than split; maxRows 5 with targetLine 0 fits two readings.
        int availableLines = Math.max(0, stats.maxRows() - context.blockEntity().targetLine);
        for (ControllerInputReading reading : controller.getReadings()) {
            if (lines.size() + 2 > availableLines)
                break;
            lines.add(Component.m_237113_(reading.label() + " " + reading.valueText()));
            lines.add(Component.m_237113_(bar(reading.fill(), stats.maxColumns(),
                    reading.available() && reading.enabled())));
        }
        // When no reading fits or none exist, a placeholder line and a blank line are returned
        // instead.
        return lines.isEmpty()
                ? List.of(Component.m_237113_("No connected inputs"), Component.m_237119_())
                : lines;
    }

    @Override
    public List<List<MutableComponent>> provideFlapDisplayText(DisplayLinkContext context, DisplayTargetStats stats) {
        // The bar width is 7/9 of the target's columns, truncated; 18 columns gives 14.
        int columns = (int) (stats.maxColumns() * 7f / 9);
        ControllerBlockEntity controller = controller(context);
        if (controller == null)
            return super.provideFlapDisplayText(context, stats);
        List<List<MutableComponent>> lines = new ArrayList<>();
        int availableLines = Math.max(0, stats.maxRows() - context.blockEntity().targetLine);
        for (ControllerInputReading reading : controller.getReadings()) {
            if (lines.size() + 2 > availableLines)
                break;
            lines.add(List.of(Component.m_237113_(reading.label() + " " + reading.valueText())));
            lines.add(List.of(Component.m_237113_(bar(reading.fill(), columns,
                    reading.available() && reading.enabled()))));
        }
        return lines.isEmpty()
                ? List.of(List.of(Component.m_237113_("No connected inputs")), List.of(Component.m_237119_()))
                : lines;
    }

    @Override
    public void loadFlapDisplayLayout(DisplayLinkContext context, FlapDisplayBlockEntity display,
            FlapDisplayLayout layout, int lineIndex) {
        // Odd line indices are the bar lines, since labels sit at even ones. Only bar lines get
        // the custom layout; label lines and non-controller sources get the default one.
        if (controller(context) == null || lineIndex % 2 != 1) {
            super.loadFlapDisplayLayout(context, display, layout);
            return;
        }
        // The key includes the character count, so displays of different widths get separate
        // layouts, and configure runs only when the layout is not already set to that key.
        String key = "ControllerFillBar_" + display.getMaxCharCount();
        if (!layout.isLayout(key))
            layout.configure(key, List.of(new FlapDisplaySection(display.getMaxCharCount() * 7f, "pixel", false, false).wideFlaps()));
    }

    @Override
    public int getPassiveRefreshTicks() {
        // Resends every 20 ticks, the same period as the controller's refresh.
        return 20;
    }
}
