// Stand-in for Forge's ForgeCapabilities.
package net.minecraftforge.common.capabilities;

public class ForgeCapabilities {
    public static final Capability<Object> ITEM_HANDLER = new Capability<>();
    public static final Capability<Object> FLUID_HANDLER = new Capability<>();
}
