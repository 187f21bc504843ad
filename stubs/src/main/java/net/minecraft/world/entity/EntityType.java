// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
  public static final EntityType<Player> f_20532_ = new EntityType<>(null);
  private final EntityFactory<T> factory;
  float width = 0.6f, height = 1.8f;

  private EntityType(EntityFactory<T> factory) { this.factory = factory; }
  public T m_20615_(Level level) { return factory.create(this, level); }

  public interface EntityFactory<T extends Entity> {
    T create(EntityType<T> type, Level level);
  }

  public static class Builder<T extends Entity> {
    private final EntityType<T> type;
    private Builder(EntityFactory<T> factory) { type = new EntityType<>(factory); }
    public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
    /**
     * Range and interval are both ignored here, unlike Minecraft's builder, which keeps them for
     * the built type.
     */
    public Builder<T> m_20702_(int range) { return this; }
    public Builder<T> m_20717_(int interval) { return this; }
    public EntityType<T> m_20712_(String id) { return type; }

    public Builder<T> m_20699_(float width, float height) {
      type.width = width;
      type.height = height;
      return this;
    }
  }
}
