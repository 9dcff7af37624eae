/*
 * Binds a layout rooted in a CardView that holds a TextView and FrameLayout for changing theme, an
 * actions ConstraintLayout, a passGuestName TextView and a passImage ImageView. inflate builds the
 * tree and passes the root to bind, which looks up five children by ID in a fixed order. bind
 * takes mmdpGuestPassLayout from the root itself and returns everything in a holder of final
 * fields. The first child not found ends bind with a NullPointerException naming its ID.
 */
package com.evtetec.wdpro.mmdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.mmdp.R;

public final class MmdpManagePageGuestPassBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as TextView; if the view with this ID is of another class, bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView changeThemeBtn;

  @NonNull
  public final FrameLayout changeThemeContainer;

  @NonNull
  public final ConstraintLayout guestActionsContainer;

  /**
   * The same instance as getRoot(); bind fills it by casting the root.
   */
  @NonNull
  public final CardView mmdpGuestPassLayout;

  @NonNull
  public final TextView passGuestName;

  @NonNull
  public final ImageView passImage;

  private MmdpManagePageGuestPassBinding(@NonNull CardView rootView,
      @NonNull TextView changeThemeBtn, @NonNull FrameLayout changeThemeContainer,
      @NonNull ConstraintLayout guestActionsContainer, @NonNull CardView mmdpGuestPassLayout,
      @NonNull TextView passGuestName, @NonNull ImageView passImage) {
    this.rootView = rootView;
    this.changeThemeBtn = changeThemeBtn;
    this.changeThemeContainer = changeThemeContainer;
    this.guestActionsContainer = guestActionsContainer;
    this.mmdpGuestPassLayout = mmdpGuestPassLayout;
    this.passGuestName = passGuestName;
    this.passImage = passImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MmdpManagePageGuestPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmdpManagePageGuestPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated root itself for bind; attachToParent true then adds it
    // manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.mmdp_manage_page_guest_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmdpManagePageGuestPassBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.changeThemeBtn;
      TextView changeThemeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeThemeBtn == null) {
        break missingId;
      }

      id = R.id.changeThemeContainer;
      FrameLayout changeThemeContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeThemeContainer == null) {
        break missingId;
      }

      id = R.id.guestActionsContainer;
      ConstraintLayout guestActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (guestActionsContainer == null) {
        break missingId;
      }

      // The root is taken directly instead of searched by ID. A root other than a CardView throws
      // ClassCastException here, before passGuestName is looked up.
      CardView mmdpGuestPassLayout = (CardView) rootView;

      id = R.id.passGuestName;
      TextView passGuestName = ViewBindings.findChildViewById(rootView, id);
      if (passGuestName == null) {
        break missingId;
      }

      id = R.id.passImage;
      ImageView passImage = ViewBindings.findChildViewById(rootView, id);
      if (passImage == null) {
        break missingId;
      }

      return new MmdpManagePageGuestPassBinding((CardView) rootView, changeThemeBtn,
          changeThemeContainer, guestActionsContainer, mmdpGuestPassLayout, passGuestName,
          passImage);
    }
    // For example, with changeThemeBtn present but changeThemeContainer missing, id still holds
    // changeThemeContainer's ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
