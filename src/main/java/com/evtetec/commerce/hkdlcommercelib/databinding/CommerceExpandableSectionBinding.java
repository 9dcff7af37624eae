/*
 * Wraps a section layout with collapsed and expanded parts as typed final references: a
 * LinearLayout root holding two LinearLayouts, a RecyclerView, four TextViews and two separator
 * Views. The inflate overloads build the tree and hand it to bind, which checks nine children in a
 * fixed order and stops at the first one missing. The class only exposes the views; nothing here
 * shows or hides either part.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceExpandableSectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Paired with loExpanded; bind requires both, so the layout must contain each.
   */
  public final LinearLayout loCollapsed;

  public final LinearLayout loExpanded;

  public final RecyclerView recyclerView;

  public final TextView tvCollapsedTitle;

  public final TextView tvDescription;

  public final TextView tvExpandedTitle;

  public final TextView tvRemarks;

  /**
   * Plain View references, so any view type with these IDs is accepted; only absence fails.
   */
  public final View vSeparatorLarge;

  public final View vSeparatorSmall;

  /**
   * Private, so every instance has all nine children non-null, as checked by bind.
   */
  private CommerceExpandableSectionBinding(LinearLayout rootView,
      LinearLayout loCollapsed, LinearLayout loExpanded,
      RecyclerView recyclerView, TextView tvCollapsedTitle,
      TextView tvDescription, TextView tvExpandedTitle,
      TextView tvRemarks, View vSeparatorLarge, View vSeparatorSmall) {
    this.rootView = rootView;
    this.loCollapsed = loCollapsed;
    this.loExpanded = loExpanded;
    this.recyclerView = recyclerView;
    this.tvCollapsedTitle = tvCollapsedTitle;
    this.tvDescription = tvDescription;
    this.tvExpandedTitle = tvExpandedTitle;
    this.tvRemarks = tvRemarks;
    this.vSeparatorLarge = vSeparatorLarge;
    this.vSeparatorSmall = vSeparatorSmall;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommerceExpandableSectionBinding inflate(LayoutInflater inflater) {
    // No parent: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  public static CommerceExpandableSectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true; passing false here keeps the inflater from attaching twice.
    View root = inflater.inflate(R.layout.commerce_expandable_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceExpandableSectionBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.loCollapsed;
      // Casts throw ClassCastException for a view of the wrong type under the ID, which differs
      // from the missing-view error at the end.
      LinearLayout loCollapsed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loCollapsed == null) {
        break missingId;
      }

      id = R.id.loExpanded;
      LinearLayout loExpanded = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loExpanded == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCollapsedTitle;
      TextView tvCollapsedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollapsedTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvExpandedTitle;
      TextView tvExpandedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedTitle == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.vSeparatorLarge;
      // No cast here or for vSeparatorSmall, so only a missing view can fail these two steps.
      View vSeparatorLarge = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorLarge == null) {
        break missingId;
      }

      id = R.id.vSeparatorSmall;
      View vSeparatorSmall = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorSmall == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, even
      // after all nine children were found.
      return new CommerceExpandableSectionBinding((LinearLayout) rootView, loCollapsed, loExpanded,
          recyclerView, tvCollapsedTitle, tvDescription, tvExpandedTitle, tvRemarks,
          vSeparatorLarge, vSeparatorSmall);
    }
    // id holds the first ID in lookup order not found; for example, missing recyclerView and
    // tvRemarks reports only recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
