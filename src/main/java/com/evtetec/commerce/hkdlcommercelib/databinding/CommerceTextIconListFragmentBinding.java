/*
 * Binds the commerce_text_icon_list_fragment layout, a ConstraintLayout root holding a
 * RecyclerView and an HKDLToolbar. inflate creates the tree, optionally adds it to a parent, and
 * calls bind. bind checks recyclerView then toolBar and returns a binding only when both exist.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;

public final class CommerceTextIconListFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, narrowing the View type that the ViewBinding
   * interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HKDLToolbar toolBar;

  private CommerceTextIconListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull HKDLToolbar toolBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceTextIconListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceTextIconListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The manual addView below does it only when
    // asked, and would throw on a null parent.
    View root = inflater.inflate(R.layout.commerce_text_icon_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommerceTextIconListFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Because recyclerView is checked first, a layout missing both children is reported as missing
    // recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      HKDLToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root.
      return new CommerceTextIconListFragmentBinding((ConstraintLayout) rootView, recyclerView,
          toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
