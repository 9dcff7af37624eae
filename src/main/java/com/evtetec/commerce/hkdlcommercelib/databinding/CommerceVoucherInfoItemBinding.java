/*
 * Maps the commerce_voucher_info_item layout to typed fields: a LinearLayout root whose
 * descendants include a header container, an icon, a title, a label and a RecyclerView. inflate
 * passes the root to bind, which resolves the five ids in order. It either returns a complete
 * binding or throws a NullPointerException naming the first missing id.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceVoucherInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A list nested inside this layout; it is found like any other child, and this class sets no
   * adapter on it.
   */
  @NonNull
  public final RecyclerView checkboxRecyclerView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout voucherHeaderContainer;

  /**
   * Private; every instance comes from bind with all six references set.
   */
  private CommerceVoucherInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView checkboxRecyclerView, @NonNull ImageView icon, @NonNull TextView label,
      @NonNull TextView title, @NonNull LinearLayout voucherHeaderContainer) {
    this.rootView = rootView;
    this.checkboxRecyclerView = checkboxRecyclerView;
    this.icon = icon;
    this.label = label;
    this.title = title;
    this.voucherHeaderContainer = voucherHeaderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceVoucherInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceVoucherInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is this layout's LinearLayout; parent only contributes
    // layout params, and attaching afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.commerce_voucher_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order below decides the reported id: with icon and title both missing, the exception names
   * icon.
   */
  @NonNull
  public static CommerceVoucherInfoItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.checkboxRecyclerView;
      RecyclerView checkboxRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRecyclerView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voucherHeaderContainer;
      LinearLayout voucherHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherHeaderContainer == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout, and any other root type throws
      // ClassCastException.
      return new CommerceVoucherInfoItemBinding((LinearLayout) rootView, checkboxRecyclerView, icon,
          label, title, voucherHeaderContainer);
    }
    // Looks up the name of the id the failed check left behind, for example package:id/title when
    // only title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
