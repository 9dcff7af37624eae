/*
 * Wraps the empty-state layout, a LinearLayout root holding a button, an image and two TextViews,
 * as typed final references. The inflate overloads build the tree and pass it to bind, which
 * checks four children by ID and takes viewContainer from the root itself.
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

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class CommerceEmptyViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HyperionButton btnAction;

  public final ImageView imgEmpty;

  public final TextView tvEmptyContent;

  public final TextView tvEmptyTitle;

  /**
   * Same object as the root, so changes made through it affect what getRoot returns.
   */
  public final LinearLayout viewContainer;

  private CommerceEmptyViewBinding(LinearLayout rootView,
      HyperionButton btnAction, ImageView imgEmpty,
      TextView tvEmptyContent, TextView tvEmptyTitle,
      LinearLayout viewContainer) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.imgEmpty = imgEmpty;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyTitle = tvEmptyTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommerceEmptyViewBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static CommerceEmptyViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.commerce_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceEmptyViewBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnAction;
      // A view of another type under this ID fails the cast with ClassCastException instead of the
      // missing-view error.
      HyperionButton btnAction = (HyperionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmptyContent;
      TextView tvEmptyContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // Taken by cast instead of lookup, so it can never be the reported missing ID.
      LinearLayout viewContainer = (LinearLayout) rootView;

      return new CommerceEmptyViewBinding((LinearLayout) rootView, btnAction, imgEmpty,
          tvEmptyContent, tvEmptyTitle, viewContainer);
    }
    // id holds the first ID in lookup order that was not found; for example, btnAction is named if
    // it and imgEmpty are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
