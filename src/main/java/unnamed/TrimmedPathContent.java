/*
 * Supplies the path for a shape: the current keyframe shape is copied into a reusable Path, set to
 * even-odd fill and trimmed by pathModifier. The result stays cached in pathValid until the shape
 * animation or a registered trim calls onAnimationChanged. That callback clears the cache and asks
 * the host to redraw. setContents wires up the trims and path modifiers found among the earlier
 * contents.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Path content driven by a shape animation; trim paths and path modifiers found among the
 * preceding contents are applied to the resulting path.
 */
public final class TrimmedPathContent implements PathSource, KeyframeListener, DrawContent {
  public final AnimationHost drawable;
  public final ShapeAnimation shapeKeyframes;
  public final Path path = new Path();
  public final TrimPathModifier pathModifier = new TrimPathModifier(12);
  public final boolean hidden;

  public boolean pathValid;

  public TrimmedPathContent(AnimationHost drawable, LayerBase layer, ShapePathSpec model) {
    this.hidden = model.hidden;
    this.drawable = drawable;
    KeyframeValue shapeValue = model.shapeValue;
    ShapeAnimation animation = new ShapeAnimation((List)shapeValue.keyframes);
    this.shapeKeyframes = animation;
    // Registered with the layer and listened to, so that keyframe changes reach
    // onAnimationChanged.
    layer.addAnimation(animation);
    animation.addListener(this);
  }

  @Override
  public Path getPath() {
    if (this.pathValid) {
      KeyframeAnimation animation = shapeKeyframes;
      animation.getClass();
      return this.path;
    }

    final Path path = this.path;
    path.reset();

    // A hidden shape yields an empty path that is cached as valid.
    if (hidden) {
      pathValid = true;
      return this.path;
    }
    final Path shapePath = (Path) this.shapeKeyframes.getValue();
    // A missing keyframe shape returns the empty path without marking it valid, so the next call
    // tries again.
    if (shapePath == null) {
      return path;
    }
    path.set(shapePath);
    path.setFillType(Path.FillType.EVEN_ODD);
    this.pathModifier.applyTrimPath(path);
    this.pathValid = true;

    return path;
  }

  @Override
  public void onAnimationChanged() {
    this.pathValid = false;
    this.drawable.invalidateSelf();
  }

    @SuppressWarnings("unchecked")
    @Override
  public void setContents(List contentsBefore, List targetModels) {
      List<PathModifierContent> trimPathContents = null;
      for (int i = 0; i < contentsBefore.size(); i++) {
          DrawContent content = (DrawContent) contentsBefore.get(i);
          if (content instanceof TrimContent) {
              TrimContent trimPath = (TrimContent) content;
              // Only trims of type 1 feed pathModifier; they also notify this object, so that trim
              // changes invalidate the cached path.
              if (trimPath.type == 1) {
                  ((ArrayList) pathModifier.value).add(trimPath);
                  trimPath.addListener(this);
                  continue;
              }
          }
          if (content instanceof PathModifierContent) {
              if (trimPathContents == null) {
                  trimPathContents = new ArrayList<>();
              }
              PathModifierContent trimPathContent = (PathModifierContent) content;
              trimPathContent.animation.addListener(this);
              trimPathContents.add(trimPathContent);
          }
      }
      // Stays null when no path modifier is found among the earlier contents.
      shapeKeyframes.modifiers = trimPathContents;
  }
}
