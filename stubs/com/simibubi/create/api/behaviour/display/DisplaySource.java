// Stand-in for Create's DisplaySource.
package com.simibubi.create.api.behaviour.display;

import com.simibubi.create.api.registry.SimpleRegistry;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;
import com.simibubi.create.content.trains.display.*;
import com.simibubi.create.foundation.gui.ModularGuiLineBuilder;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.block.Block;
import java.util.List;

public abstract class DisplaySource {
    public static final SimpleRegistry.Multi<Block, DisplaySource> BY_BLOCK = new SimpleRegistry.Multi<>();
    public static final List<MutableComponent> EMPTY = List.of();
    public abstract List<MutableComponent> provideText(DisplayLinkContext context, DisplayTargetStats stats);
    public List<List<MutableComponent>> provideFlapDisplayText(DisplayLinkContext context, DisplayTargetStats stats) {
        return provideText(context, stats).stream().map(List::of).toList();
    }
    public void loadFlapDisplayLayout(DisplayLinkContext context, FlapDisplayBlockEntity display, FlapDisplayLayout layout, int lineIndex) {
        loadFlapDisplayLayout(context, display, layout);
    }
    public void loadFlapDisplayLayout(DisplayLinkContext context, FlapDisplayBlockEntity display, FlapDisplayLayout layout) {
        layout.loadDefault(display.getMaxCharCount());
    }
    public int getPassiveRefreshTicks() { return 100; }
    public void initConfigurationWidgets(DisplayLinkContext context, ModularGuiLineBuilder builder, boolean isFirstLine) { }
}
