// Stand-in for Create's ThresholdSwitchObservable.
package com.simibubi.create.content.redstone.thresholdSwitch;

import net.minecraft.network.chat.MutableComponent;

public interface ThresholdSwitchObservable {
    int getMinValue();
    int getCurrentValue();
    int getMaxValue();
    MutableComponent format(int value);
}
