/*
 * Binds the one required placeholder ImageView of the asset view layout. bind finds that child by
 * ID under a given root and throws if it is missing. inflate adds the layout into a parent and
 * then binds the parent itself.
 */
package com.evtetec.wdpro.ma.support.assets.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evtetec.wdpro.ma.support.assets.R;

public final class ViewMaAssetViewBinding implements ViewBinding {
  private final View rootView;

  public final ImageView placeholderImageView;

  private ViewMaAssetViewBinding(View rootView, ImageView placeholderImageView) {
    this.rootView = rootView;
    this.placeholderImageView = placeholderImageView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks the ID up among the descendants of rootView; a missing view produces the full resource
   * name in the message instead of the numeric ID.
   */
  public static ViewMaAssetViewBinding bind(View rootView) {
    int id = R.id.placeholderImageView;
    ImageView placeholderImageView = ViewBindings.findChildViewById(rootView, id);
    if (placeholderImageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewMaAssetViewBinding(rootView, placeholderImageView);
  }

  public static ViewMaAssetViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected because the layout is attached to it and it becomes the root view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated layout to it, so bind then
    // searches the parent's descendants.
    inflater.inflate(R.layout.view_ma_asset_view, parent);
    return bind(parent);
  }
}
