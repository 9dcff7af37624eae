/*
 * Binds a layout with a LinearLayout root holding two TextViews, disclaimerInfoText and
 * iconTextView. inflate creates it and hands the root to bind, which finds both by ID and wraps
 * them in a holder of final fields. If either is missing, bind throws a NullPointerException
 * naming the first missing ID.
 */
package com.evtetec.wdpro.mmdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.mmdp.R;

public final class MmdpPartySelectionDisclaimerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disclaimerInfoText;

  @NonNull
  public final TextView iconTextView;

  private MmdpPartySelectionDisclaimerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disclaimerInfoText, @NonNull TextView iconTextView) {
    this.rootView = rootView;
    this.disclaimerInfoText = disclaimerInfoText;
    this.iconTextView = iconTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmdpPartySelectionDisclaimerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmdpPartySelectionDisclaimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout root; attachToParent true then calls
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.mmdp_party_selection_disclaimer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmdpPartySelectionDisclaimerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.disclaimerInfoText;
      TextView disclaimerInfoText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerInfoText == null) {
        break missingId;
      }

      id = R.id.iconTextView;
      TextView iconTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MmdpPartySelectionDisclaimerItemBinding((LinearLayout) rootView,
          disclaimerInfoText, iconTextView);
    }
    // id holds whichever lookup failed, for example iconTextView's ID when only that view is
    // missing, and it is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
