/*
 * Maps the commerce_basket_missing_items layout. inflate builds the tree, and bind resolves five
 * children, failing on the first missing id. The bottomButtons include is found as a View and
 * wrapped by CommerceBottomButtonsBinding.bind. That bind requires a LinearLayout root with an
 * rvButtons RecyclerView inside, so the nested binding exposes that list as
 * bottomButtons.rvButtons.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;

public final class CommerceBasketMissingItemsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CommerceBottomButtonsBinding bottomButtons;

  public final NestedScrollView nsv;

  public final RecyclerView rvMissingItems;

  public final HKDLToolbar toolBar;

  public final TextView tvHint;

  private CommerceBasketMissingItemsBinding(LinearLayout rootView,
      CommerceBottomButtonsBinding bottomButtons, NestedScrollView nsv,
      RecyclerView rvMissingItems, HKDLToolbar toolBar,
      TextView tvHint) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.nsv = nsv;
    this.rvMissingItems = rvMissingItems;
    this.toolBar = toolBar;
    this.tvHint = tvHint;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommerceBasketMissingItemsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceBasketMissingItemsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly; the root is added to parent afterwards only when
    // asked. A null parent is therefore acceptable only with attachToParent false.
    View root = inflater.inflate(R.layout.commerce_basket_missing_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceBasketMissingItemsBinding bind(View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottomButtons;
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // If the include lacks rvButtons, CommerceBottomButtonsBinding.bind throws naming rvButtons;
      // if its root is not a LinearLayout, the cast there throws. Either failure happens before
      // nsv and the later ids are checked.
      CommerceBottomButtonsBinding binding_bottomButtons = CommerceBottomButtonsBinding.bind(bottomButtons);

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rvMissingItems;
      RecyclerView rvMissingItems = ViewBindings.findChildViewById(rootView, id);
      if (rvMissingItems == null) {
        break missingId;
      }

      id = R.id.toolBar;
      HKDLToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CommerceBasketMissingItemsBinding((LinearLayout) rootView, binding_bottomButtons,
          nsv, rvMissingItems, toolBar, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
