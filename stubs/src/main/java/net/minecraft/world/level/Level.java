// Stand-in for Minecraft's Level: a flat ground at GROUND_Y.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public class Level {
  public static final double GROUND_Y = 64;
  public final boolean f_46443_;
  public final List<Entity> entities = new ArrayList<>();
  public final List<Explosion> explosions = new ArrayList<>();

  public Level(boolean clientSide) { f_46443_ = clientSide; }
  public boolean m_5776_() { return f_46443_; }
  public boolean m_7967_(Entity entity) { return entities.add(entity); }
  /**
   * Checks only the box bottom against the ground and ignores blocks and entities.
   */
  public boolean m_45772_(AABB box) { return box.f_82289_ >= GROUND_Y; }
  public BlockState m_8055_(BlockPos pos) { return new BlockState(); }

  public Player m_46003_(UUID uuid) {
    return (Player) entities.stream().filter(entity -> entity instanceof Player && entity.m_20148_().equals(uuid)).findFirst().orElse(null);
  }

  /**
   * Only records the explosion, unlike Minecraft, which damages blocks and entities.
   */
  public void m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
    explosions.add(new Explosion(source, new Vec3(x, y, z), radius, interaction));
  }

  public enum ExplosionInteraction { NONE, BLOCK }

  public record Explosion(Entity source, Vec3 pos, float radius, ExplosionInteraction interaction) { }
}
