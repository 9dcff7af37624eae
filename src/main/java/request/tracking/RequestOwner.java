package request.tracking;

import java.util.Set;

/**
 * Exposes the set of {@link com.bumptech.glide.p_2} instances related to the implementer.
 */
public interface RequestOwner {
  /**
   * Implementers decide which instances this set holds and whether it changes after being
   * returned.
   */
  Set<com.bumptech.glide.p_2> getTargets();
}
