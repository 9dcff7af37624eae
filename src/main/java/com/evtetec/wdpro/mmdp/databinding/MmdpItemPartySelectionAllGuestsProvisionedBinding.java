/*
 * Binds a ConstraintLayout-rooted layout holding one required TextView, emptyTitle. inflate builds
 * the tree from its layout resource and passes the root to bind, which finds the TextView below
 * the root and returns both in a holder of final fields.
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

public final class MmdpItemPartySelectionAllGuestsProvisionedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTitle;

  private MmdpItemPartySelectionAllGuestsProvisionedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTitle) {
    this.rootView = rootView;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmdpItemPartySelectionAllGuestsProvisionedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent, so the root is created detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmdpItemPartySelectionAllGuestsProvisionedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than the parent. The parent
    // still supplies layout params, and a true attachToParent requires it to be non-null.
    View root = inflater.inflate(R.layout.mmdp_item_party_selection_all_guests_provisioned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmdpItemPartySelectionAllGuestsProvisionedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      return new MmdpItemPartySelectionAllGuestsProvisionedBinding((ConstraintLayout) rootView,
          emptyTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, for example
    // package:id/emptyTitle, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
