package request.tracking;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import target.ImageTarget;

/**
 * Weakly tracks {@link ImageTarget}s and forwards lifecycle events to them.
 *
 */
public final class TargetTracker implements LifecycleListener {
  /**
   * Targets are held weakly, so a target nobody else references drops out without a removeTarget
   * call.
   */
  private final Set<ImageTarget<?>> targets =
      Collections.newSetFromMap(new WeakHashMap<ImageTarget<?>, Boolean>());

  /**
   * Stops tracking all {@link ImageTarget}s.
   */
  public void clearTargets() {
    targets.clear();
  }

  public List<ImageTarget<?>> getTargets() {
    // Returns the list from getSnapshot rather than the weak set itself.
    return util.CollectionUtils.getSnapshot(targets);
  }

  /**
   * Adds the given {@link ImageTarget} to be tracked.
   */
  public void addTarget(ImageTarget<?> target) {
    targets.add(target);
  }

  /**
   * Stops tracking the given {@link ImageTarget}.
   */
  public void removeTarget(ImageTarget<?> target) {
    targets.remove(target);
  }

  @Override
  public void onDestroy() {
    // The lifecycle loops walk getSnapshot's list, not the weak set being iterated.
    for (ImageTarget<?> target : util.CollectionUtils.getSnapshot(targets)) {
      target.onDestroy();
    }
  }

  @Override
  public void onStart() {
    for (ImageTarget<?> target : util.CollectionUtils.getSnapshot(targets)) {
      target.onStart();
    }
  }

  @Override
  public void onStop() {
    for (ImageTarget<?> target : util.CollectionUtils.getSnapshot(targets)) {
      target.onStop();
    }
  }
}
