/*
 * Binds the mmdp_change_design_activity layout: a FrameLayout root holding an overlay background
 * view and a MmdpChangeThemeBottomSheet. inflate builds the tree and calls bind. bind finds
 * changeDesignOverlayBackground and then designList by ID and throws a NullPointerException with
 * the resource name of the first one missing.
 */
package com.evtetec.wdpro.mmdp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evtetec.wdpro.mmdp.R;
import com.evtetec.wdpro.mmdp.changetheme.custom.MmdpChangeThemeBottomSheet;

public final class MmdpChangeDesignActivityBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Held as a plain View, so only View methods are available on the overlay without a further
   * cast.
   */
  public final View changeDesignOverlayBackground;

  public final MmdpChangeThemeBottomSheet designList;

  private MmdpChangeDesignActivityBinding(FrameLayout rootView,
      View changeDesignOverlayBackground,
      MmdpChangeThemeBottomSheet designList) {
    this.rootView = rootView;
    this.changeDesignOverlayBackground = changeDesignOverlayBackground;
    this.designList = designList;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MmdpChangeDesignActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MmdpChangeDesignActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching, if requested, happens through the addView call below.
    View root = inflater.inflate(R.layout.mmdp_change_design_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MmdpChangeDesignActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.changeDesignOverlayBackground;
      // findChildViewById infers its return type from the assignment, so a view whose type in the
      // layout differs from the declared type fails with ClassCastException, not with null.
      View changeDesignOverlayBackground = ViewBindings.findChildViewById(rootView, id);
      if (changeDesignOverlayBackground == null) {
        break missingId;
      }

      id = R.id.designList;
      MmdpChangeThemeBottomSheet designList = ViewBindings.findChildViewById(rootView, id);
      if (designList == null) {
        break missingId;
      }

      // Both children have been found by this point; only the root cast to FrameLayout can still
      // fail.
      return new MmdpChangeDesignActivityBinding((FrameLayout) rootView,
          changeDesignOverlayBackground, designList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
