// Stand-in for Create's ModularGuiLineBuilder: keeps a display link's config inputs.
package com.simibubi.create.foundation.gui;

import com.simibubi.create.foundation.gui.widget.TooltipArea;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.nbt.CompoundTag;
import java.util.*;
import java.util.function.BiConsumer;

public class ModularGuiLineBuilder {
    public final Map<String, EditBox> inputs = new LinkedHashMap<>();
    /**
     * Position and width are ignored, so the box is kept only by its data key.
     */
    public ModularGuiLineBuilder addTextInput(int x, int width, BiConsumer<EditBox, TooltipArea> setup, String dataKey) {
        EditBox input = new EditBox();
        setup.accept(input, new TooltipArea());
        inputs.put(dataKey, input);
        return this;
    }
    public void saveValues(CompoundTag config) { inputs.forEach((key, input) -> config.m_128359_(key, input.m_94155_())); }
}
