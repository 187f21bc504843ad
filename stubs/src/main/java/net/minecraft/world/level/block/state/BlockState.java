// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class BlockState {
  /**
   * Fixed 0.6 for every block, while Forge gives each block its own friction.
   */
  public float getFriction(Level level, BlockPos pos, Entity entity) { return 0.6f; }
}
