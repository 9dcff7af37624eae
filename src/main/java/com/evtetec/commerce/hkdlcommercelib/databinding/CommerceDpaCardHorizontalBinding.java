/*
 * Wraps the commerce_dpa_card_horizontal layout, whose root is a BaseCard, and keeps typed
 * references to its image view and four TextViews. inflate creates the tree from the layout
 * resource, optionally adds it to a parent, and hands it to bind; bind can also be called on a
 * view that was inflated elsewhere. bind looks children up in a fixed order and either returns a
 * holder whose views are all non-null or throws naming the first missing one.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.wdpro.support.views.flipcard.BaseCard;

public final class CommerceDpaCardHorizontalBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * BaseCard.
   */
  @NonNull
  private final BaseCard rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPackages;

  @NonNull
  public final TextView tvPrice;

  private CommerceDpaCardHorizontalBinding(@NonNull BaseCard rootView,
      @NonNull ImageView imageView, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvPackages, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPackages = tvPackages;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public BaseCard getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceDpaCardHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceDpaCardHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_dpa_card_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommerceDpaCardHorizontalBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the exception can name the missing one.
    int id;
    // Checks run imageView, tvLocation, tvName, tvPackages, tvPrice; if both tvName and tvPrice
    // are missing, only tvName is reported because the first break ends the search.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPackages;
      TextView tvPackages = ViewBindings.findChildViewById(rootView, id);
      if (tvPackages == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a BaseCard, so
      // bind works only on views whose root matches this layout's root type.
      return new CommerceDpaCardHorizontalBinding((BaseCard) rootView, imageView, tvLocation,
          tvName, tvPackages, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
