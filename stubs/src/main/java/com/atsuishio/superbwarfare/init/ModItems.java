// Stand-in for Superb Warfare's ModItems.
package com.atsuishio.superbwarfare.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.*;

/**
 * Registers only large_shell_cm, unlike Superb Warfare.
 */
public class ModItems {
  public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "superbwarfare");
  public static final RegistryObject<Item> LARGE_SHELL_CM = ITEMS.register("large_shell_cm", () -> new Item(new Item.Properties()));
}
