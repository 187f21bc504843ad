/*
 * Forge builds this mod class once for the mod id sbwclustermines, and its constructor passes the
 * mod event bus to the register methods of ModEntities, ModItems and ModTabs, in that order.
 */
package ru.mivelor.mines;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import ru.mivelor.mines.init.ModEntities;
import ru.mivelor.mines.init.ModItems;
import ru.mivelor.mines.init.ModTabs;

@Mod("sbwclustermines")
public class SBWClusterMines {

    public SBWClusterMines() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEntities.register(modEventBus);
        ModItems.register(modEventBus);
        ModTabs.register(modEventBus);
    }

}
