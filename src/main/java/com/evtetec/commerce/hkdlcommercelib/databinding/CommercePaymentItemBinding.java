/*
 * Binds the payment item layout, a card, an image and a text view under a LinearLayout root, to
 * typed fields. Both inflate overloads create the root and hand it to bind. bind looks up the
 * three children in order and builds the instance only when all are present; otherwise it throws,
 * naming the first missing ID.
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
import androidx.cardview.widget.CardView;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommercePaymentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final TextView tvPayment;

  private CommercePaymentItemBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageView imgPayment, @NonNull TextView tvPayment) {
    this.rootView = rootView;
    this.card = card;
    this.imgPayment = imgPayment;
    this.tvPayment = tvPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommercePaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommercePaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the addView below does any attaching, so the
    // parent here only supplies layout params.
    View root = inflater.inflate(R.layout.commerce_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommercePaymentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A break skips the return and goes to the error path, and lookups after the failed one are
    // not attempted.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.imgPayment;
      ImageView imgPayment = ViewBindings.findChildViewById(rootView, id);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException at
      // this cast.
      return new CommercePaymentItemBinding((LinearLayout) rootView, card, imgPayment, tvPayment);
    }
    // For example, if card and imgPayment are found but tvPayment is not, id is R.id.tvPayment and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
