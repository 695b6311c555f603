/*
 * Drives the controller end to end through Example. JUnit builds a new test instance for each
 * test, so every test, nested ones included, gets a new world with a controller at the origin.
 * Inputs are threshold switches whose display links target the controller, and the tests check
 * link bookkeeping, the refresh timing, how average and total modes combine values, which links
 * are left out, the saved and client copies, switch aim on placement, the render wave,
 * display-board output and the screen and menu.
 */
package dev.jason.vaultdisplaycontroller;

import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkBlockEntity;
import com.simibubi.create.content.redstone.thresholdSwitch.ThresholdSwitchBlock;
import com.simibubi.create.content.redstone.thresholdSwitch.ThresholdSwitchBlockEntity;
import com.simibubi.create.content.trains.display.FlapDisplayBlockEntity;

import dev.jason.vaultdisplaycontroller.example.Example;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

class ControllerTest {
    static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    final Example world = new Example();
    /**
     * The controller is placed against the block below the origin, the same way input places its
     * switches.
     */
    final ControllerBlockEntity controller = world.place(ORIGIN, VaultDisplayController.CONTROLLER.get(), ORIGIN.m_121945_(Direction.DOWN));

    /**
     * Puts the switch at (x,0,0) and its link at (x,1,0), aimed at the controller at the origin.
     */
    DisplayLinkBlockEntity input(int x, int current, int max) {
        return world.input(new BlockPos(x, 0, 0), current, max, ORIGIN);
    }

    ControllerBlockEntity clientCopy() {
        return (ControllerBlockEntity) world.level.client.m_7702_(ORIGIN);
    }

    ThresholdSwitchBlockEntity switchAt(int x, int y) {
        return (ThresholdSwitchBlockEntity) world.level.m_7702_(new BlockPos(x, y, 0));
    }

    static Direction aim(ThresholdSwitchBlockEntity placed) {
        return ThresholdSwitchBlock.getTargetDirection(placed.m_58900_());
    }

    @Test
    void placedControllerRecordsALinkRefreshesOnTheTwentiethTickAndOpensItsScreen() {
        input(3, 10, 100);
        // The link counts as soon as it first updates: the map goes from the link's position to
        // its source switch.
        assertEquals(Map.of(new BlockPos(3, 1, 0), new BlockPos(3, 0, 0)), controller.getLinks());
        switchAt(3, 0).currentLevel = 50;
        // After the level is changed to 50, nineteen ticks still show the old 10 and the twentieth
        // refreshes to 50.
        world.tick(19);
        assertEquals(10, controller.getCurrentValue());
        world.tick(1);
        assertEquals(50, controller.getCurrentValue());
        assertInstanceOf(ControllerScreen.class, world.use(ORIGIN));
        // The open menu on the client player holds the client copy, not the server controller.
        assertSame(clientCopy(), ((ControllerMenu) world.client.f_91074_.f_36096_).getController());
    }

    @Test
    void combinesAverageFillAndSaturatingTotalItemsAndIsReadByASwitchThatTurnsToIt() {
        // With no inputs the first toggle leaves the average mode, whose default ControllerTest's
        // menu test confirms, and the max is then 1; toggling back restores average mode.
        controller.toggleMode();
        assertEquals(1, controller.getMaxValue());
        controller.toggleMode();
        input(3, 60, 100);
        input(5, 300, 400);
        // Average mode averages the percentages: 60% and 75% give 67.5, shown as 68.
        assertEquals(68, controller.getCurrentValue());
        controller.toggleMode();
        ThresholdSwitchBlockEntity observer = world.place(new BlockPos(1, 0, 0), AllBlocks.THRESHOLD_SWITCH.get(), ORIGIN);
        assertEquals(Direction.WEST, aim(observer));
        // In total mode the switch placed beside the controller turns WEST, towards it, and reads
        // the sums 60 + 300 = 360 of 100 + 400 = 500.
        assertEquals(List.of(360, 500), List.of(observer.currentLevel, observer.currentMaxLevel));
        input(7, 2_000_000_000, 2_000_000_000);
        input(9, 2_000_000_000, 2_000_000_000);
        // Adding two inputs of 2,000,000,000 would overflow an int, so both the value and the max
        // stay at Integer.MAX_VALUE.
        assertEquals(List.of(Integer.MAX_VALUE, Integer.MAX_VALUE), List.of(controller.getCurrentValue(), controller.getMaxValue()));
    }

