/*
 * Snapshot of one input. fill is the share of the min..max range, clamped to 0..1, and is 0 when
 * unavailable or when the range is empty. For example, current 75 in 50..150 gives 0.25, shown as
 * "25%  (75/150)".
 */
package dev.jason.vaultdisplaycontroller;

import net.minecraft.core.BlockPos;

public record ControllerInputReading(BlockPos link, String label, int current, int minimum, int maximum, boolean enabled, boolean available) {
    public double fill() {
        return available && maximum > minimum ? Math.max(0, Math.min(1, (current - (double) minimum) / (maximum - (double) minimum))) : 0;
    }

    public int percent() {
        return (int) Math.round(fill() * 100);
    }

    public String valueText() {
        return !enabled ? "Disabled" : !available ? "Unavailable" : percent() + "%  (" + current + "/" + maximum + ")";
    }
}
