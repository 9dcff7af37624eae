package request.tracking;

import android.util.Log;

import com.bumptech.glide.request.Request;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A class for tracking, canceling, and restarting in progress, completed, and failed requests.
 *
 */
@Instrumented
public class RequestTracker {
  private static final String TAG = "RequestTracker";

  // Tracked requests are held weakly so that tracking alone does not keep them alive.
  private final Set<Request> requests =
      Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
  // Requests queued to be run again, held strongly until they are started or cleared.
  private final Set<Request> pendingRequests = new HashSet<>();

  private boolean isPaused;

  /**
   * Stops tracking the given request and clears it if it was tracked.
   *
   * <p>Returns true for a null request or a request that was tracked, false otherwise.
   */
  public boolean removeRequest(Request request) {
    if (request == null) {
      return true;
    }
    boolean isOwnedByUs = true;
    boolean isRemoved = requests.remove(request);
    // Both sets must be cleaned. pendingRequests.remove sits left of || so it always runs; swapped
    // with isRemoved, a tracked request would stay pending.
    if (!(pendingRequests.remove(request) || isRemoved)) {
      isOwnedByUs = false;
    }
    if (isOwnedByUs) {
      // Only requests found in one of the sets are cleared; unknown requests are left untouched
      // and reported as false.
      request.clear();
    }
    return isOwnedByUs;
  }

  /**
   * Clears and stops tracking all requests.
   */
  public void clearRequests() {
    // Loops over a snapshot because removeRequest changes the set being walked.
    for (Request request : util.CollectionUtils.getSnapshot(requests)) {
      removeRequest(request);
    }
    pendingRequests.clear();
  }

  /**
   * Pauses tracking and clears every running or complete request, keeping it pending so it can
   * be restarted later.
   */
  public void pauseRequests() {
    isPaused = true;
    for (Request request : util.CollectionUtils.getSnapshot(requests)) {
      if (request.isRunning() || request.isComplete()) {
        request.clear();
        // The pending set holds a strong reference, so a paused request stays alive until resume
        // even though tracking is weak.
        pendingRequests.add(request);
      }
    }
  }

  /**
   * Pauses every running request and keeps it pending; no requests are started until {@link
   * #resumeRequests()} is called.
   */
  public void pauseAllRunning() {
    isPaused = true;

    for (Request request : util.CollectionUtils.getSnapshot(requests)) {
      if (request.isRunning()) {
        // Running requests are paused rather than cleared, unlike pauseRequests.
        request.pause();
        pendingRequests.add(request);
      }
    }
  }

  /**
   * Clears and restarts every request that is neither complete nor cleared.
   *
   * <p>While paused, such requests are cleared and kept pending instead of being started.
   */
  public void restartRequests() {
    for (Request request : util.CollectionUtils.getSnapshot(requests)) {
      // Completed and cleared requests are skipped; anything else, such as a failed request, is
      // cleared and run again.
      if (!request.isComplete() && !request.isCleared()) {
        request.clear();
        if (!isPaused) {
          request.begin();
        } else {
          pendingRequests.add(request);
        }
      }
    }
  }

  /** Resumes tracking and begins every request that is neither complete nor running. */
  public void resumeRequests() {
    // The flag is reset first so requests added during the loop begin at once.
    isPaused = false;
    for (Request request : util.CollectionUtils.getSnapshot(requests)) {
      // Skipping running requests keeps begin from being called twice on the same request.
      if (!request.isComplete() && !request.isRunning()) {
        request.begin();
      }
    }
    // Strong references are dropped once requests are begun; from here they are held only weakly.
    pendingRequests.clear();
  }

  /**
   * Starts tracking the given request.
   *
   * <p>The request is begun right away unless tracking is paused, in which case it is cleared
   * and kept pending.
   */
  public void runRequest(Request request) {
    requests.add(request);
    if (!isPaused) {
      request.begin();
    } else {
      // A request added while paused is cleared and held pending until resumeRequests begins it.
      request.clear();
      if (Log.isLoggable(TAG, Log.VERBOSE)) {
        LogInstrumentation.v(TAG, "Paused, delaying request");
      }
      pendingRequests.add(request);
    }
  }

  @Override
  public String toString() {
    return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + isPaused + "}";
  }
}
