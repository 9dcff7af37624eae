/*
 * Holds typed references into the commerce_dpa_card_vertical layout: a LinearLayout root, a
 * CardView, and the image and text views inside it. The two inflate overloads build the tree and
 * delegate to bind, which is also the entry point for a view inflated elsewhere. bind resolves the
 * six required children in declaration order and throws a NullPointerException naming the first
 * one it cannot find, so a holder exists only when all six are present.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceDpaCardVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * card is looked up like the other children, among the root's descendants, so it must sit below
   * the LinearLayout root rather than be the root itself.
   */
  @NonNull
  public final CardView card;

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

  private CommerceDpaCardVerticalBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageView imageView, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvPackages, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.card = card;
    this.imageView = imageView;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPackages = tvPackages;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceDpaCardVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams; use the
    // three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceDpaCardVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_dpa_card_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommerceDpaCardVerticalBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the exception can name the missing one.
    int id;
    // Lookups run card, imageView, tvLocation, tvName, tvPackages, tvPrice; each found view is
    // typed by its local variable, so an id that belongs to a view of another class gives a
    // ClassCastException rather than the missing-view message.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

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

      return new CommerceDpaCardVerticalBinding((LinearLayout) rootView, card, imageView, tvLocation,
          tvName, tvPackages, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
