// Stand-in for Superb Warfare's ParticleTool.
package com.atsuishio.superbwarfare.tools;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class ParticleTool {
  /**
   * Only records the position and ignores the other arguments, unlike the mod's tool, which sends
   * the particles to players.
   */
  public static void sendParticle(ServerLevel level, ParticleOptions particle, double x, double y, double z, int count,
      double xOffset, double yOffset, double zOffset, double speed, boolean force) {
    level.particles.add(new Vec3(x, y, z));
  }

  public static void spawnMediumExplosionParticles(ServerLevel level, Vec3 pos) { level.particles.add(pos); }
  public static void spawnSmallExplosionParticles(ServerLevel level, Vec3 pos) { level.particles.add(pos); }
}
