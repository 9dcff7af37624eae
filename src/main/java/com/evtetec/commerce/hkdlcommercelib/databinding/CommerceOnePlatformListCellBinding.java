/*
 * Wraps one product cell in a list: image, name, description, price, unit, a discount badge, and
 * two select controls under a LinearLayout root. Both inflate overloads end in bind, which looks
 * up nine children in a fixed order and reuses the root as a tenth field, viewContainer. It builds
 * the instance only when every lookup succeeds. Otherwise it throws a NullPointerException naming
 * the first missing id, so the cell layout must keep all nine ids with matching view types.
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
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayout;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class CommerceOnePlatformListCellBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Custom layout type; bind casts the found view to it, so a view of another type with this id
   * throws ClassCastException rather than the missing-view error.
   */
  public final ImageStyleTextLayout discount;

  public final ImageView imageView;

  public final TextView productDesc;

  public final LinearLayout productLayout;

  public final TextView productName;

  public final TextView productPrice;

  public final TextView productUnit;

  /**
   * Button type from the support views library, checked through the same cast as the discount
   * badge.
   */
  public final HyperionButton selectButton;

  public final ImageView selectButtonAdd;

  /**
   * Same object as rootView and getRoot(), taken from the root rather than looked up.
   */
  public final LinearLayout viewContainer;

  private CommerceOnePlatformListCellBinding(LinearLayout rootView,
      ImageStyleTextLayout discount, ImageView imageView,
      TextView productDesc, LinearLayout productLayout,
      TextView productName, TextView productPrice, TextView productUnit,
      HyperionButton selectButton, ImageView selectButtonAdd,
      LinearLayout viewContainer) {
    this.rootView = rootView;
    this.discount = discount;
    this.imageView = imageView;
    this.productDesc = productDesc;
    this.productLayout = productLayout;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productUnit = productUnit;
    this.selectButton = selectButton;
    this.selectButtonAdd = selectButtonAdd;
    this.viewContainer = viewContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommerceOnePlatformListCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceOnePlatformListCellBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException before
    // bind.
    View root = inflater.inflate(R.layout.commerce_one_platform_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is discount, imageView, productDesc, productLayout, productName, productPrice,
   * productUnit, selectButton, selectButtonAdd; if productPrice and selectButton are both absent,
   * the message names productPrice.
   */
  public static CommerceOnePlatformListCellBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.discount;
      ImageStyleTextLayout discount = (ImageStyleTextLayout) ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.productDesc;
      TextView productDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productDesc == null) {
        break missingId;
      }

      id = R.id.productLayout;
      LinearLayout productLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productUnit;
      TextView productUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productUnit == null) {
        break missingId;
      }

      id = R.id.selectButton;
      HyperionButton selectButton = (HyperionButton) ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.selectButtonAdd;
      ImageView selectButtonAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectButtonAdd == null) {
        break missingId;
      }

      // No lookup, so this step cannot break out of the block; it follows the last required child,
      // selectButtonAdd.
      LinearLayout viewContainer = (LinearLayout) rootView;

      return new CommerceOnePlatformListCellBinding((LinearLayout) rootView, discount, imageView,
          productDesc, productLayout, productName, productPrice, productUnit, selectButton,
          selectButtonAdd, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
