// Stand-in for Forge's MutableHashedLinkedMap.
package net.minecraftforge.common.util;

import java.util.*;

public class MutableHashedLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
  private final List<Map.Entry<K, V>> entries = new ArrayList<>();
  /**
   * Appends even for a key already present, where Forge's map replaces its value.
   */
  public void put(K key, V value) { entries.add(Map.entry(key, value)); }
  public Iterator<Map.Entry<K, V>> iterator() { return entries.iterator(); }

  public void putAfter(K after, K key, V value) {
    entries.add(entries.stream().map(Map.Entry::getKey).toList().indexOf(after) + 1, Map.entry(key, value));
  }
}
