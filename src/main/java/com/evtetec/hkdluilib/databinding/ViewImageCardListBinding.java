/*
 * Wraps the view_image_card_list layout, whose root is a FlexboxLayout with no required children.
 * container and rootView are the same object, so bind does no id lookups and checks only the root
 * itself.
 */
package com.evtetec.hkdluilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.hkdluilib.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewImageCardListBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout container;

  private ViewImageCardListBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ViewImageCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own FlexboxLayout; with
    // true it would be parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.view_image_card_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageCardListBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so the only checks are this null test and the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    FlexboxLayout container = (FlexboxLayout) rootView;

    return new ViewImageCardListBinding((FlexboxLayout) rootView, container);
  }
}
