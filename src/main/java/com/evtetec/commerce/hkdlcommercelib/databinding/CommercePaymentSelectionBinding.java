/*
 * Binds the payment selection screen, a toolbar and a payment RecyclerView under a LinearLayout
 * root, to typed fields. Both inflate overloads create the root and pass it to bind. bind looks up
 * the list first, then the toolbar, and constructs the instance only when both are found;
 * otherwise it throws, naming the missing ID.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;

public final class CommercePaymentSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPaymentList;

  @NonNull
  public final HKDLToolbar toolbar;

  private CommercePaymentSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPaymentList, @NonNull HKDLToolbar toolbar) {
    this.rootView = rootView;
    this.rvPaymentList = rvPaymentList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommercePaymentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommercePaymentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, so bind always gets this layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.commerce_payment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommercePaymentSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.rvPaymentList;
      RecyclerView rvPaymentList = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HKDLToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new CommercePaymentSelectionBinding((LinearLayout) rootView, rvPaymentList, toolbar);
    }
    // For example, a layout lacking the list fails on R.id.rvPaymentList, and the toolbar lookup
    // never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
