/*
 * Binds a ConstraintLayout-rooted layout that holds a Lottie animation view, a placeholder
 * ImageView and a video player view. inflate builds the tree and gives its root to bind, which
 * finds the three children by ID and reuses the root as lottieVideoContainerView. bind returns all
 * of them in a holder of final fields. The first missing child ends bind with a
 * NullPointerException naming its ID.
 */
package com.evtetec.wdpro.mmdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.mmdp.R;
import com.evtetec.wdpro.support.widget.video.VideoDisneyView;

public final class MmdpLottieVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Same object as getRoot(); it is set from the root, not found by ID.
   */
  @NonNull
  public final ConstraintLayout lottieVideoContainerView;

  @NonNull
  public final ImageView placeholderView;

  @NonNull
  public final VideoDisneyView videoPlayerView;

  private MmdpLottieVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ConstraintLayout lottieVideoContainerView, @NonNull ImageView placeholderView,
      @NonNull VideoDisneyView videoPlayerView) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieVideoContainerView = lottieVideoContainerView;
    this.placeholderView = placeholderView;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmdpLottieVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmdpLottieVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. With attach false it returns the layout
    // root, which is added to parent below when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mmdp_lottie_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmdpLottieVideoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // Assigning the root does not change id, so a later failure still reports the ID being
      // looked up. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout lottieVideoContainerView = (ConstraintLayout) rootView;

      id = R.id.placeholderView;
      ImageView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.videoPlayerView;
      VideoDisneyView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      return new MmdpLottieVideoViewBinding((ConstraintLayout) rootView, lottieAnimationView,
          lottieVideoContainerView, placeholderView, videoPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
