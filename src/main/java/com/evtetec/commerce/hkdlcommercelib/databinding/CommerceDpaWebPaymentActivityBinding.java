/*
 * Wraps the web-payment screen layout, a LinearLayout root with a toolbar and a FrameLayout
 * container, as typed final references; inflate builds the tree and bind checks both children
 * before constructing.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;

public final class CommerceDpaWebPaymentActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HKDLToolbar toolbar;

  /**
   * Typed as FrameLayout, so bind rejects a view of another type carrying this ID with
   * ClassCastException.
   */
  public final FrameLayout webContainer;

  private CommerceDpaWebPaymentActivityBinding(LinearLayout rootView,
      HKDLToolbar toolbar, FrameLayout webContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webContainer = webContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommerceDpaWebPaymentActivityBinding inflate(
      LayoutInflater inflater) {
    // No parent: the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static CommerceDpaWebPaymentActivityBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.commerce_dpa_web_payment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceDpaWebPaymentActivityBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.toolbar;
      HKDLToolbar toolbar = (HKDLToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CommerceDpaWebPaymentActivityBinding((LinearLayout) rootView, toolbar,
          webContainer);
    }
    // id holds whichever of the two IDs failed; toolbar is checked first, so it is named if both
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
