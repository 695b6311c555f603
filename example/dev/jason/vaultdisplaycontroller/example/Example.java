/*
 * Boots the mod once, when the class is first used, and then gives each instance a small world to
 * drive. Static setup runs in textual order: MOD_BUS is built first, then Forge's registration,
 * common setup, client setup and extra-model events are posted to it, then two creative tabs are
 * built to note which of them list the controller item, and last the placement listener joins the
 * game bus. Each instance ties a server level, its client copy, a server player and a client
 * player at the same spot together. The helpers build on one another: input places a switch and
 * calls link, link calls place, and use, read and click all work through client.screen, so read
 * and click need a screen opened by use first.
 */
package dev.jason.vaultdisplaycontroller.example;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkBlockEntity;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.thresholdSwitch.ThresholdSwitchBlock;
import com.simibubi.create.content.redstone.thresholdSwitch.ThresholdSwitchBlockEntity;
import com.simibubi.create.content.trains.display.FlapDisplayBlockEntity;
import com.simibubi.create.foundation.gui.ModularGuiLineBuilder;

import dev.jason.vaultdisplaycontroller.ControllerBlockEntity;
import dev.jason.vaultdisplaycontroller.ControllerPlacement;
import dev.jason.vaultdisplaycontroller.VaultDisplayController;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Plays the host: loads the mod as Forge does on a physical client, then builds a server level
 * with its client copy and a player beside the origin, and acts as that player. The tests start
 * through the same code.
 */
public final class Example {
    /**
     * Static initializers run in textual order, so this bus and the tab list below exist before
     * the static block posts to them and adds to them.
     */
    public static final IEventBus MOD_BUS = construct(Dist.CLIENT);
    public static final List<ResourceKey<CreativeModeTab>> TABS_WITH_CONTROLLER = new ArrayList<>();

