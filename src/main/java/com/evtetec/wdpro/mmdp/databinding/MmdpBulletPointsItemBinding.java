/*
 * Binds the mmdp_bullet_points_item layout, a LinearLayout holding one TextView. bind looks that
 * TextView up by ID and builds the binding only if it is found. Otherwise it throws a
 * NullPointerException naming landingFeatureItemTitle.
 */
package com.evtetec.wdpro.mmdp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.mmdp.R;

public final class MmdpBulletPointsItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView landingFeatureItemTitle;

  private MmdpBulletPointsItemBinding(LinearLayout rootView,
      TextView landingFeatureItemTitle) {
    this.rootView = rootView;
    this.landingFeatureItemTitle = landingFeatureItemTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MmdpBulletPointsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MmdpBulletPointsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and the optional addView that follows does the
    // attaching.
    View root = inflater.inflate(R.layout.mmdp_bullet_points_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MmdpBulletPointsItemBinding bind(View rootView) {
    // With a single lookup, id can only be landingFeatureItemTitle when the error path runs.
    int id;
    missingId: {
      id = R.id.landingFeatureItemTitle;
      TextView landingFeatureItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (landingFeatureItemTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new MmdpBulletPointsItemBinding((LinearLayout) rootView, landingFeatureItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
