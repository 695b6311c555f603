/*
 * Checks the loading that Example's static setup already ran on the shared client bus: that the
 * controller is registered with Create as its block's display target and only source, that its
 * item is listed in the expected tab, that common setup appends the switch's value source instead
 * of replacing existing ones, and that a bus built for a dedicated server adds no models and
 * queues no client work.
 */
package dev.jason.vaultdisplaycontroller;

import static dev.jason.vaultdisplaycontroller.VaultDisplayController.*;
import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.api.behaviour.display.DisplayTarget;

import dev.jason.vaultdisplaycontroller.example.Example;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.Test;

class LoadingTest {
    final IEventBus bus = Example.MOD_BUS;

    @Test
    void loadingRegistersTheControllerWithCreate() {
        assertSame(CONTROLLER_TARGET.get(), DisplayTarget.BY_BLOCK.get(CONTROLLER.get()));
        assertEquals(List.of(CONTROLLER_SOURCE.get()), DisplaySource.BY_BLOCK.get(CONTROLLER.get()));
        assertEquals(List.of(CreativeModeTabs.f_257028_), Example.TABS_WITH_CONTROLLER);
    }

    @Test
    void commonSetupAppendsToTheSwitchSources() {
        DisplaySource existing = new ControllerDisplaySource();
        // Another source is registered first, so the setup run below shows that it appends after
        // it.
        DisplaySource.BY_BLOCK.register(AllBlocks.THRESHOLD_SWITCH.get(), List.of(existing));
        bus.post(new FMLCommonSetupEvent());
        assertEquals(List.of(existing, THRESHOLD_VALUE_SOURCE.get()), DisplaySource.BY_BLOCK.get(AllBlocks.THRESHOLD_SWITCH.get()));
        // Puts the switch's sources back to what the static load left, since the registry is
        // shared with the other tests.
        DisplaySource.BY_BLOCK.register(AllBlocks.THRESHOLD_SWITCH.get(), List.of(THRESHOLD_VALUE_SOURCE.get()));
    }

    @Test
    void dedicatedServerTouchesNoClientPart() {
        Set<ResourceLocation> models = new HashSet<>();
        IEventBus server = Example.construct(Dist.DEDICATED_SERVER);
        // The side goes back to CLIENT right after construction, so only the side the mod was
        // built under decides which listeners it registered.
        FMLEnvironment.dist = Dist.CLIENT;
        server.post(new ModelEvent.RegisterAdditional(models));
        server.post(new FMLClientSetupEvent() {
            @Override
            public void enqueueWork(Runnable work) {
                fail("client setup ran on a dedicated server");
            }
        });
        assertTrue(models.isEmpty());
    }
}
