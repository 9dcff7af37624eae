/*
 * Maps the commerce_base_recycler_view layout into one holder. inflate builds the tree, and bind
 * resolves six children in a fixed order. The empty-state include is found as a plain View and
 * passed to CommerceEmptyViewBinding.bind, so the emptyView field holds a nested binding rather
 * than a view. The other five fields hold the views themselves, and a missing child at any step
 * aborts construction with an exception naming it.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;
import com.evtetec.hkdluilib.view.styletextview.StyleTextView;

public final class CommerceBaseRecyclerViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Nested binding built from the View found under R.id.emptyView; the include's own children are
   * reached through it.
   */
  public final CommerceEmptyViewBinding emptyView;

  public final FrameLayout loEmpty;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refresher;

  public final StyleTextView title;

  public final HKDLToolbar toolBar;

  private CommerceBaseRecyclerViewBinding(LinearLayout rootView,
      CommerceEmptyViewBinding emptyView, FrameLayout loEmpty,
      RecyclerView recyclerView, SwipeRefreshLayout refresher,
      StyleTextView title, HKDLToolbar toolBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loEmpty = loEmpty;
    this.recyclerView = recyclerView;
    this.refresher = refresher;
    this.title = title;
    this.toolBar = toolBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommerceBaseRecyclerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceBaseRecyclerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only shapes layout params during inflation. The root joins it only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.commerce_base_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceBaseRecyclerViewBinding bind(View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Ids are checked from emptyView through to toolBar. If several are absent, the first one in
    // that order is the one reported.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // This line is reached only once emptyView is found, so the nested bind never receives a
      // null root.
      CommerceEmptyViewBinding binding_emptyView = CommerceEmptyViewBinding.bind(emptyView);

      id = R.id.loEmpty;
      FrameLayout loEmpty = ViewBindings.findChildViewById(rootView, id);
      if (loEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.title;
      StyleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBar;
      HKDLToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here.
      return new CommerceBaseRecyclerViewBinding((LinearLayout) rootView, binding_emptyView, loEmpty,
          recyclerView, refresher, title, toolBar);
    }
    // Resolves the numeric id back to its resource name, so the message ends in something like
    // id/refresher rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
