/*
 * Shows a 300 by 234 panel for a controller menu: a mode toggle, then up to five link rows per
 * page, each with a fill bar, an On/Off button and an X button, plus page arrows. Clicks go to the
 * server as numeric button ids: 0 for mode, index+1 for toggling link `index`, and 100+index for
 * removing it. A signature of the link count and enabled flags is recomputed every tick. When it
 * differs from the one recorded at the last rebuild, the widgets are rebuilt, so the rows follow
 * server-side changes.
 */
package dev.jason.vaultdisplaycontroller;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ControllerScreen extends AbstractContainerScreen<ControllerMenu> {
    private Button modeButton;
    /**
     * Starts at -1, which `signature` never returns for an empty controller (that gives 0), so the
     * first tick after `init` compares against a real value.
     */
    private int lastSignature = -1;
    private int page;

    public ControllerScreen(ControllerMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        f_97726_ = 300;
        f_97727_ = 234;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        rebuildButtons();
    }

    /**
     * Removes all widgets and recreates them for the current page. The signature is stored first,
     * so the next tick does not immediately rebuild again.
     */
    private void rebuildButtons() {
        m_169413_();
        ControllerBlockEntity controller = f_97732_.getController();
        lastSignature = signature();

        // Created with an empty label; the tick sets the text each frame from the menu's mode.
        modeButton = m_142416_(Button.m_253074_(Component.m_237119_(), button -> send(0))
                .m_252987_(f_97735_ + 10, f_97736_ + 30, 280, 20).m_253136_());

        if (controller == null) {
            return;
        }

        var links = controller.sortedLinks();
        // Clamps the page when links were removed, for example 7 links on page 2 gives (7-1)/5 =
        // page 1; with no links the result is page 0.
        if (page * 5 >= links.size()) {
            page = Math.max(0, (links.size() - 1) / 5);
        }

        // Rows are placed 30 pixels apart, starting 60 pixels below the panel top.
        for (int index = page * 5; index < Math.min(links.size(), page * 5 + 5); index++) {
            // Copied into an effectively final local so each button lambda sends its own row's
            // index.
            int resolvedIndex = index;
            int row = index - page * 5;
            m_142416_(Button.m_253074_(Component.m_237113_(controller.isLinkEnabled(links.get(index)) ? "On" : "Off"),
                            button -> send(resolvedIndex + 1))
                    .m_252987_(f_97735_ + 225, f_97736_ + 60 + row * 30, 35, 18).m_253136_());
            m_142416_(Button.m_253074_(Component.m_237113_("X"), button -> send(100 + resolvedIndex))
                    .m_252987_(f_97735_ + 264, f_97736_ + 60 + row * 30, 22, 18).m_253136_());
        }

        if (page > 0) {
            m_142416_(Button.m_253074_(Component.m_237113_("<"), button -> {
                page--;
                rebuildButtons();
            }).m_252987_(f_97735_ + 238, f_97736_ + 213, 22, 16).m_253136_());
        }
        if (links.size() > (page + 1) * 5) {
            m_142416_(Button.m_253074_(Component.m_237113_(">"), button -> {
                page++;
                rebuildButtons();
            }).m_252987_(f_97735_ + 264, f_97736_ + 213, 22, 16).m_253136_());
        }
    }

    /**
     * Sends the id through the client game mode as a container button click for this menu's
     * container id. Non-mode buttons rebuild at once; the server's answer is picked up later by
     * the signature check.
     */
    private void send(int button) {
        if (f_96541_ != null && f_96541_.f_91072_ != null) {
            f_96541_.f_91072_.m_105208_(f_97732_.f_38840_, button);
        }
        if (button != 0) {
            rebuildButtons();
        }
    }

    /**
     * Folds the saved link count and each sorted link's enabled bit into a 31-based hash. For
     * example, a count of 2 with links on and then off gives 2*31+1 = 63, then 63*31+0 = 1953. A
     * missing controller gives 0.
     */
    private int signature() {
        ControllerBlockEntity controller = f_97732_.getController();
        if (controller == null) {
            return 0;
        }

        int result = controller.getSavedLinkCount();
        for (BlockPos link : controller.sortedLinks()) {
            result = result * 31 + (controller.isLinkEnabled(link) ? 1 : 0);
        }
        return result;
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
        if (signature() != lastSignature) {
            rebuildButtons();
        }
        // Set on every tick, so the label follows the menu's synced mode without a rebuild.
        modeButton.m_93666_(Component.m_237113_(f_97732_.isAverageMode() ? "Average fill %" : "Total item count"));
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // A dark full-size rectangle with a lighter one inset 3 pixels on each side forms a
        // border.
        graphics.m_280509_(f_97735_, f_97736_, f_97735_ + f_97726_, f_97736_ + f_97727_, 0xFF252B30);
        graphics.m_280509_(f_97735_ + 3, f_97736_ + 3, f_97735_ + f_97726_ - 3, f_97736_ + f_97727_ - 3, 0xFFE4DCC7);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(f_96547_, f_96539_, 10, 9, 0x202020, false);
        // Label coordinates here are relative to the panel's top-left corner.
        graphics.m_280056_(f_96547_, "Output: " + f_97732_.getValue() + (f_97732_.isAverageMode() ? "%" : " items")
                + "    Active: " + f_97732_.getActiveCount(), 10, 21, 0x303030, false);

        ControllerBlockEntity controller = f_97732_.getController();
        if (controller == null) {
            return;
        }

        var links = controller.sortedLinks();
        for (int index = page * 5; index < Math.min(links.size(), page * 5 + 5); index++) {
            BlockPos link = links.get(index);
            // Readings are matched by link position. A link without a reading gets a placeholder
            // named by its 1-based index, with zero values and `available` false, so no bar fill
            // is drawn.
            ControllerInputReading reading = controller.getReadings().stream().filter(entry -> entry.link().equals(link))
                    .findFirst().orElse(new ControllerInputReading(link, "Input " + (index + 1), 0, 0, 0,
                            controller.isLinkEnabled(link), false));
            // Two pixels below its buttons' row top, so the text lines up with them.
            int y = 62 + (index - page * 5) * 30;
            int textColor = reading.enabled() ? 0x303030 : 0x777777;
            graphics.m_280056_(f_96547_, f_96547_.m_92834_(reading.label(), 90), 10, y, textColor, false);
            graphics.m_280056_(f_96547_, f_96547_.m_92834_(reading.valueText(), 115), 105, y, textColor, false);
            graphics.m_280509_(10, y + 12, 220, y + 22, 0xFF514C42);
            graphics.m_280509_(11, y + 13, 219, y + 21, 0xFFB8AF99);
            if (reading.enabled() && reading.available()) {
                // The inner track is 208 pixels wide, so a fill of 0.5 gives 104 pixels.
                int width = (int) Math.round(208.0 * reading.fill());
                graphics.m_280509_(11, y + 13, 11 + width, y + 21, 0xFFB18A32);
                // The lighter 2-pixel highlight along the top edge is skipped for an empty bar.
                if (width > 0) {
                    graphics.m_280509_(11, y + 13, 11 + width, y + 15, 0xFFE8C86B);
                }
            }
        }
        if (links.size() > 5) {
            // Rounds up, so 12 links give (12+4)/5 = 3 pages.
            int pageCount = (links.size() + 4) / 5;
            graphics.m_280056_(f_96547_, "Page " + (page + 1) + " / " + pageCount, 10, 218, 0x303030, false);
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Dims the world behind the panel before the screen and its widgets are drawn, then
        // tooltips go on top.
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        m_280072_(graphics, mouseX, mouseY);
    }
}
