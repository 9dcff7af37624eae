/*
 * Wraps the commerce_voucher_manual layout, whose root is a NestedScrollView rather than a
 * LinearLayout, so getRoot and the cast in bind use that type. Both inflate overloads end in bind,
 * which looks up six ids in order and builds the binding only when all are present. The first
 * missing id is reported in a NullPointerException. The fields are final and never reassigned.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceVoucherManualBinding implements ViewBinding {
  /**
   * bind casts its argument to NestedScrollView, so the layout's top view must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout helpLinkContainer;

  @NonNull
  public final TextView helpLinkLabel;

  @NonNull
  public final LinearLayout manualInputContainer;

  /**
   * A list held inside the scrolling root, which this class only exposes.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private; instances exist only after every lookup in bind has succeeded.
   */
  private CommerceVoucherManualBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout helpLinkContainer, @NonNull TextView helpLinkLabel,
      @NonNull LinearLayout manualInputContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.helpLinkContainer = helpLinkContainer;
    this.helpLinkLabel = helpLinkLabel;
    this.manualInputContainer = manualInputContainer;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceVoucherManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceVoucherManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root equal to the NestedScrollView that bind expects.
    // parent only supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.commerce_voucher_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order fixes which id is reported: with helpLinkLabel and subtitle both missing,
   * helpLinkLabel is named.
   */
  @NonNull
  public static CommerceVoucherManualBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.helpLinkContainer;
      LinearLayout helpLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpLinkContainer == null) {
        break missingId;
      }

      id = R.id.helpLinkLabel;
      TextView helpLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (helpLinkLabel == null) {
        break missingId;
      }

      id = R.id.manualInputContainer;
      LinearLayout manualInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (manualInputContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all six child views found; a root of another type throws
      // ClassCastException here.
      return new CommerceVoucherManualBinding((NestedScrollView) rootView, helpLinkContainer,
          helpLinkLabel, manualInputContainer, recyclerView, subtitle, title);
    }
    // Resolves the id left by the failed lookup to its full name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
