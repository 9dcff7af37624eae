/*
 * Binds the ma_warning_view_adapter layout, a LinearLayout root with one required MAWarningView
 * child, to a typed holder. inflate creates the view and passes it to bind, which finds the child
 * by ID, casts the root and returns the holder.
 */
package com.evtetec.wdpro.ma.support.list_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.ma.support.list_ui.R;
import com.evtetec.wdpro.ma.view_commons.views.MAWarningView;

public final class MaWarningViewAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed; the holder offers no other views.
   */
  @NonNull
  public final MAWarningView warningView;

  private MaWarningViewAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull MAWarningView warningView) {
    this.rootView = rootView;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaWarningViewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaWarningViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; addView below attaches when asked.
    View root = inflater.inflate(R.layout.ma_warning_view_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaWarningViewAdapterBinding bind(@NonNull View rootView) {
    // On a missing required view, break out and report its ID.
    int id;
    missingId: {
      // A single lookup, so any failure always names warningView.
      id = R.id.warningView;
      MAWarningView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the child is found, so a root of another class
      // throws ClassCastException here.
      return new MaWarningViewAdapterBinding((LinearLayout) rootView, warningView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
