/*
 * Binds a layout rooted in a NestedScrollView that holds a RecyclerView, a Lottie animation view,
 * a title TextView and an ImageButton. inflate builds the tree and passes its root to bind, which
 * looks up the four children by ID in field order. bind stops at the first missing child with a
 * NullPointerException naming it. The root is exposed twice, through getRoot and through
 * scrollViewContainer, as the same instance.
 */
package com.evtetec.wdpro.mmdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.mmdp.R;

public final class MmdpLandingFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView featureListRecyclerView;

  @NonNull
  public final LottieAnimationView landingLottieAnimationView;

  @NonNull
  public final TextView landingTitleTv;

  @NonNull
  public final ImageButton mmdpLandingCancelImg;

  /**
   * Holds the very object that getRoot returns; bind fills it by casting the root, not by an ID
   * lookup.
   */
  @NonNull
  public final NestedScrollView scrollViewContainer;

  private MmdpLandingFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView featureListRecyclerView,
      @NonNull LottieAnimationView landingLottieAnimationView, @NonNull TextView landingTitleTv,
      @NonNull ImageButton mmdpLandingCancelImg, @NonNull NestedScrollView scrollViewContainer) {
    this.rootView = rootView;
    this.featureListRecyclerView = featureListRecyclerView;
    this.landingLottieAnimationView = landingLottieAnimationView;
    this.landingTitleTv = landingTitleTv;
    this.mmdpLandingCancelImg = mmdpLandingCancelImg;
    this.scrollViewContainer = scrollViewContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MmdpLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is made detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmdpLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind expects. A true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.mmdp_landing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmdpLandingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported: if both the RecyclerView and the title are
      // missing, the message names featureListRecyclerView.
      id = R.id.featureListRecyclerView;
      RecyclerView featureListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featureListRecyclerView == null) {
        break missingId;
      }

      id = R.id.landingLottieAnimationView;
      LottieAnimationView landingLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (landingLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.landingTitleTv;
      TextView landingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (landingTitleTv == null) {
        break missingId;
      }

      id = R.id.mmdpLandingCancelImg;
      ImageButton mmdpLandingCancelImg = ViewBindings.findChildViewById(rootView, id);
      if (mmdpLandingCancelImg == null) {
        break missingId;
      }

      // The root's own ID is not searched for; the root is reused as this field, so a root that is
      // not a NestedScrollView fails here with ClassCastException.
      NestedScrollView scrollViewContainer = (NestedScrollView) rootView;

      return new MmdpLandingFragmentBinding((NestedScrollView) rootView, featureListRecyclerView,
          landingLottieAnimationView, landingTitleTv, mmdpLandingCancelImg, scrollViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
