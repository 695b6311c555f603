// Stand-in for Create's DisplayTarget.
package com.simibubi.create.api.behaviour.display;

import com.simibubi.create.api.registry.SimpleRegistry;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.block.Block;
import java.util.List;

public abstract class DisplayTarget {
    public static final SimpleRegistry<Block, DisplayTarget> BY_BLOCK = new SimpleRegistry<>();
    public abstract void acceptText(int line, List<MutableComponent> text, DisplayLinkContext context);
    public abstract DisplayTargetStats provideStats(DisplayLinkContext context);
}
