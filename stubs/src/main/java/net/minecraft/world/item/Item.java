// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
  private final Rarity rarity;
  public Item(Properties properties) { rarity = properties.rarity; }
  /**
   * Ignores the stack, unlike Minecraft, which raises the rarity of enchanted stacks.
   */
  public Rarity m_41460_(ItemStack stack) { return rarity; }
  public Item m_5456_() { return this; }

  public static class Properties {
    private Rarity rarity = Rarity.COMMON;
    public Properties m_41497_(Rarity rarity) {
      this.rarity = rarity;
      return this;
    }
  }
}