    @Test
    void countsEachSwitchOnceAndLeavesOutDisabledRetargetedResourcedAndUnavailableLinks() {
        input(3, 60, 100);
        DisplayLinkBlockEntity second = world.link(new BlockPos(3, 0, 1), new BlockPos(3, 0, 0), ORIGIN);
        DisplayLinkBlockEntity third = input(5, 20, 100);
        input(7, 0, 0);
        // The second link reads the same switch as the first, so that switch counts once, and the
        // 0/0 input is left out: 60% and 20% average to 40.
        assertEquals(40, controller.getCurrentValue());
        // With the first link off, the second link to the same switch counts it.
        controller.toggleLink(0);
        assertEquals(List.of(40, 2), List.of(controller.getCurrentValue(), controller.getActiveCount()));
        // The second link is aimed elsewhere and the third is pointed at another switch than the
        // one recorded for it.
        second.link(second.getSourcePosition(), new BlockPos(9, 9, 9));
        third.link(new BlockPos(3, 0, 0), ORIGIN);
        world.tick(20);
        assertEquals(List.of(0, 0), List.of(controller.getCurrentValue(), controller.getActiveCount()));
        // After the refresh every input is out: the first is off and the other three read as
        // unavailable.
        assertEquals(List.of("Disabled", "Unavailable", "Unavailable", "Unavailable"),
                controller.getReadings().stream().map(ControllerInputReading::valueText).toList());
    }

    @Test
    void savedAndClientCopiesMatchTheController() {
        input(3, 60, 100);
        input(5, 300, 400);
        controller.toggleLink(1);
        controller.toggleMode();
        ControllerBlockEntity loaded = new ControllerBlockEntity(ORIGIN, controller.m_58900_());
        loaded.m_142466_(controller.m_187482_());
        // The copy built from the controller's saved data and the client copy must both agree:
        // with link 1 off and total mode, only 60/100 counts, with one active input.
        for (ControllerBlockEntity copy : List.of(loaded, clientCopy())) {
            assertEquals(controller.getLinks(), copy.getLinks());
            assertEquals(controller.getReadings(), copy.getReadings());
            assertFalse(copy.isAverageMode() || copy.isLinkEnabled(new BlockPos(5, 1, 0)));
            assertEquals(List.of(60, 100, 1), List.of(copy.getCurrentValue(), copy.getMaxValue(), copy.getActiveCount()));
        }
    }

    @Test
    void placedSwitchKeepsItsAimAtAControllerOrAHolderUnlessPlacedAgainstTheController() {
        world.place(new BlockPos(0, 1, -1), VaultDisplayController.CONTROLLER.get(), ORIGIN);
        // Placed against the origin controller while another controller stands to its north, the
        // switch ends up aimed NORTH.
        assertEquals(Direction.NORTH, aim(world.place(new BlockPos(0, 1, 0), AllBlocks.THRESHOLD_SWITCH.get(), ORIGIN)));
        for (int x : new int[] {10, 12}) {
            BlockPos pos = new BlockPos(x, 0, 0);
            world.place(pos.m_121945_(Direction.NORTH), AllBlocks.ITEM_VAULT.get(), pos);
            world.place(pos.m_121945_(Direction.DOWN), VaultDisplayController.CONTROLLER.get(), pos);
            // Each switch has a vault to its north and a controller below; the one at x = 10 goes
            // against the vault and the one at x = 12 against the controller.
            world.place(pos, AllBlocks.THRESHOLD_SWITCH.get(), pos.m_121945_(x == 10 ? Direction.NORTH : Direction.DOWN));
        }
        // Against the vault the switch keeps NORTH; against the controller it turns DOWN.
        assertEquals(List.of(Direction.NORTH, Direction.DOWN), List.of(aim(switchAt(10, 0)), aim(switchAt(12, 0))));
    }