    static {
        // The client is built here so that the extra-model event has a set to fill.
        Minecraft minecraft = new Minecraft();
        // The events follow Forge's own order, registration before common setup before client
        // setup, so the supplier get() calls below already resolve.
        MOD_BUS.post(new RegisterEvent());
        MOD_BUS.post(new FMLCommonSetupEvent());
        MOD_BUS.post(new FMLClientSetupEvent());
        MOD_BUS.post(new ModelEvent.RegisterAdditional(minecraft.m_91304_().additional));
        // Only these two tabs are checked; LoadingTest expects the first of them alone to list the
        // controller item.
        for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.f_257028_, CreativeModeTabs.f_256869_)) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            MOD_BUS.post(event);
            if (event.items.contains(VaultDisplayController.CONTROLLER_ITEM.get()))
                TABS_WITH_CONTROLLER.add(tab);
        }
        // The mod's @Mod.EventBusSubscriber class.
        MinecraftForge.EVENT_BUS.register(ControllerPlacement.class);
    }

    /**
     * The outer level is the server side; its client field is the copy the tests and the renderer
     * read through level.client.
     */
    public final Level level = new Level(false, new Level(true, null));
    /**
     * The player stands a couple of blocks from the origin, close enough for the menu's reach
     * check; the menu test moves it to x = 9 to fail that check.
     */
    public final ServerPlayer player = new ServerPlayer(level, 0.5, 0, 2.5);
    public final Minecraft client = Minecraft.m_91087_();

    public Example() {
        client.f_91073_ = level.client;
        // The client player mirrors the server player's coordinates so both sides see the player
        // in the same place.
        client.f_91074_ = new Player(level.client, player.x, player.y, player.z);
        // The game mode wraps the server player, so screen clicks on the client reach the
        // server-side player.
        client.f_91072_ = new MultiPlayerGameMode(player);
        client.m_91152_(null);
    }

    /**
     * Each call opens a new loading context and constructs the mod again, so LoadingTest can build
     * a dedicated-server bus beside the static client one. The side is set first so the mod's
     * constructor runs under that side.
     */
    public static IEventBus construct(Dist dist) {
        FMLEnvironment.dist = dist;
        // The bus is taken from the context opened by begin() before the mod is built, so
        // listeners the mod adds during construction land on the bus returned here.
        IEventBus bus = FMLJavaModLoadingContext.begin().getModEventBus();
        new VaultDisplayController();
        return bus;
    }

    // Sets the block and posts the place event, as the player placing it against another block.
    @SuppressWarnings("unchecked")
    public <T> T place(BlockPos pos, Block block, BlockPos against) {
        // The block's default state is used both here and as the placed state in the event. The
        // placed-against state is read after this line, so passing pos as against, as the board
        // test does, reports the new block itself.
        level.m_7731_(pos, block.m_49966_(), 3);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, block.m_49966_(), level.m_8055_(against)));
        // The caller's target type decides the cast; a mismatch only fails where the caller
        // assigns the result.
        return (T) level.m_7702_(pos);
    }

    // A display link placed on the source and aimed at the target updates once.
    public DisplayLinkBlockEntity link(BlockPos pos, BlockPos source, BlockPos target) {
        // The link is placed against its source, so the place event sees the source block; a
        // single updateGatheredData then pushes its text to the target once.
        DisplayLinkBlockEntity link = place(pos, AllBlocks.DISPLAY_LINK.get(), source);
        link.link(source, target);
        link.updateGatheredData();
        return link;
    }

    // A threshold switch reading current of max, as from a vault, linked to the controller.
    public DisplayLinkBlockEntity input(BlockPos pos, int current, int max, BlockPos controller) {
        // The switch goes against the block below it. For x = 3 the switch sits at (3,0,0) and its
        // link at (3,1,0), which the controller records as the pair (3,1,0) to (3,0,0). The
        // readings are set after placement, so the link's first update reads them.
        ThresholdSwitchBlockEntity input = place(pos, AllBlocks.THRESHOLD_SWITCH.get(), pos.m_121945_(Direction.DOWN));
        input.currentLevel = current;
        input.currentMaxLevel = max;
        return link(pos.m_121945_(Direction.UP), pos, controller);
    }

    // Types a label into the link's first configuration line and saves it, as Create's screen does.
    public void label(DisplayLinkBlockEntity link, String label) {
        ModularGuiLineBuilder line = new ModularGuiLineBuilder();
        // The source must add an input keyed "Label" here, or the get below returns null and the
        // call throws.
        link.getSource().initConfigurationWidgets(new DisplayLinkContext(level, link), line, true);
        line.inputs.get("Label").m_94144_(label);
        // Saving writes the typed label into the link's source config, which the source reads on
        // its next update.
        line.saveValues(link.getSourceConfig());
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // The server level ticks first, so a screen ticked afterwards sees that tick's synced
            // state; with no screen open only the level advances.
            level.tick();
            if (client.screen != null)
                client.screen.m_86600_();
        }
    }

    // Uses the block as the player; returns the client's screen a tick later.
    @SuppressWarnings("unchecked")
    public <T> T use(BlockPos pos) {
        // The block's use runs with the server level and player and a blank hit result. One tick
        // follows so that a screen opened by the use is in place before it is returned; if none
        // opened, the result is null.
        level.m_8055_(pos).m_60734_().m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
        tick(1);
        return (T) client.screen;
    }

    public List<String> read() {
        GuiGraphics graphics = new GuiGraphics();
        // Drawing at the origin with a zero partial tick collects every string in draw order,
        // which is the order the screen tests assert.
        client.screen.m_88315_(graphics, 0, 0, 0);
        return graphics.texts;
    }

    // Presses the index-th button showing this text, then lets a tick pass.
    public void click(String text, int index) {
        // Only widgets whose message equals the text count, and each is cast to Button, so a
        // matching non-button widget throws. For example click("On", 1) presses the second "On".
        // Fewer matches than index + 1 throws NoSuchElementException.
        client.screen.renderables.stream().filter(widget -> widget.m_6035_().getString().equals(text))
                .map(Button.class::cast).skip(index).findFirst().orElseThrow().m_5691_();
        // The tick lets the click reach the server and the change sync back before the next read.
        tick(1);
    }

    public List<String> board(BlockPos pos) {
        // The block at pos must be a display board, or the cast fails; lines come back in board
        // order.
        return ((FlapDisplayBlockEntity) level.m_7702_(pos)).lines.stream().map(line -> line.text).toList();
    }

    // Renders the client's copy of the controller for one frame; returns the models drawn.
    public List<ModelBlockRenderer.Drawn> render(BlockPos pos, float partialTick) {
        // The list belongs to the client's block renderer and outlives this call, so it is cleared
        // first to keep earlier frames out and copied at the end because the next render clears it
        // again.
        List<ModelBlockRenderer.Drawn> drawn = client.m_91289_().m_110937_().drawn;
        drawn.clear();
        // A new renderer draws the client copy, not the server controller; the vertex consumer
        // takes nothing, so only the models and poses recorded in the list matter.
        BlockEntityRenderers.create(VaultDisplayController.CONTROLLER_BE.get()).m_6922_((ControllerBlockEntity) level.client.m_7702_(pos),
                partialTick, new PoseStack(), type -> new VertexConsumer() {
                }, 0xF000F0, 0);
        return List.copyOf(drawn);
    }

    // Arguments are input readings as current/max; two inputs when none is given.
    public static void main(String[] args) {
        System.out.println("Controller item in creative tabs: " + TABS_WITH_CONTROLLER);
        Example example = new Example();
        BlockPos origin = new BlockPos(0, 0, 0);
        ControllerBlockEntity controller = example.place(origin, VaultDisplayController.CONTROLLER.get(), origin.m_121945_(Direction.DOWN));
        List<DisplayLinkBlockEntity> links = new ArrayList<>();
        // Each reading must be two integers split by '/': "60" alone throws
        // ArrayIndexOutOfBoundsException and "a/b" throws NumberFormatException.
        String[] readings = args.length == 0 ? new String[] {"60/100", "300/400"} : args;
        for (int i = 0; i < readings.length; i++) {
            String[] reading = readings[i].split("/");
            // Inputs sit at x = 3, 5, 7 and so on, two apart, so each switch with the link above
            // it has its own column next to the controller.
            links.add(example.input(new BlockPos(3 + 2 * i, 0, 0), Integer.parseInt(reading[0]), Integer.parseInt(reading[1]), origin));
        }
        // Twenty ticks reach the controller's periodic refresh, which ControllerTest shows falls
        // on the twentieth tick.
        example.tick(20);
        System.out.println("Controller: " + controller.format(controller.getCurrentValue()).getString() + " of " + controller.getMaxValue());
        controller.getReadings().forEach(reading -> System.out.println("  " + reading.label() + ": " + reading.valueText()));

        // The switch is placed against the controller at (1,0,0); ControllerTest shows such a
        // switch turning WEST towards it.
        ThresholdSwitchBlockEntity aimed = example.place(new BlockPos(1, 0, 0), AllBlocks.THRESHOLD_SWITCH.get(), origin);
        System.out.println("Switch placed beside it turned " + ThresholdSwitchBlock.getTargetDirection(aimed.m_58900_())
                + " and reads " + aimed.currentLevel + " of " + aimed.currentMaxLevel);

        example.use(origin);
        System.out.println("Screen: " + example.read());
        // The first "On" is Input 1's toggle, so this switches that input off before the mode
        // button is pressed.
        example.click("On", 0);
        example.click("Average fill %", 0);
        System.out.println("After switching Input 1 off and the mode: " + example.read());

        BlockPos board = new BlockPos(0, 0, -3);
        example.place(board, AllBlocks.DISPLAY_BOARD.get(), board.m_121945_(Direction.DOWN));
        // The link sits above the controller, sourced from it and aimed at the board, which it
        // fills once.
        example.link(origin.m_121945_(Direction.UP), origin, board);
        System.out.println("Display board:");
        example.board(board).forEach(line -> System.out.println("  |" + line + "|"));

        // Sending the first link's unchanged text again, long after six ticks, restarts the lobe
        // wave; the three ticks then let the client copy render mid-wave at partial tick 0.5.
        links.get(0).updateGatheredData();
        example.tick(3);
        for (ModelBlockRenderer.Drawn drawn : example.render(origin, 0.5f))
            System.out.printf("Lobe %s lifted %.4f%n", drawn.model().location(), drawn.pose().y());
    }
}
