// Stand-in for Forge's DistExecutor.
package net.minecraftforge.fml;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import java.util.function.Supplier;

public class DistExecutor {
    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> work) {
        if (FMLEnvironment.dist == dist)
            work.get().run();
    }
}
