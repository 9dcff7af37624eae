/*
 * Binds the mmdp_change_design_bottom_sheet layout, a ConstraintLayout with a RecyclerView, a
 * header FrameLayout and two TextViews. inflate builds the tree, optionally attaches it, and calls
 * bind. bind checks the four IDs in order and reports the first missing one by its resource name
 * in a NullPointerException. Only when every lookup succeeds is the binding built.
 */
package com.evtetec.wdpro.mmdp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.mmdp.R;

public final class MmdpChangeDesignBottomSheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView designCategoryListRecycler;

  public final FrameLayout headerContainer;

  public final TextView selectThemeTitle;

  /**
   * Typed as a TextView even though it is named as a button, so click handling goes through the
   * View listener API.
   */
  public final TextView submitChangesButton;

  private MmdpChangeDesignBottomSheetBinding(ConstraintLayout rootView,
      RecyclerView designCategoryListRecycler, FrameLayout headerContainer,
      TextView selectThemeTitle, TextView submitChangesButton) {
    this.rootView = rootView;
    this.designCategoryListRecycler = designCategoryListRecycler;
    this.headerContainer = headerContainer;
    this.selectThemeTitle = selectThemeTitle;
    this.submitChangesButton = submitChangesButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MmdpChangeDesignBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MmdpChangeDesignBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching to parent is left to the conditional addView.
    View root = inflater.inflate(R.layout.mmdp_change_design_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MmdpChangeDesignBottomSheetBinding bind(View rootView) {
    // id is reassigned before each lookup and read only on the error path, so it always names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.designCategoryListRecycler;
      // The recycler is looked up first; if several views are absent, only
      // designCategoryListRecycler is reported.
      RecyclerView designCategoryListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (designCategoryListRecycler == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.selectThemeTitle;
      TextView selectThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectThemeTitle == null) {
        break missingId;
      }

      id = R.id.submitChangesButton;
      TextView submitChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (submitChangesButton == null) {
        break missingId;
      }

      return new MmdpChangeDesignBottomSheetBinding((ConstraintLayout) rootView,
          designCategoryListRecycler, headerContainer, selectThemeTitle, submitChangesButton);
    }
    // The ID is resolved to a resource name only on failure, so a successful bind does no resource
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
