package request.tracking;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.request.target.Target;

/**
 * Weakly tracks {@link ImageTarget}s and forwards lifecycle events to them.
 *
 */
public final class TargetTracker implements LifecycleListener {
  /**
   * Targets are held weakly, so a target nobody else references drops out without a removeTarget
   * call.
   */
  private final Set<Target<?>> targets =
      Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

  /**
   * Stops tracking all {@link ImageTarget}s.
   */
  public void clearTargets() {
    targets.clear();
  }

  public List<Target<?>> getTargets() {
    // Returns the list from getSnapshot rather than the weak set itself.
    return util.CollectionUtils.getSnapshot(targets);
  }

  /**
   * Adds the given {@link ImageTarget} to be tracked.
   */
  public void addTarget(Target<?> target) {
    targets.add(target);
  }

  /**
   * Stops tracking the given {@link ImageTarget}.
   */
  public void removeTarget(Target<?> target) {
    targets.remove(target);
  }

  @Override
  public void onDestroy() {
    // The lifecycle loops walk getSnapshot's list, not the weak set being iterated.
    for (Target<?> target : util.CollectionUtils.getSnapshot(targets)) {
      target.onDestroy();
    }
  }

  @Override
  public void onStart() {
    for (Target<?> target : util.CollectionUtils.getSnapshot(targets)) {
      target.onStart();
    }
  }

  @Override
  public void onStop() {
    for (Target<?> target : util.CollectionUtils.getSnapshot(targets)) {
      target.onStop();
    }
  }
}
