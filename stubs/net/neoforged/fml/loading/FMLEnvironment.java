// Stand-in for the loader's FMLEnvironment: the client unless dist is set.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;

    public static Dist getDist() {
        return dist;
    }
}
