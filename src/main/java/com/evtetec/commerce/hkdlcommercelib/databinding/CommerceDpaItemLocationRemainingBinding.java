/*
 * Wraps the location-remaining item layout, a LinearLayout root with a CardView and three
 * TextViews, as typed final references. Both inflate overloads build the tree and pass it to bind,
 * which checks each child and constructs the instance. bind also works alone on a tree inflated
 * elsewhere.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceDpaItemLocationRemainingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CardView card;

  public final TextView tvRemainingAccess;

  public final TextView tvRemainingContent;

  public final TextView tvRemainingCount;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private CommerceDpaItemLocationRemainingBinding(LinearLayout rootView,
      CardView card, TextView tvRemainingAccess,
      TextView tvRemainingContent, TextView tvRemainingCount) {
    this.rootView = rootView;
    this.card = card;
    this.tvRemainingAccess = tvRemainingAccess;
    this.tvRemainingContent = tvRemainingContent;
    this.tvRemainingCount = tvRemainingCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommerceDpaItemLocationRemainingBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceDpaItemLocationRemainingBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies layout params, and addView
    // below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.commerce_dpa_item_location_remaining, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceDpaItemLocationRemainingBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tvRemainingAccess;
      TextView tvRemainingAccess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingAccess == null) {
        break missingId;
      }

      id = R.id.tvRemainingContent;
      TextView tvRemainingContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingContent == null) {
        break missingId;
      }

      id = R.id.tvRemainingCount;
      TextView tvRemainingCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, just as each child cast above
      // does for a view of the wrong type.
      return new CommerceDpaItemLocationRemainingBinding((LinearLayout) rootView, card,
          tvRemainingAccess, tvRemainingContent, tvRemainingCount);
    }
    // id still holds the ID that failed, so a missing card yields a message ending in its name in
    // package:id/card form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
