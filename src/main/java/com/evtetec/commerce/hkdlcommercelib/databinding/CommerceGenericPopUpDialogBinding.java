/*
 * Wraps the generic pop-up dialog layout, whose ConstraintLayout root holds a title, a list and
 * three buttons inside a button row. Either inflate overload ends in bind, which checks six
 * children in a fixed order and builds the instance only when all are present. Otherwise it throws
 * a NullPointerException naming the first missing id. One field, container, is not looked up at
 * all but is the root itself.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class CommerceGenericPopUpDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final HyperionButton bottomButton;

  public final LinearLayout buttonContainer;

  public final HyperionButton confirmButton;

  /**
   * The same object as rootView and getRoot(), so changes made through either reference apply to
   * one view.
   */
  public final ConstraintLayout container;

  public final HyperionButton leftButton;

  public final RecyclerView recyclerView;

  public final TextView title;

  private CommerceGenericPopUpDialogBinding(ConstraintLayout rootView,
      HyperionButton bottomButton, LinearLayout buttonContainer,
      HyperionButton confirmButton, ConstraintLayout container,
      HyperionButton leftButton, RecyclerView recyclerView,
      TextView title) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.buttonContainer = buttonContainer;
    this.confirmButton = confirmButton;
    this.container = container;
    this.leftButton = leftButton;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommerceGenericPopUpDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceGenericPopUpDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind always receives the layout's own root, never
    // the parent; the parent is added to only when the flag asks for it.
    View root = inflater.inflate(R.layout.commerce_generic_pop_up_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceGenericPopUpDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomButton;
      HyperionButton bottomButton = (HyperionButton) ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      HyperionButton confirmButton = (HyperionButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Taken directly from rootView with no lookup, so this step can never break out of the
      // block; a non-ConstraintLayout root throws ClassCastException here instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.leftButton;
      HyperionButton leftButton = (HyperionButton) ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Constructed only after all six lookups returned non-null views.
      return new CommerceGenericPopUpDialogBinding((ConstraintLayout) rootView, bottomButton,
          buttonContainer, confirmButton, container, leftButton, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
