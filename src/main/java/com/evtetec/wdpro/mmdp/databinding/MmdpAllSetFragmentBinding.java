/*
 * Gives typed access to the video view and list inside the mmdp_all_set_fragment layout, whose
 * root is a NestedScrollView. inflate produces the tree and passes it to bind. bind fetches
 * lottie_video_view and then recyclerView, and fails fast with a NullPointerException naming the
 * first ID it cannot find.
 */
package com.evtetec.wdpro.mmdp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.mmdp.R;
import com.evtetec.wdpro.mmdp.common.custom_views.lottie_video.MmdpLottieVideoView;

public final class MmdpAllSetFragmentBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final MmdpLottieVideoView lottieVideoView;

  public final RecyclerView recyclerView;

  private MmdpAllSetFragmentBinding(NestedScrollView rootView,
      MmdpLottieVideoView lottieVideoView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.lottieVideoView = lottieVideoView;
    this.recyclerView = recyclerView;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static MmdpAllSetFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MmdpAllSetFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding manually lets the same path serve both the
    // attached and the detached case.
    View root = inflater.inflate(R.layout.mmdp_all_set_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MmdpAllSetFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      // The video view is checked first, so if both views are absent the error names
      // lottie_video_view.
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

      // The root cast happens only after both lookups succeed, so a missing child is reported
      // before any ClassCastException from a wrong root type.
      return new MmdpAllSetFragmentBinding((NestedScrollView) rootView, lottieVideoView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
