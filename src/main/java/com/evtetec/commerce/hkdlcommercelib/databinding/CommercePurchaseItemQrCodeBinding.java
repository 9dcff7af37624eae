/*
 * Wraps the commerce_purchase_item_qr_code layout as typed fields: a LinearLayout root holding a
 * spacer view, a QR image and two text views. Callers either inflate it, which creates the views
 * and hands the root to bind, or call bind on a view tree they already have. bind resolves every
 * child once and only then builds the object, so a returned binding never has a null field.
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

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommercePurchaseItemQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View gapStart;

  @NonNull
  public final ImageView imgQRCode;

  @NonNull
  public final TextView tvGuest;

  @NonNull
  public final TextView tvVID;

  /**
   * Private so that bind is the single way in, which keeps every field non-null after the lookups
   * succeed.
   */
  private CommercePurchaseItemQrCodeBinding(@NonNull LinearLayout rootView, @NonNull View gapStart,
      @NonNull ImageView imgQRCode, @NonNull TextView tvGuest, @NonNull TextView tvVID) {
    this.rootView = rootView;
    this.gapStart = gapStart;
    this.imgQRCode = imgQRCode;
    this.tvGuest = tvGuest;
    this.tvVID = tvVID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommercePurchaseItemQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommercePurchaseItemQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when asked to attach, so the parent only supplies
    // layout params and the view is added below. When attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.commerce_purchase_item_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommercePurchaseItemQrCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.gapStart;
      View gapStart = ViewBindings.findChildViewById(rootView, id);
      if (gapStart == null) {
        break missingId;
      }

      id = R.id.imgQRCode;
      ImageView imgQRCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRCode == null) {
        break missingId;
      }

      id = R.id.tvGuest;
      TextView tvGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvGuest == null) {
        break missingId;
      }

      id = R.id.tvVID;
      TextView tvVID = ViewBindings.findChildViewById(rootView, id);
      if (tvVID == null) {
        break missingId;
      }

      return new CommercePurchaseItemQrCodeBinding((LinearLayout) rootView, gapStart, imgQRCode,
          tvGuest, tvVID);
    }
    // id still holds the lookup that failed. For example, with gapStart and imgQRCode present but
    // tvGuest absent, the message names the tvGuest ID in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