    @Test
    void linkStartsAWaveLiftingEachLobeByItsOwnOffsetAndRepeatedTextOnlyRestartsItAfterSixTicks() {
        DisplayLinkBlockEntity link = input(3, 60, 100);
        world.tick(2);
        List<ModelBlockRenderer.Drawn> drawn = world.render(ORIGIN, 0.5f);
        assertEquals(6, drawn.size());
        for (int i = 0; i < 6; i++) {
            assertEquals(ControllerRenderer.LOBES[i], drawn.get(i).model().location());
            // The 2.5 is the two ticks since the link sent text plus the 0.5 partial tick.
            assertEquals(ControllerWaveMotion.offset(i, 2.5), drawn.get(i).pose().y(), 1e-9);
        }
        world.tick(3);
        List<ControllerInputReading> readings = controller.getReadings();
        // The mode is changed on the client copy only, so a sync from the server would show up as
        // it flipping back.
        clientCopy().toggleMode();
        link.updateGatheredData();
        // The same text again neither refreshes nor syncs the client's copy.
        assertSame(readings, controller.getReadings());
        assertFalse(clientCopy().isAverageMode());
        // Five ticks after the link the first resend of the same text neither starts a wave nor
        // syncs.
        assertEquals(0, clientCopy().getWaveOffset(0, 1));
        world.tick(1);
        link.updateGatheredData();
        // One tick later, six after the link, the same text starts the wave again.
        assertTrue(clientCopy().getWaveOffset(0, 1) > 0);
    }

    @Nested
    class OnADisplayBoard {
        final BlockPos board = new BlockPos(0, 0, -3);
        /**
         * The board is placed against itself, so the place event reports the board as the block
         * placed against.
         */
        final FlapDisplayBlockEntity display = world.place(board, AllBlocks.DISPLAY_BOARD.get(), board);

        /**
         * A bar is full blocks followed by shaded ones.
         */
        static String bar(int full, int shaded) {
            return "\u2588".repeat(full) + "\u2592".repeat(shaded);
        }

        @Test
        void eachInputGetsALabelLineAndABarOnAnOddLineWithItsOwnLayout() {
            world.label(input(3, 60, 100), " Iron ");
            input(5, 300, 400);
            world.tick(20);
            world.link(new BlockPos(0, 1, 0), ORIGIN, board);
            // The label " Iron " is trimmed; the second input falls back to "Input 2". With 14
            // columns, 60% gives 8.4, drawn as 8, and 75% gives 10.5, drawn as 11.
            assertEquals(List.of("Iron 60%  (60/100)", bar(8, 6), "Input 2 75%  (300/400)", bar(11, 3)), world.board(board));
            for (int line = 0; line < 4; line++)
                assertTrue(display.lines.get(line).isLayout(line % 2 == 0 ? "Default" : "ControllerFillBar_18"));
        }

        @Test
        void pairsAreNeverSplitAndAControllerWithoutInputsSaysSo() {
            world.label(input(3, 60, 100), " ");
            input(5, 300, 400);
            DisplayLinkBlockEntity link = world.place(new BlockPos(0, 1, 0), AllBlocks.DISPLAY_LINK.get(), ORIGIN);
            link.link(ORIGIN, board);
            link.targetLine = 1;
            link.updateGatheredData();
            assertEquals(List.of("", "Input 1 60%  (60/100)", bar(8, 6), ""), world.board(board));
            controller.removeLink(0);
            // Removing index 0 twice clears both links, since the second moves to index 0 after
            // the first is removed.
            controller.removeLink(0);
            link.updateGatheredData();
            assertEquals(List.of("", "No connected inputs", "", ""), world.board(board));
        }

        @Test
        void barsClampTheirFillAndColumnsAndShadeUnavailableInputs() {
            // A fill of 1.5 is clamped to full and 200 columns to 128; a negative fill draws no
            // full blocks, and an unavailable input is shaded across its whole width.
            assertEquals(bar(128, 0), ControllerDisplaySource.bar(1.5, 200, true));
            assertEquals(bar(0, 3), ControllerDisplaySource.bar(-1, 3, true));
            assertEquals(bar(0, 3), ControllerDisplaySource.bar(1, 3, false));
        }

