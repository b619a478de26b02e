// Stand-in for NeoForge 21.1.
package net.neoforged.fml;

import net.neoforged.fml.config.*;

public class ModContainer {
    /**
     * Empty here; NeoForge registers the config.
     */
    public void registerConfig(ModConfig.Type type, IConfigSpec configSpec) {}
}
