// Stand-in for Minecraft's NoopRenderer.
package net.minecraft.client.renderer.entity;

public class NoopRenderer<T extends net.minecraft.world.entity.Entity> extends EntityRenderer<T> {
  public NoopRenderer(EntityRendererProvider.Context context) { super(context); }
}
