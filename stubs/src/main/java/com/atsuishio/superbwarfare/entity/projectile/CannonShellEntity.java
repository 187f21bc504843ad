// Stand-in for Superb Warfare's CannonShellEntity.
package com.atsuishio.superbwarfare.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class CannonShellEntity extends Projectile {
  private Type type;

  public CannonShellEntity(EntityType<? extends CannonShellEntity> type, Level level) { super(type, level); }
  public void setType(Type type) { this.type = type; }
  public void releaseClusterMunitions(Entity shooter) { m_146870_(); }
  protected void m_7378_(CompoundTag compound) { }
  protected void m_7380_(CompoundTag compound) { }

  public void m_8119_() {
    super.m_8119_();
    boolean rising = m_20184_().f_82480_ > 0;
    m_6478_(MoverType.SELF, m_20184_());
    m_20256_(m_20184_().m_82520_(0, -0.05, 0));
    if (type == Type.CM && rising && m_20184_().f_82480_ <= 0) releaseClusterMunitions(m_19749_());
  }

  public enum Type { CM }
}
