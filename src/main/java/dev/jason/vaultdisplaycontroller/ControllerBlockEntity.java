/*
 * Combines fill levels from Create threshold switches, each reached through a display link, into
 * one value that it exposes through ThresholdSwitchObservable. ControllerDisplayTarget reports
 * each link and its source through addLink. refresh runs every 20 game ticks and after each
 * change: it walks the links in sorted order, builds one ControllerInputReading per link, and sums
 * the enabled, available and distinct sources into either an average percentage or an item total
 * with its capacity. Results are saved in the block entity's tag and pushed with sync, so the
 * menu, display source and renderer read the same readings. receiveSignal and m_7531_ time a
 * visual wave that getWaveOffset reads.
 */
package dev.jason.vaultdisplaycontroller;

import com.simibubi.create.content.redstone.displayLink.DisplayLinkBlockEntity;
import com.simibubi.create.content.redstone.thresholdSwitch.ThresholdSwitchBlockEntity;
import com.simibubi.create.content.redstone.thresholdSwitch.ThresholdSwitchObservable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class ControllerBlockEntity extends BlockEntity implements ThresholdSwitchObservable, MenuProvider {
    /**
     * Maps each display link position to the source position it reported. The keys identify inputs
     * and decide their order in sortedLinks.
     */
    private final Map<BlockPos, BlockPos> links = new HashMap<>();
    /**
     * Holds link positions the player switched off. removeLink clears an entry here together with
     * its link.
     */
    private final Set<BlockPos> disabledLinks = new HashSet<>();
    private boolean averageMode = true;
    /**
     * value, maximum and activeCount hold the result of the last refresh and are saved, so a
     * reloaded controller reports them before its next refresh.
     */
    private int value;
    private int maximum = 100;
    private int activeCount;
    /**
     * Holds one reading per link in sortedLinks order from the last refresh; the display source
     * prints this list and getReadings hands it out.
     */
    private List<ControllerInputReading> readings = List.of();
    private static final int SIGNAL_WAVE_EVENT = 1;
    /**
     * Game time at which the current wave began, or -1 while no wave has started yet.
     */
    private long waveStartedAt = -1;

    public void receiveSignal() {
        // Acts only when f_58857_.f_46443_ is false, the same condition under which refresh
        // computes. The event carries SIGNAL_WAVE_EVENT with a zero parameter.
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7696_(f_58858_, m_58900_().m_60734_(), SIGNAL_WAVE_EVENT, 0);
        }
    }

    @Override
    public boolean m_7531_(int id, int type) {
        // Other event ids go to the superclass. This id returns true whether or not the wave timer
        // was touched.
        if (id != SIGNAL_WAVE_EVENT)
            return super.m_7531_(id, type);
        if (f_58857_ != null && f_58857_.f_46443_) {
            // Example: if a wave began at tick 100, a signal at 100 + DURATION_TICKS restarts it,
            // while one a tick earlier is ignored.
            long now = f_58857_.m_46467_();
            // a new wave only starts once the previous one has run for a while
            if (waveStartedAt < 0 || now - waveStartedAt >= ControllerWaveMotion.DURATION_TICKS)
                waveStartedAt = now;
        }
        return true;
    }

    /**
     * Returns 0 before the first wave. Otherwise it passes the elapsed time, including
     * partialTicks, to ControllerWaveMotion.offset; for example, 3 ticks after the start with
     * partialTicks 0.5 gives 3.5.
     */
    public double getWaveOffset(int element, float partialTicks) {
        if (f_58857_ == null || waveStartedAt < 0)
            return 0;
        return ControllerWaveMotion.offset(element, f_58857_.m_46467_() - waveStartedAt + partialTicks);
    }

    public ControllerBlockEntity(BlockPos pos, BlockState state) {
        super(VaultDisplayController.CONTROLLER_BE.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, ControllerBlockEntity controller) {
        // Refreshes only when game time is a multiple of 20, so at most once per 20 ticks; changes
        // in between wait for the next such tick.
        if (level.m_46467_() % 20 == 0)
            controller.refresh();
    }

    public void addLink(BlockPos link, BlockPos source) {
        // Re-reporting the same pair does nothing, so a link that reports on every update does not
        // cause a refresh and sync each time. A new source for a known link replaces the old one.
        if (links.containsKey(link) && links.get(link).equals(source))
            return;
        links.put(link.m_7949_(), source.m_7949_());
        // sync runs after refresh even when refresh saw no change, so the new saved link count
        // still reaches clients.
        refresh();
        sync();
    }

    private void refresh() {
        // Only the side where f_58857_.f_46443_ is false computes readings; the other side shows
        // the synced values.
        if (f_58857_ == null || f_58857_.f_46443_)
            return;
        double sum = 0;
        long itemSum = 0;
        long capacitySum = 0;
        int active = 0;
        Set<BlockPos> sources = new HashSet<>();
        List<ControllerInputReading> newReadings = new ArrayList<>();
        // One-based position in sortedLinks used for the fallback label. "Input 2" is the second
        // link in sort order, and its number shifts when a link that sorts lower is added or
        // removed.
        int lineNumber = 0;
        for (BlockPos link : sortedLinks()) {
            lineNumber++;
            BlockPos sourcePos = links.get(link);
            String label = "Input " + lineNumber;
            boolean enabled = !disabledLinks.contains(link);
            boolean targetsThisController = false;
            // A link counts only when its block is loaded and is a display link still aimed at
            // this controller and at the stored source. Otherwise it stays listed but reads as
            // unavailable.
            if (f_58857_.m_46749_(link)
                    && f_58857_.m_7702_(link) instanceof DisplayLinkBlockEntity displayLink) {
                targetsThisController = displayLink.getTargetPosition().equals(f_58858_)
                        && displayLink.getSourcePosition().equals(sourcePos);
                // A non-blank "Label" in the link's source config, with outer whitespace stripped,
                // replaces the numbered label.
                String configuredLabel = displayLink.getSourceConfig().m_128461_("Label").strip();
                if (!configuredLabel.isEmpty())
                    label = configuredLabel;
            }
            ThresholdSwitchBlockEntity threshold = targetsThisController && f_58857_.m_46749_(sourcePos)
                    && f_58857_.m_7702_(sourcePos) instanceof ThresholdSwitchBlockEntity switchBlock ? switchBlock : null;
            int minimum = threshold == null ? 0 : threshold.currentMinLevel;
            int fillMaximum = threshold == null ? 0 : threshold.currentMaxLevel;
            int current = threshold == null ? 0 : threshold.currentLevel;
            // Availability needs a switch, a range whose max exceeds its min, and a current level
            // at or above the min. For example, min 0 with max 0 is unavailable, and so is min 10
            // with current 5.
            boolean available = threshold != null && fillMaximum > minimum && current >= minimum;
            ControllerInputReading reading = new ControllerInputReading(
                    link, label, current, minimum, fillMaximum, enabled, available);
            newReadings.add(reading);
            // Disabled and unavailable readings are still listed but not summed. sources.add
            // rejects a second link to the same switch, so that switch counts once, through its
            // lowest-sorted link.
            if (!enabled || !available || !sources.add(sourcePos))
                continue;
            sum += reading.fill();
            itemSum += current;
            capacitySum += fillMaximum;
            active++;
        }
        // Average mode takes the mean fill of counted inputs as a percent: fills 0.5 and 0.75 give
        // round(100 * 1.25 / 2) = 63, and no active inputs give 0. Item mode sums current levels
        // instead.
        int newValue = averageMode
                ? active == 0 ? 0 : (int) Math.round(100 * sum / active)
                : saturate(itemSum);
        // In item mode the maximum is the summed capacity, kept at least 1, so capacitySum 0 gives
        // 1; average mode always uses 100.
        int newMaximum = averageMode ? 100 : Math.max(1, saturate(capacitySum));
        // Syncs only when a result changed. Reading records compare all their fields, so a label
        // or enabled change also counts.
        if (value != newValue || maximum != newMaximum || activeCount != active || !readings.equals(newReadings)) {
            // List.copyOf stores an unmodifiable list, which getReadings then returns directly.
            readings = List.copyOf(newReadings);
            value = newValue;
            maximum = newMaximum;
            activeCount = active;
            sync();
        }
    }

    private static int saturate(long number) {
        // Clamps a long sum to 0..Integer.MAX_VALUE, so a total of 3,000,000,000 becomes
        // 2147483647 instead of wrapping negative.
        return (int) Math.min(Integer.MAX_VALUE, Math.max(0, number));
    }

    public void toggleMode() {
        // The mode also decides the unit that format appends: "%" or " items".
        averageMode = !averageMode;
        refresh();
        sync();
    }

    public List<ControllerInputReading> getReadings() {
        return readings;
    }

    public boolean isAverageMode() {
        return averageMode;
    }

    public int getActiveCount() {
        return activeCount;
    }

    public int getSavedLinkCount() {
        return links.size();
    }

    public Map<BlockPos, BlockPos> getLinks() {
        return Map.copyOf(links);
    }

    public boolean isLinkEnabled(BlockPos link) {
        return !disabledLinks.contains(link);
    }

    /**
     * Sorts by the m_121878_ long of each position, the same value written to the tag. The same
     * link set therefore sorts the same on both sides and across saves, and menu button indices
     * rely on this order.
     */
    public List<BlockPos> sortedLinks() {
        return links.keySet().stream()
                .sorted(Comparator.comparingLong(BlockPos::m_121878_))
                .toList();
    }

    /**
     * index is a position in sortedLinks, and out-of-range values are ignored. If add fails
     * because the link is already disabled, it is removed, so each call flips the link's state.
     */
    public void toggleLink(int index) {
        List<BlockPos> sorted = sortedLinks();
        if (index < 0 || index >= sorted.size())
            return;
        BlockPos link = sorted.get(index);
        if (!disabledLinks.add(link))
            disabledLinks.remove(link);
        refresh();
        sync();
    }

    public void removeLink(int index) {
        List<BlockPos> sorted = sortedLinks();
        if (index < 0 || index >= sorted.size())
            return;
        BlockPos link = sorted.get(index);
        links.remove(link);
        // Clearing the disabled flag means a later link at the same position starts enabled.
        disabledLinks.remove(link);
        refresh();
        sync();
    }

    private void sync() {
        // m_6596_ always runs; the level notification runs only when the block entity has a level.
        m_6596_();
        if (f_58857_ != null)
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
    }

    @Override
    public int getMinValue() {
        return 0;
    }

    @Override
    public int getCurrentValue() {
        return value;
    }

    @Override
    public int getMaxValue() {
        return maximum;
    }

    /**
     * Uses the value argument, not the value field; only the unit depends on the current mode.
     */
    @Override
    public MutableComponent format(int value) {
        return Component.m_237113_(value + (averageMode ? "%" : " items"));
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.vaultdisplaycontroller.controller");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new ControllerMenu(id, inventory, this);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128379_("AverageMode", averageMode);
        tag.m_128405_("Value", value);
        tag.m_128405_("Maximum", maximum);
        tag.m_128405_("ActiveCount", activeCount);
        // Each link is stored as a pair of m_121878_ longs. Readings are stored in full so clients
        // and reloaded controllers can list inputs without recomputing them.
        ListTag saved = new ListTag();
        links.forEach((link, source) -> {
            CompoundTag linkTag = new CompoundTag();
            linkTag.m_128356_("Link", link.m_121878_());
            linkTag.m_128356_("Source", source.m_121878_());
            saved.add(linkTag);
        });
        tag.m_128365_("Links", saved);
        ListTag snapshots = new ListTag();
        for (ControllerInputReading reading : readings) {
            CompoundTag readingTag = new CompoundTag();
            readingTag.m_128356_("Link", reading.link().m_121878_());
            readingTag.m_128359_("Label", reading.label());
            readingTag.m_128405_("Current", reading.current());
            readingTag.m_128405_("Minimum", reading.minimum());
            readingTag.m_128405_("Maximum", reading.maximum());
            readingTag.m_128379_("Enabled", reading.enabled());
            readingTag.m_128379_("Available", reading.available());
            snapshots.add(readingTag);
        }
        tag.m_128365_("Readings", snapshots);
        // Disabled links are stored as a long array using the same position encoding.
        tag.m_128388_("DisabledLinks", disabledLinks.stream()
                .mapToLong(BlockPos::m_121878_)
                .toArray());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        averageMode = tag.m_128471_("AverageMode");
        value = tag.m_128451_("Value");
        maximum = tag.m_128451_("Maximum");
        activeCount = tag.m_128451_("ActiveCount");
        // Loading replaces the links, readings and disabled set instead of merging with what was
        // there.
        links.clear();
        // Reads only compound entries (NBT type 10) from the "Links" and "Readings" lists.
        for (Tag element : tag.m_128437_("Links", 10)) {
            CompoundTag linkTag = (CompoundTag) element;
            links.put(BlockPos.m_122022_(linkTag.m_128454_("Link")),
                    BlockPos.m_122022_(linkTag.m_128454_("Source")));
        }
        List<ControllerInputReading> snapshots = new ArrayList<>();
        for (Tag element : tag.m_128437_("Readings", 10)) {
            CompoundTag readingTag = (CompoundTag) element;
            snapshots.add(new ControllerInputReading(
                    BlockPos.m_122022_(readingTag.m_128454_("Link")),
                    readingTag.m_128461_("Label"),
                    readingTag.m_128451_("Current"),
                    readingTag.m_128451_("Minimum"),
                    readingTag.m_128451_("Maximum"),
                    readingTag.m_128471_("Enabled"),
                    readingTag.m_128471_("Available")));
        }
        readings = List.copyOf(snapshots);
        disabledLinks.clear();
        for (long disabled : tag.m_128467_("DisabledLinks")) {
            disabledLinks.add(BlockPos.m_122022_(disabled));
        }
    }

    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // m_58483_ delegates to this method, which builds the packet from this block entity.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Nullable
    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
