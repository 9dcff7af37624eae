/*
 * Wraps the ma_sticky_header_title layout in a holder with typed fields for its title text, CTA
 * text and ConstraintLayout root. Both inflate overloads create the view and pass its root to
 * bind, which finds each child by ID, casts the root and builds the holder. A caller with an
 * already inflated view can call bind directly; after that the holder only keeps references.
 */
package com.evtetec.wdpro.ma.support.list_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.ma.support.list_ui.R;

public final class MaStickyHeaderTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView maCtaText;

  /**
   * Not a child: bind stores the root itself here, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout maStickyHeaderContainer;

  @NonNull
  public final TextView maStickyHeaderTitleText;

  private MaStickyHeaderTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView maCtaText, @NonNull ConstraintLayout maStickyHeaderContainer,
      @NonNull TextView maStickyHeaderTitleText) {
    this.rootView = rootView;
    this.maCtaText = maCtaText;
    this.maStickyHeaderContainer = maStickyHeaderContainer;
    this.maStickyHeaderTitleText = maStickyHeaderTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaStickyHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no parent layout params, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaStickyHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params while the
    // attach step is left to the check below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ma_sticky_header_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaStickyHeaderTitleBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.ma_cta_text;
      TextView maCtaText = ViewBindings.findChildViewById(rootView, id);
      if (maCtaText == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException here, not the missing-view error.
      ConstraintLayout maStickyHeaderContainer = (ConstraintLayout) rootView;

      id = R.id.ma_sticky_header_title_text;
      TextView maStickyHeaderTitleText = ViewBindings.findChildViewById(rootView, id);
      if (maStickyHeaderTitleText == null) {
        break missingId;
      }

      return new MaStickyHeaderTitleBinding((ConstraintLayout) rootView, maCtaText,
          maStickyHeaderContainer, maStickyHeaderTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
