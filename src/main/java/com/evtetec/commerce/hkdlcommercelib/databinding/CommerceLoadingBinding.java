/*
 * Wraps the loading overlay layout: a spinner and a background LinearLayout inside a
 * ConstraintLayout root. bind looks up those two children in order and exposes the root a second
 * time as loadingContainer. The same bind is also called on an included subtree by the nav host
 * binding, so its checks run in that path too.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.wdpro.support.widget.LoadingSpinner;

public final class CommerceLoadingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LoadingSpinner loading;

  public final LinearLayout loadingBackground;

  /**
   * Same object as rootView; it is cast from the root, not looked up by id.
   */
  public final ConstraintLayout loadingContainer;

  private CommerceLoadingBinding(ConstraintLayout rootView,
      LoadingSpinner loading, LinearLayout loadingBackground,
      ConstraintLayout loadingContainer) {
    this.rootView = rootView;
    this.loading = loading;
    this.loadingBackground = loadingBackground;
    this.loadingContainer = loadingContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommerceLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceLoadingBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.loading;
      // The spinner is checked first, so if both children are absent, the error names loading.
      LoadingSpinner loading = (LoadingSpinner) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingBackground;
      LinearLayout loadingBackground = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }

      // A cast rather than a lookup, so this step cannot break out of the block; a root of another
      // type throws ClassCastException.
      ConstraintLayout loadingContainer = (ConstraintLayout) rootView;

      return new CommerceLoadingBinding((ConstraintLayout) rootView, loading, loadingBackground,
          loadingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