        @Test
        void aSwitchShowsItsLevelOrTheControllerItAimsAt() {
            BlockPos alone = new BlockPos(5, 0, 0);
            world.place(alone, AllBlocks.THRESHOLD_SWITCH.get(), alone);
            DisplayLinkBlockEntity link = world.link(new BlockPos(5, 1, 0), alone, board);
            // A lone switch at level 0 shows an empty line; after the level is set to 42 and the
            // link updates, it shows "42".
            assertEquals("", world.board(board).get(0));
            switchAt(5, 0).currentLevel = 42;
            link.updateGatheredData();
            assertEquals("42", world.board(board).get(0));
            world.place(new BlockPos(1, 0, 0), AllBlocks.THRESHOLD_SWITCH.get(), ORIGIN);
            world.link(new BlockPos(1, 1, 0), new BlockPos(1, 0, 0), board);
            assertEquals("No connected inputs", world.board(board).get(0));
        }
    }

    @Nested
    class InItsScreen {
        @Test
        void rowsListTheInputsAndEachClickReachesTheServer() {
            input(3, 60, 100);
            world.use(ORIGIN);
            input(5, 300, 400);
            world.tick(1);
            // Opened with one input, the screen picks up the second after one tick; the output is
            // the 68% average of 60% and 75%, and each row has an on/off button and an X.
            assertEquals(List.of("Average fill %", "On", "X", "On", "X", "Vault Display Controller", "Output: 68%    Active: 2",
                    "Input 1", "60%  (60/100)", "Input 2", "75%  (300/400)"), world.read());
            world.click("On", 0);
            world.click("Off", 0);
            world.click("On", 1);
            world.click("X", 0);
            world.click("Average fill %", 0);
            // The clicks turn Input 1 off and on again, turn Input 2 off, remove Input 1 and
            // switch to total mode, so the one row left is the old Input 2, renumbered and
            // disabled.
            assertEquals(List.of("Total item count", "Off", "X", "Vault Display Controller", "Output: 0 items    Active: 0",
                    "Input 1", "Disabled"), world.read());
        }

        @Test
        void pagesShowFiveInputsAndAPagePastTheEndFallsBack() {
            for (int i = 0; i < 11; i++)
                input(3 + 2 * i, 10, 100);
            world.use(ORIGIN);
            world.click(">", 0);
            world.click(">", 0);
            // Eleven inputs at five to a page make three pages, the last holding Input 11 alone.
            assertTrue(world.read().containsAll(List.of("Page 3 / 3", "Input 11")));
            world.click("X", 0);
            List<String> text = world.read();
            assertEquals(5, Collections.frequency(text, "X"));
            // Removing Input 11 leaves ten inputs and two pages, so the screen falls back to page
            // 2, with Inputs 6 to 10 and five X buttons.
            assertTrue(text.containsAll(List.of("Page 2 / 2", "Input 10")));
        }

        @Test
        void menuIgnoresUnknownButtonsAndPlayersTooFarAway() {
            input(3, 60, 100);
            ControllerMenu menu = new ControllerMenu(1, world.player.inventory, controller);
            assertFalse(menu.m_6366_(world.player, 200));
            // Id 200 is refused while 2 and 101 are accepted, and the single link is still present
            // and enabled afterwards.
            assertTrue(menu.m_6366_(world.player, 2) && menu.m_6366_(world.player, 101));
            assertEquals(Set.of(new BlockPos(3, 1, 0)), controller.getLinks().keySet());
            assertTrue(controller.isLinkEnabled(new BlockPos(3, 1, 0)));
            world.player.x = 9;
            assertFalse(menu.m_6366_(world.player, 0));
            // At x = 9 the player is out of reach, so even button 0 is refused and the mode stays
            // average.
            assertTrue(controller.isAverageMode());
        }
    }
}
