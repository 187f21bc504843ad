// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.BooleanSupplier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
  public final List<Vec3> particles = new ArrayList<>();

  public ServerLevel() { super(false); }

  public Entity m_8791_(UUID uuid) {
    return entities.stream().filter(entity -> entity.m_20148_().equals(uuid)).findFirst().orElse(null);
  }

  /**
   * Ticks only entities, while Minecraft's also advances time, weather and chunks.
   */
  public void m_8793_(BooleanSupplier hasTimeLeft) {
    for (Entity entity : List.copyOf(entities)) {
      if (!entity.m_213877_()) entity.m_8119_();
    }
  }
}
