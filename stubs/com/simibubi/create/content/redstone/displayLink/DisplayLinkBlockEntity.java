// Stand-in for Create's DisplayLinkBlockEntity: hands its source's text to its target.
package com.simibubi.create.content.redstone.displayLink;

import com.simibubi.create.api.behaviour.display.*;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;
import com.simibubi.create.content.trains.display.FlapDisplayBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import java.util.*;
import java.util.stream.Collectors;

public class DisplayLinkBlockEntity extends BlockEntity {
    private final CompoundTag sourceConfig = new CompoundTag();
    private BlockPos sourcePosition;
    private BlockPos targetPosition;
    public int targetLine;
    public DisplayLinkBlockEntity(BlockPos pos, BlockState state) { super(null, pos, state); }
    public void link(BlockPos source, BlockPos target) { sourcePosition = source; targetPosition = target; }
    public BlockPos getSourcePosition() { return sourcePosition; }
    public BlockPos getTargetPosition() { return targetPosition; }
    public CompoundTag getSourceConfig() { return sourceConfig; }
    public DisplaySource getSource() {
        // Takes the first source registered for the source block, unlike Create, which uses the
        // source chosen and saved on the link.
        List<DisplaySource> sources = DisplaySource.BY_BLOCK.get(f_58857_.m_8055_(sourcePosition).m_60734_());
        return sources.isEmpty() ? null : sources.get(0);
    }
    public void updateGatheredData() {
        DisplayTarget displayTarget = DisplayTarget.BY_BLOCK.get(f_58857_.m_8055_(targetPosition).m_60734_());
        DisplaySource source = getSource();
        if (displayTarget == null || source == null)
            return;
        DisplayLinkContext context = new DisplayLinkContext(f_58857_, this);
        DisplayTargetStats stats = displayTarget.provideStats(context);
        List<MutableComponent> text = new ArrayList<>();
        if (context.getTargetBlockEntity() instanceof FlapDisplayBlockEntity display) {
            List<List<MutableComponent>> rows = source.provideFlapDisplayText(context, stats);
            for (int i = 0; i < rows.size() && targetLine + i < display.lines.size(); i++) {
                source.loadFlapDisplayLayout(context, display, display.lines.get(targetLine + i), i);
                // Each flap row is joined into one literal line with spaces before the target gets
                // it, unlike Create, which does not flatten flap rows this way.
                text.add(Component.m_237113_(rows.get(i).stream().map(Component::getString).collect(Collectors.joining(" "))));
            }
        } else
            text = source.provideText(context, stats);
        displayTarget.acceptText(targetLine, text, context);
    }
}
