// Stand-in for Superb Warfare's Blu43Entity.
package com.atsuishio.superbwarfare.entity.projectile;

import java.util.UUID;
import com.atsuishio.superbwarfare.init.ModEntities;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Blu43Entity extends Entity {
  private UUID ownerUUID;

  public Blu43Entity(EntityType<Blu43Entity> type, Level level) { super(type, level); }

  public Blu43Entity(LivingEntity owner, Level level) {
    this(ModEntities.BLU_43.get(), level);
    ownerUUID = owner.m_20148_();
  }

  public void setOwnerUUID(UUID ownerUUID) { this.ownerUUID = ownerUUID; }
  public UUID getOwnerUUID() { return ownerUUID; }
}
