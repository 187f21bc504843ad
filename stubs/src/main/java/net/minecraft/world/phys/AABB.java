// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

public class AABB {
  public final double f_82289_, f_82292_;
  /**
   * Keeps only the Y bounds, while Minecraft's box also keeps X and Z.
   */
  public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) { f_82289_ = minY; f_82292_ = maxY; }
}
