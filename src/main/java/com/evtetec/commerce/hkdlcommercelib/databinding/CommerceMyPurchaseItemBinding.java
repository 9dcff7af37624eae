/*
 * Wraps one purchase list item: an image, name, description and location texts, and a top
 * separator under a LinearLayout root. Both inflate overloads end in bind, which looks up five
 * children in order and builds the instance only when all are found. Because each row's views are
 * fixed at bind time, a list adapter can keep one binding per row and set its texts repeatedly.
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

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceMyPurchaseItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageView;

  public final TextView tvDescription;

  public final TextView tvLocation;

  public final TextView tvName;

  /**
   * Kept as a plain View, so bind applies no cast and any view type with this id is accepted.
   */
  public final View vSeparatorTop;

  private CommerceMyPurchaseItemBinding(LinearLayout rootView,
      ImageView imageView, TextView tvDescription, TextView tvLocation,
      TextView tvName, View vSeparatorTop) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvDescription = tvDescription;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.vSeparatorTop = vSeparatorTop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root receives no layout parameters from a container; a list row inflated
   * this way may not size itself as it would inside the list.
   */
  public static CommerceMyPurchaseItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceMyPurchaseItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_my_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceMyPurchaseItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vSeparatorTop;
      // The last of the five checks, so it is reported only when the image and all three texts
      // were found.
      View vSeparatorTop = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorTop == null) {
        break missingId;
      }

      return new CommerceMyPurchaseItemBinding((LinearLayout) rootView, imageView, tvDescription,
          tvLocation, tvName, vSeparatorTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
