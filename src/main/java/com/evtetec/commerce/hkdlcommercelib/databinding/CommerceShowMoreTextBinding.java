/*
 * Binds the commerce_show_more_text layout: a LinearLayout root with a content text view and a
 * show-more text view. inflate creates the views, optionally attaches them, then calls bind. bind
 * checks both children in order and throws, naming the first one missing.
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

public final class CommerceShowMoreTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvShowMore;

  private CommerceShowMoreTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceShowMoreTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceShowMoreTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_show_more_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommerceShowMoreTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; binding any other root type fails
      // with a ClassCastException.
      return new CommerceShowMoreTextBinding((LinearLayout) rootView, tvContent, tvShowMore);
    }
    // If both children are missing, tvContent is reported, because it is looked up first and the
    // block exits on the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
