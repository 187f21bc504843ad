// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
  public int f_19797_;
  protected final RandomSource f_19796_ = new RandomSource();
  protected final SynchedEntityData f_19804_ = new SynchedEntityData();
  public double f_19854_, f_19855_, f_19856_;
  private final EntityType<?> type;
  private final Level level;
  private final UUID uuid = UUID.randomUUID();
  private Vec3 position = Vec3.f_82478_, deltaMovement = Vec3.f_82478_;
  private AABB boundingBox;
  private boolean onGround, removed;

  public Entity(EntityType<?> type, Level level) {
    this.type = type;
    this.level = level;
    m_8097_();
    m_6210_();
  }

  protected void m_8097_() { }

  /**
   * Only records the previous position and counts the tick. Minecraft's base tick also handles
   * fire, water and more.
   */
  public void m_8119_() {
    f_19854_ = m_20185_();
    f_19855_ = m_20186_();
    f_19856_ = m_20189_();
    f_19797_++;
  }

  public EntityType<?> m_6095_() { return type; }
  public Level m_9236_() { return level; }
  public UUID m_20148_() { return uuid; }
  public Vec3 m_20184_() { return deltaMovement; }
  public void m_20256_(Vec3 motion) { deltaMovement = motion; }
  public Vec3 m_20182_() { return position; }
  public double m_20185_() { return position.f_82479_; }
  public double m_20186_() { return position.f_82480_; }
  public double m_20189_() { return position.f_82481_; }
  public AABB m_20191_() { return boundingBox; }
  public boolean m_20096_() { return onGround; }
  public boolean m_213877_() { return removed; }

  public void m_6034_(double x, double y, double z) {
    position = new Vec3(x, y, z);
    m_6210_();
  }

  public void m_6210_() {
    double half = type.width / 2;
    boundingBox = new AABB(m_20185_() - half, m_20186_(), m_20189_() - half, m_20185_() + half, m_20186_() + type.height, m_20189_() + half);
  }

  /**
   * Stops only at the flat floor at Level.GROUND_Y when moving down. Minecraft's move collides
   * with blocks and other shapes.
   */
  public void m_6478_(MoverType mover, Vec3 delta) {
    double y = m_20186_() + delta.f_82480_;
    onGround = delta.f_82480_ < 0 && y <= Level.GROUND_Y;
    m_6034_(m_20185_() + delta.f_82479_, onGround ? Level.GROUND_Y : y, m_20189_() + delta.f_82481_);
  }

  public void m_20314_(double x, double y, double z) {
    if (y < Level.GROUND_Y) m_20256_(new Vec3(deltaMovement.f_82479_, 0.1, deltaMovement.f_82481_));
  }

  public BlockPos m_20099_() {
    return new BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(m_20186_() - 0.5), (int) Math.floor(m_20189_()));
  }

  public void m_146870_() {
    removed = true;
    level.entities.remove(this);
  }
}
