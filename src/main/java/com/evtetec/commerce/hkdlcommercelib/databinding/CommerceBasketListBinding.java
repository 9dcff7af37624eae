/*
 * Maps the commerce_basket_list layout into one holder of nine children. inflate produces the view
 * tree, and bind walks the ids in field order, stopping at the first absent one. Two of them,
 * emptyView and loCheckout, are included layouts: each is found as a plain View and then wrapped
 * by its own binding class's bind. Callers therefore reach the empty state and checkout footer
 * through nested bindings. The remaining seven fields, such as loMissingItems with imgAlert and
 * its two text views, the scroll view and the list, hold the views themselves.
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;

public final class CommerceBasketListBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Nested binding over the included empty-state layout, built from the View found under
   * R.id.emptyView.
   */
  public final CommerceEmptyViewBinding emptyView;

  public final ImageView imgAlert;

  /**
   * Nested binding built from the View found under R.id.loCheckout, wrapping the checkout footer
   * include.
   */
  public final CommerceCheckoutFooterBinding loCheckout;

  public final LinearLayout loMissingItems;

  public final NestedScrollView nestedScrollView;

  public final RecyclerView recyclerView;

  public final HKDLToolbar toolBar;

  public final TextView tvMissingItems;

  public final TextView tvViewMissingItems;

  private CommerceBasketListBinding(LinearLayout rootView,
      CommerceEmptyViewBinding emptyView, ImageView imgAlert,
      CommerceCheckoutFooterBinding loCheckout, LinearLayout loMissingItems,
      NestedScrollView nestedScrollView, RecyclerView recyclerView,
      HKDLToolbar toolBar, TextView tvMissingItems,
      TextView tvViewMissingItems) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imgAlert = imgAlert;
    this.loCheckout = loCheckout;
    this.loMissingItems = loMissingItems;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvMissingItems = tvMissingItems;
    this.tvViewMissingItems = tvViewMissingItems;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommerceBasketListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceBasketListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. With false, the parent, which may be null,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.commerce_basket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceBasketListBinding bind(View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Order decides the error message: if both imgAlert and tvMissingItems are absent, the message
    // names imgAlert because it is checked first.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so it executes even if a later
      // lookup in this block then fails.
      CommerceEmptyViewBinding binding_emptyView = CommerceEmptyViewBinding.bind(emptyView);

      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.loCheckout;
      View loCheckout = ViewBindings.findChildViewById(rootView, id);
      if (loCheckout == null) {
        break missingId;
      }
      // Same pattern as emptyView: the footer's View is found first and then wrapped by its own
      // binding.
      CommerceCheckoutFooterBinding binding_loCheckout = CommerceCheckoutFooterBinding.bind(loCheckout);

      id = R.id.loMissingItems;
      LinearLayout loMissingItems = ViewBindings.findChildViewById(rootView, id);
      if (loMissingItems == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      HKDLToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvMissingItems;
      TextView tvMissingItems = ViewBindings.findChildViewById(rootView, id);
      if (tvMissingItems == null) {
        break missingId;
      }

      id = R.id.tvViewMissingItems;
      TextView tvViewMissingItems = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMissingItems == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new CommerceBasketListBinding((LinearLayout) rootView, binding_emptyView, imgAlert,
          binding_loCheckout, loMissingItems, nestedScrollView, recyclerView, toolBar,
          tvMissingItems, tvViewMissingItems);
    }
    // Converts the failing id into its resource name so the message identifies which layout child
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
