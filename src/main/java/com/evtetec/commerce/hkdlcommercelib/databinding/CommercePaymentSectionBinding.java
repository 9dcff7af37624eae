/*
 * Binds the payment section layout, exposing a RecyclerView, a separator view and a name TextView
 * under a LinearLayout root. Both inflate overloads create the root from
 * R.layout.commerce_payment_section and hand it to bind. bind resolves the children in the order
 * rvPayments, topSeparator, tvName and constructs the instance only if all three resolved.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommercePaymentSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPayments;

  /**
   * Typed as a plain View, so any kind of view with this ID satisfies the lookup.
   */
  @NonNull
  public final View topSeparator;

  @NonNull
  public final TextView tvName;

  private CommercePaymentSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPayments, @NonNull View topSeparator, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rvPayments = rvPayments;
    this.topSeparator = topSeparator;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommercePaymentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommercePaymentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; the parent only supplies layout params, and the addView
    // below attaches when requested.
    View root = inflater.inflate(R.layout.commerce_payment_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommercePaymentSectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A break leaves this block with id holding the ID whose lookup returned null, skipping the
    // constructor.
    missingId: {
      id = R.id.rvPayments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.topSeparator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new CommercePaymentSectionBinding((LinearLayout) rootView, rvPayments, topSeparator,
          tvName);
    }
    // For example, if rvPayments exists but topSeparator does not, the message names the
    // topSeparator resource, and tvName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
