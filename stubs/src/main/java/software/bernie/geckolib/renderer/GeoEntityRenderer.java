// Stand-in for GeckoLib's GeoEntityRenderer: draws nothing.
package software.bernie.geckolib.renderer;

import java.io.*;
import com.google.gson.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoEntity> extends EntityRenderer<T> {
  private final GeoModel<T> model;
  private ResourceLocation baked;

  public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
    super(context);
    this.model = model;
  }

  public GeoModel<T> getGeoModel() { return model; }

  public void render(T entity) {
    ResourceLocation geo = model.getModelResource(entity);
    if (!geo.equals(baked)) {
      // Reads from the system classpath, while GeckoLib loads geo files through Minecraft's
      // resources.
      try (Reader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream("assets/" + geo.namespace() + "/" + geo.path()))) {
        JsonObject geometry = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
        geometry.getAsJsonArray("bones").forEach(bone -> model.getAnimationProcessor().registerGeoBone(bone.getAsJsonObject().get("name").getAsString(), new Bone()));
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
      baked = geo;
    }
    // GeckoLib passes the entity's numeric id here, not its hash code.
    model.setCustomAnimations(entity, entity.hashCode(), new AnimationState<>());
  }

  private static class Bone implements CoreGeoBone {
    private boolean hidden;
    public void setHidden(boolean hidden) { this.hidden = hidden; }
    public boolean isHidden() { return hidden; }
  }
}
