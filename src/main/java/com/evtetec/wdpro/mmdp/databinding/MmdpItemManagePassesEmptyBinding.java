/*
 * Binds a ConstraintLayout-rooted layout that holds two required TextViews, noPassesDescription
 * and noPassesTitle. inflate builds the view tree and passes its root to bind. bind finds both
 * views by ID below that root and returns them with the root in a holder of final fields. If
 * either view is missing, bind throws a NullPointerException naming it; if the root is not a
 * ConstraintLayout, it throws a ClassCastException.
 */
package com.evtetec.wdpro.mmdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.mmdp.R;

public final class MmdpItemManagePassesEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noPassesDescription;

  @NonNull
  public final TextView noPassesTitle;

  private MmdpItemManagePassesEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noPassesDescription, @NonNull TextView noPassesTitle) {
    this.rootView = rootView;
    this.noPassesDescription = noPassesDescription;
    this.noPassesTitle = noPassesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmdpItemManagePassesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmdpItemManagePassesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout's own root as the return value for bind. The parent only supplies
    // layout params and attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mmdp_item_manage_passes_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmdpItemManagePassesEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.noPassesDescription;
      TextView noPassesDescription = ViewBindings.findChildViewById(rootView, id);
      if (noPassesDescription == null) {
        break missingId;
      }

      id = R.id.noPassesTitle;
      TextView noPassesTitle = ViewBindings.findChildViewById(rootView, id);
      if (noPassesTitle == null) {
        break missingId;
      }

      return new MmdpItemManagePassesEmptyBinding((ConstraintLayout) rootView, noPassesDescription,
          noPassesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
