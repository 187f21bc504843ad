// Stand-in for GeckoLib's CoreGeoBone.
package software.bernie.geckolib.core.animatable.model;

public interface CoreGeoBone {
  void setHidden(boolean hidden);
  boolean isHidden();
}
