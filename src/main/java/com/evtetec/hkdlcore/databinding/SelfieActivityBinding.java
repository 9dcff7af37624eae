/*
 * Binds the selfie_activity layout, rooted at a ConstraintLayout, to typed fields for a SelfieView
 * and an HKDLToolbar. inflate expands the layout, attaches it only on request and defers to bind.
 * bind looks up the selfie view first and the toolbar second, throwing with the resource name of
 * the first one absent. Once built, the binding keeps these references without further lookups.
 */
package com.evtetec.hkdlcore.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.hkdlcore.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;
import com.evtetec.hkdluilib.view.selfie.SelfieView;

public final class SelfieActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelfieView selfieView;

  @NonNull
  public final HKDLToolbar toolbar;

  /**
   * Private so instances come only from bind, after both child views have been found.
   */
  private SelfieActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelfieView selfieView, @NonNull HKDLToolbar toolbar) {
    this.rootView = rootView;
    this.selfieView = selfieView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfieActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfieActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView below attaches the view
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.selfie_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfieActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If both children are absent, the error names selfieView, since it is looked up first.
      id = R.id.selfieView;
      SelfieView selfieView = ViewBindings.findChildViewById(rootView, id);
      if (selfieView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HKDLToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new SelfieActivityBinding((ConstraintLayout) rootView, selfieView, toolbar);
    }
    // If only the toolbar is absent, id still holds its value, and the message ends with
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
