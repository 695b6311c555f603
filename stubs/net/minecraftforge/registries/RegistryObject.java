// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import java.util.Objects;
import java.util.function.Supplier;

public final class RegistryObject<T> {
    private final ResourceLocation name;
    private final Supplier<? extends T> supplier;
    private T value;
    RegistryObject(ResourceLocation name, Supplier<? extends T> supplier) { this.name = name; this.supplier = supplier; }
    /**
     * Calls the supplier directly, unlike Forge, which looks the value up by name in its registry.
     */
    void create() { value = supplier.get(); }
    public T get() { return Objects.requireNonNull(value, () -> name + " is not registered yet"); }
}
