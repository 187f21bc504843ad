// Stand-in for GeckoLib's AnimationProcessor.
package software.bernie.geckolib.core.animation;

import java.util.*;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class AnimationProcessor {
  private final Map<String, CoreGeoBone> bones = new HashMap<>();
  public void registerGeoBone(String name, CoreGeoBone bone) { bones.put(name, bone); }
  public CoreGeoBone getBone(String name) { return bones.get(name); }
}
