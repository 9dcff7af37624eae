/*
 * Holds typed references to the views of the commerce_order_detail_item layout, so callers can
 * fill in a product row without repeated lookups. inflate builds the layout and passes its root to
 * bind. bind finds all eight child views by id and fails fast, naming the first one that is
 * absent. The root must be a ConstraintLayout because bind casts it. The fields are final and set
 * once in the private constructor, so a binding stays tied to one view tree.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayout;

public final class CommerceOrderDetailItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This is a view class from the shared UI library, but bind requires it exactly like the plain
   * Android views.
   */
  public final ImageStyleTextLayout discount;

  public final TextView price;

  public final TextView productDesc;

  public final LinearLayout productDetailContainer;

  public final ImageView productImage;

  public final TextView productTitle;

  public final TextView productValidDate;

  public final TextView quantity;

  private CommerceOrderDetailItemBinding(ConstraintLayout rootView,
      ImageStyleTextLayout discount, TextView price, TextView productDesc,
      LinearLayout productDetailContainer, ImageView productImage,
      TextView productTitle, TextView productValidDate,
      TextView quantity) {
    this.rootView = rootView;
    this.discount = discount;
    this.price = price;
    this.productDesc = productDesc;
    this.productDetailContainer = productDetailContainer;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.productValidDate = productValidDate;
    this.quantity = quantity;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container. Use the three-argument form when the row goes into a list or group.
   */
  public static CommerceOrderDetailItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceOrderDetailItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and the root is attached by hand below. This way the
    // parent still shapes the layout parameters while attachment follows attachToParent. parent
    // must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.commerce_order_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceOrderDetailItemBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, with id still
    // holding the failing id. For example, if price is absent, id equals R.id.price when the break
    // lands after the block.
    missingId: {
      id = R.id.discount;
      ImageStyleTextLayout discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productDesc;
      TextView productDesc = ViewBindings.findChildViewById(rootView, id);
      if (productDesc == null) {
        break missingId;
      }

      id = R.id.productDetailContainer;
      LinearLayout productDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (productDetailContainer == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.productValidDate;
      TextView productValidDate = ViewBindings.findChildViewById(rootView, id);
      if (productValidDate == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root raises
      // ClassCastException here rather than the missing-view error.
      return new CommerceOrderDetailItemBinding((ConstraintLayout) rootView, discount, price,
          productDesc, productDetailContainer, productImage, productTitle, productValidDate,
          quantity);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
