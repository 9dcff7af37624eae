/*
 * Wraps the guest naming layout: a toolbar, a label, an input list and a nested bottom-buttons
 * binding under a LinearLayout root. bind finds the included bottom-buttons view first, binds it
 * through its own binding class, then checks the remaining three children in order. If any lookup
 * fails, it throws a NullPointerException naming the missing id.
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
import com.evtetec.hkdlcore.views.components.HKDLToolbar;

public final class CommerceGuestNamingBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Held as a nested binding rather than a raw view, so its buttons are reached through this
   * object's own fields.
   */
  public final CommerceBottomButtonsBinding bottomButtons;

  public final RecyclerView rvInput;

  public final HKDLToolbar toolBar;

  public final TextView tvLabel;

  private CommerceGuestNamingBinding(LinearLayout rootView,
      CommerceBottomButtonsBinding bottomButtons, RecyclerView rvInput,
      HKDLToolbar toolBar, TextView tvLabel) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.rvInput = rvInput;
    this.toolBar = toolBar;
    this.tvLabel = tvLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommerceGuestNamingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceGuestNamingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_guest_naming, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceGuestNamingBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomButtons;
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // Runs before rvInput is looked up, so any exception from the nested bind surfaces ahead of
      // a missing rvInput, toolBar or tvLabel.
      CommerceBottomButtonsBinding binding_bottomButtons = CommerceBottomButtonsBinding.bind(bottomButtons);

      id = R.id.rvInput;
      RecyclerView rvInput = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvInput == null) {
        break missingId;
      }

      id = R.id.toolBar;
      HKDLToolbar toolBar = (HKDLToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new CommerceGuestNamingBinding((LinearLayout) rootView, binding_bottomButtons, rvInput,
          toolBar, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
