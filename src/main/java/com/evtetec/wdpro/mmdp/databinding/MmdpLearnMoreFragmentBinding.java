/*
 * Binds a layout with a NestedScrollView root holding an MmdpLottieVideoView and a RecyclerView.
 * inflate creates the tree and hands the root to bind, which finds both children by ID. bind
 * returns them in a holder of final fields, or fails with a NullPointerException that names the
 * first missing ID.
 */
package com.evtetec.wdpro.mmdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.mmdp.R;
import com.evtetec.wdpro.mmdp.common.custom_views.lottie_video.MmdpLottieVideoView;

public final class MmdpLearnMoreFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found under the ID lottie_video_view, so the field name differs from the resource entry name
   * that an error message would show.
   */
  @NonNull
  public final MmdpLottieVideoView lottieVideoView;

  @NonNull
  public final RecyclerView recyclerView;

  private MmdpLearnMoreFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MmdpLottieVideoView lottieVideoView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.lottieVideoView = lottieVideoView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MmdpLearnMoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmdpLearnMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root; attaching is done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mmdp_learn_more_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmdpLearnMoreFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lottie_video_view;
      MmdpLottieVideoView lottieVideoView = ViewBindings.findChildViewById(rootView, id);
      if (lottieVideoView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MmdpLearnMoreFragmentBinding((NestedScrollView) rootView, lottieVideoView,
          recyclerView);
    }
    // Converts the stored ID to a name such as package:id/recyclerView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
