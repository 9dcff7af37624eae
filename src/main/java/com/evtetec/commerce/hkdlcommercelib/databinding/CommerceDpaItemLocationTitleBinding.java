/*
 * Wraps the location-title item layout, a LinearLayout root with a TextView and a separator View,
 * as typed final references; inflate builds the tree and bind checks each child before
 * constructing.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceDpaItemLocationTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvContent;

  public final View vSeparatorTop;

  private CommerceDpaItemLocationTitleBinding(LinearLayout rootView,
      TextView tvContent, View vSeparatorTop) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.vSeparatorTop = vSeparatorTop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommerceDpaItemLocationTitleBinding inflate(LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  public static CommerceDpaItemLocationTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.commerce_dpa_item_location_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceDpaItemLocationTitleBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.vSeparatorTop;
      // Kept as a plain View, so any view type with this ID is accepted without a cast.
      View vSeparatorTop = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorTop == null) {
        break missingId;
      }

      return new CommerceDpaItemLocationTitleBinding((LinearLayout) rootView, tvContent,
          vSeparatorTop);
    }
    // Names the last ID assigned, which is the one whose lookup failed; if both children are
    // absent, only tvContent is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
