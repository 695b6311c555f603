/*
 * Mod entry point: declares deferred registers for the block, item, block entity type, menu type,
 * and Create display target and sources. The constructor attaches all of them to the mod event
 * bus, then adds setup and creative-tab listeners. Client-only renderer and model listeners are
 * attached only on the client distribution. Once common setup runs, the controller block is bound
 * to its display target and source. The threshold value source is added to Create's threshold
 * switch alongside the switch's existing sources.
 */
package dev.jason.vaultdisplaycontroller;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.api.behaviour.display.DisplayTarget;
import com.simibubi.create.api.registry.CreateRegistries;

import java.util.List;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(VaultDisplayController.ID)
public class VaultDisplayController {
    /**
     * Namespace for every registry entry and resource location here; `ControllerPlacement` uses it
     * for its event subscription.
     */
    public static final String ID = "vaultdisplaycontroller";

    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ID);
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ID);
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, ID);
    private static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, ID);
    private static final DeferredRegister<DisplayTarget> TARGETS = DeferredRegister.create(CreateRegistries.DISPLAY_TARGET, ID);
    private static final DeferredRegister<DisplaySource> SOURCES = DeferredRegister.create(CreateRegistries.DISPLAY_SOURCE, ID);

    public static final RegistryObject<Block> CONTROLLER = BLOCKS.register("controller", ControllerBlock::new);
    /**
     * Resolves the block only when the item registry fires, which comes after blocks are
     * registered.
     */
    public static final RegistryObject<Item> CONTROLLER_ITEM = ITEMS.register("controller", () -> new BlockItem(CONTROLLER.get(), new Item.Properties()));
    /**
     * The controller block is the only block allowed for this entity type; `null` passes no
     * data-fixer type.
     */
    public static final RegistryObject<BlockEntityType<ControllerBlockEntity>> CONTROLLER_BE = BLOCK_ENTITIES.register("controller",
            () -> BlockEntityType.Builder.m_155273_(ControllerBlockEntity::new, CONTROLLER.get()).m_58966_(null));
    public static final RegistryObject<MenuType<ControllerMenu>> CONTROLLER_MENU = MENUS.register("controller",
            () -> IForgeMenuType.create(ControllerMenu::new));
    public static final RegistryObject<DisplayTarget> CONTROLLER_TARGET = TARGETS.register("controller", ControllerDisplayTarget::new);
    public static final RegistryObject<DisplaySource> CONTROLLER_SOURCE = SOURCES.register("controller", ControllerDisplaySource::new);
    public static final RegistryObject<DisplaySource> THRESHOLD_VALUE_SOURCE = SOURCES.register("threshold_value", ThresholdValueDisplaySource::new);

    public VaultDisplayController() {
        var bus = FMLJavaModLoadingContext.get().getModEventBus();
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
        MENUS.register(bus);
        TARGETS.register(bus);
        SOURCES.register(bus);
        bus.addListener(this::commonSetup);
        bus.addListener(this::addCreativeItem);

        // The nested supplier keeps the client registration class from loading on a dedicated
        // server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            bus.addListener(ClientRegistration::register);
            bus.addListener(ClientRegistration::registerModels);
        });
    }

    private void addCreativeItem(BuildCreativeModeTabContentsEvent event) {
        // The controller item is added to exactly one vanilla tab and ignored for every other tab
        // event.
        if (event.getTabKey().equals(CreativeModeTabs.f_257028_)) {
            event.m_246326_(CONTROLLER_ITEM.get());
        }
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Queued work runs on the main thread after parallel setup, because these registries are
        // not meant for concurrent writes.
        event.enqueueWork(() -> {
            DisplayTarget.BY_BLOCK.register(CONTROLLER.get(), CONTROLLER_TARGET.get());
            // The controller gets a one-element source list, so its own source is the only one
            // offered.
            DisplaySource.BY_BLOCK.register(CONTROLLER.get(), List.of(CONTROLLER_SOURCE.get()));
            // Added rather than registered, so the threshold switch keeps the sources it already
            // had and gains this one.
            DisplaySource.BY_BLOCK.add(AllBlocks.THRESHOLD_SWITCH.get(), THRESHOLD_VALUE_SOURCE.get());
        });
    }
}
