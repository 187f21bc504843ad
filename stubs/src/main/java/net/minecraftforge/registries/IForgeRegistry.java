// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.*;

public class IForgeRegistry<V> {
  final ResourceKey<V> key;
  final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
  IForgeRegistry(String name) { key = ResourceKey.m_135788_(new ResourceLocation("minecraft", name)); }
  /**
   * Unknown ids give null here; Forge's defaulted registries, such as items, give their default.
   */
  public V getValue(ResourceLocation id) { return entries.get(id); }
  public Set<ResourceLocation> getKeys() { return entries.keySet(); }

  public ResourceLocation getKey(V value) {
    return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null);
  }
}
