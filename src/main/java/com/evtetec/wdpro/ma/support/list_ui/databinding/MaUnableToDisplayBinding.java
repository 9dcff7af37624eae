/*
 * Holds typed references to the two children of the ma_unable_to_display layout, a description
 * TextView and an MAAssetView icon, under a LinearLayout root. inflate creates the view and passes
 * it to bind, which resolves both IDs and only then builds the holder.
 */
package com.evtetec.wdpro.ma.support.list_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.ma.support.assets.view.MAAssetView;
import com.evtetec.wdpro.ma.support.list_ui.R;

public final class MaUnableToDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iconDescription;

  /**
   * Found by ID and assigned as MAAssetView, so a view of another class under this ID throws
   * ClassCastException.
   */
  @NonNull
  public final MAAssetView iconImageView;

  private MaUnableToDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView iconDescription, @NonNull MAAssetView iconImageView) {
    this.rootView = rootView;
    this.iconDescription = iconDescription;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaUnableToDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaUnableToDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; attaching with attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.ma_unable_to_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaUnableToDisplayBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its ID.
    int id;
    missingId: {
      // Looked up first: if both IDs are absent, the exception names iconDescription.
      id = R.id.iconDescription;
      TextView iconDescription = ViewBindings.findChildViewById(rootView, id);
      if (iconDescription == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      MAAssetView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after both lookups, so a missing child is
      // reported before a wrong root class.
      return new MaUnableToDisplayBinding((LinearLayout) rootView, iconDescription, iconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
