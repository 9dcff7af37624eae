/*
 * Maps the commerce_bottom_buttons layout, whose LinearLayout root holds a single RecyclerView
 * under rvButtons. inflate creates the tree, and bind checks that one child. The same class serves
 * as the nested binding for the bottomButtons include in CommerceBasketMissingItemsBinding.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceBottomButtonsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvButtons;

  private CommerceBottomButtonsBinding(LinearLayout rootView,
      RecyclerView rvButtons) {
    this.rootView = rootView;
    this.rvButtons = rvButtons;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommerceBottomButtonsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceBottomButtonsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.commerce_bottom_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceBottomButtonsBinding bind(View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // With only one lookup in this block, any failure here reports rvButtons.
    missingId: {
      id = R.id.rvButtons;
      RecyclerView rvButtons = ViewBindings.findChildViewById(rootView, id);
      if (rvButtons == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast with ClassCastException.
      return new CommerceBottomButtonsBinding((LinearLayout) rootView, rvButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
