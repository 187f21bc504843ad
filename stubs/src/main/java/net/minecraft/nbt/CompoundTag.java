// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
  private final Map<String, Object> values = new HashMap<>();
  public boolean m_128441_(String key) { return values.containsKey(key); }
  public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }
  public void m_128379_(String key, boolean value) { values.put(key, value); }
  public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
  public void m_128405_(String key, int value) { values.put(key, value); }
  /**
   * Only a stored Float is read back. Minecraft's converts any numeric tag, so an int there reads
   * as a float.
   */
  public float m_128457_(String key) { return values.get(key) instanceof Float f ? f : 0f; }
  public void m_128350_(String key, float value) { values.put(key, value); }
  public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
  public void m_128359_(String key, String value) { values.put(key, value); }
  public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }
  public UUID m_128342_(String key) { return (UUID) values.get(key); }
  public void m_128362_(String key, UUID value) { values.put(key, value); }
}
