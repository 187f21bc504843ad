// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.IEventBus;

@SuppressWarnings("unchecked")
public class DeferredRegister<T> {
  private final ResourceKey<T> key;
  private final String modid;
  private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

  private DeferredRegister(ResourceKey<T> key, String modid) {
    this.key = key;
    this.modid = modid;
  }

  public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) { return create(registry.key, modid); }
  public static <T> DeferredRegister<T> create(ResourceKey<T> key, String modid) { return new DeferredRegister<>(key, modid); }

  /**
   * Keeps duplicate names, where Forge throws on a name added twice.
   */
  public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
    RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
    entries.put((RegistryObject<T>) object, supplier);
    return object;
  }

  /**
   * A second bus is accepted here; Forge throws on it.
   */
  public void register(IEventBus bus) {
    bus.addListener(RegisterEvent.class, event -> {
      if (!event.registry.key.equals(key)) return;
      entries.forEach((object, supplier) -> {
        object.value = supplier.get();
        ((IForgeRegistry<T>) event.registry).entries.put(object.id, object.value);
      });
    });
  }
}
