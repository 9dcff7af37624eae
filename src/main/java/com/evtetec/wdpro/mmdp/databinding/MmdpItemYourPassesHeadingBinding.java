/*
 * Binds a heading layout rooted in a ConstraintLayout that holds a TextView, headerTv, and a
 * MAHyperionButton, seePassesInWalletBtn. inflate builds the tree and hands the root to bind,
 * which finds both children by ID in a fixed order. bind returns them in a holder of final fields,
 * or throws a NullPointerException naming the first ID it could not find.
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

import com.evtetec.wdpro.ma.support.hyperion.button.MAHyperionButton;
import com.evtetec.wdpro.mmdp.R;

public final class MmdpItemYourPassesHeadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTv;

  /**
   * If the view with this ID is of another class, bind fails with a ClassCastException at its
   * lookup.
   */
  @NonNull
  public final MAHyperionButton seePassesInWalletBtn;

  private MmdpItemYourPassesHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTv, @NonNull MAHyperionButton seePassesInWalletBtn) {
    this.rootView = rootView;
    this.headerTv = headerTv;
    this.seePassesInWalletBtn = seePassesInWalletBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmdpItemYourPassesHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmdpItemYourPassesHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; attachToParent true then adds it
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.mmdp_item_your_passes_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmdpItemYourPassesHeadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // headerTv is checked first, so when both views are missing the message names headerTv.
      id = R.id.headerTv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.seePassesInWalletBtn;
      MAHyperionButton seePassesInWalletBtn = ViewBindings.findChildViewById(rootView, id);
      if (seePassesInWalletBtn == null) {
        break missingId;
      }

      return new MmdpItemYourPassesHeadingBinding((ConstraintLayout) rootView, headerTv,
          seePassesInWalletBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
