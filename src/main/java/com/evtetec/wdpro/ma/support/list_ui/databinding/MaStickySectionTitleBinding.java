/*
 * Holds typed references to the ConstraintLayout root and five child views of the
 * ma_sticky_section_title layout. Each inflate overload builds the view and passes it to bind.
 * bind looks up the five children by ID in a fixed order and returns a holder only when all are
 * present. The root serves both as getRoot's value and as maSectionTitleContainer.
 */
package com.evtetec.wdpro.ma.support.list_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.ma.support.list_ui.R;

public final class MaStickySectionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ctaContainer;

  @NonNull
  public final TextView maCtaText;

  @NonNull
  public final ConstraintLayout maSectionTitleContainer;

  @NonNull
  public final View maStickySectionTitleSeparatorBottom;

  @NonNull
  public final TextView maStickySectionTitleText;

  /**
   * Typed only as View, so the layout may use any view class under this ID; the separator field is
   * typed the same way.
   */
  @NonNull
  public final View stickyTitleTextAccessibilityView;

  private MaStickySectionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ctaContainer, @NonNull TextView maCtaText,
      @NonNull ConstraintLayout maSectionTitleContainer,
      @NonNull View maStickySectionTitleSeparatorBottom,
      @NonNull TextView maStickySectionTitleText, @NonNull View stickyTitleTextAccessibilityView) {
    this.rootView = rootView;
    this.ctaContainer = ctaContainer;
    this.maCtaText = maCtaText;
    this.maSectionTitleContainer = maSectionTitleContainer;
    this.maStickySectionTitleSeparatorBottom = maStickySectionTitleSeparatorBottom;
    this.maStickySectionTitleText = maStickySectionTitleText;
    this.stickyTitleTextAccessibilityView = stickyTitleTextAccessibilityView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaStickySectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a standalone view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaStickySectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching, when asked, happens through
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.ma_sticky_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaStickySectionTitleBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its ID.
    int id;
    missingId: {
      // Lookups run in this order, so when both ctaContainer and ma_cta_text are absent, the
      // exception names ctaContainer and the later IDs are never checked.
      id = R.id.ctaContainer;
      FrameLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.ma_cta_text;
      TextView maCtaText = ViewBindings.findChildViewById(rootView, id);
      if (maCtaText == null) {
        break missingId;
      }

      // This cast needs a ConstraintLayout root; any other root throws ClassCastException before
      // the remaining lookups run.
      ConstraintLayout maSectionTitleContainer = (ConstraintLayout) rootView;

      id = R.id.ma_sticky_section_title_separator_bottom;
      View maStickySectionTitleSeparatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (maStickySectionTitleSeparatorBottom == null) {
        break missingId;
      }

      id = R.id.ma_sticky_section_title_text;
      TextView maStickySectionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (maStickySectionTitleText == null) {
        break missingId;
      }

      id = R.id.stickyTitleTextAccessibilityView;
      View stickyTitleTextAccessibilityView = ViewBindings.findChildViewById(rootView, id);
      if (stickyTitleTextAccessibilityView == null) {
        break missingId;
      }

      return new MaStickySectionTitleBinding((ConstraintLayout) rootView, ctaContainer, maCtaText,
          maSectionTitleContainer, maStickySectionTitleSeparatorBottom, maStickySectionTitleText,
          stickyTitleTextAccessibilityView);
    }
    // Reached only after a break; getResourceName turns the int in id into its package:type/entry
    // name, so the message shows a readable ID and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
