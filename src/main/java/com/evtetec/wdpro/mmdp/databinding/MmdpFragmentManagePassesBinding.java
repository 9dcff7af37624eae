/*
 * View binding for the manage passes layout: inflate creates the layout and may attach it, and
 * bind looks up each required child by id and wraps it with the root. A missing child fails at
 * once with its resource name, so a layout change that drops or renames one of these ids shows up
 * on the first inflation.
 */
package com.evtetec.wdpro.mmdp.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evtetec.wdpro.mmdp.R;
import com.evtetec.wdpro.support.widget.Loader;
import com.evtetec.wdpro.support.widget.pull_to_refresh.view.PtrDisneyContainer;

/**
 * Binds the manage passes screen: the pass list inside its pull-to-refresh container, and the
 * loader shown over it.
 */
public final class MmdpFragmentManagePassesBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView passesList;

  public final PtrDisneyContainer pullToRefreshContainer;

  public final Loader transparentLoader;

  private MmdpFragmentManagePassesBinding(FrameLayout rootView, RecyclerView passesList,
      PtrDisneyContainer pullToRefreshContainer, Loader transparentLoader) {
    this.rootView = rootView;
    this.passesList = passesList;
    this.pullToRefreshContainer = pullToRefreshContainer;
    this.transparentLoader = transparentLoader;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MmdpFragmentManagePassesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the layout's own root and not the
    // parent, while parent still supplies its layout params. Parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mmdp_fragment_manage_passes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MmdpFragmentManagePassesBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id set to the view that was not
    // found. Reaching the code after the block means one was missing.
    missingId: {
      id = R.id.passesList;
      RecyclerView passesList = ViewBindings.findChildViewById(rootView, id);
      if (passesList == null) {
        break missingId;
      }

      id = R.id.pullToRefreshContainer;
      PtrDisneyContainer pullToRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshContainer == null) {
        break missingId;
      }

      id = R.id.transparentLoader;
      Loader transparentLoader = ViewBindings.findChildViewById(rootView, id);
      if (transparentLoader == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException here.
      return new MmdpFragmentManagePassesBinding((FrameLayout) rootView, passesList,
          pullToRefreshContainer, transparentLoader);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
