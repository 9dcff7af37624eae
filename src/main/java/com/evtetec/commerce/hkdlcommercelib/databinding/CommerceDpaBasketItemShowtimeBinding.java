/*
 * Inflates or wraps the commerce_dpa_basket_item_showtime layout and holds typed references to its
 * LinearLayout root and three TextViews, so callers avoid repeated view lookups. Both inflate
 * overloads end in bind. bind finds every required child by id and either builds the holder or
 * throws a NullPointerException naming the first view it could not find. All fields are final and
 * set once in the private constructor, so an instance always refers to one inflated tree.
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

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceDpaBasketItemShowtimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectedTime;

  private CommerceDpaBasketItemShowtimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvSelectedTime) {
    this.rootView = rootView;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvSelectedTime = tvSelectedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceDpaBasketItemShowtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceDpaBasketItemShowtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the root's layout_ attributes are resolved
    // against the parent's LayoutParams, while attaching is done separately below; a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.commerce_dpa_basket_item_showtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommerceDpaBasketItemShowtimeBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the exception can name the missing one.
    int id;
    // Each step sets id before its lookup, and a break skips the constructor and lands on the
    // throw; for example, if tvName is absent, id is R.id.tvName and the message ends with a name
    // such as <package>:id/tvName.
    missingId: {
      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSelectedTime;
      TextView tvSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTime == null) {
        break missingId;
      }

      return new CommerceDpaBasketItemShowtimeBinding((LinearLayout) rootView, tvLocation, tvName,
          tvSelectedTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
