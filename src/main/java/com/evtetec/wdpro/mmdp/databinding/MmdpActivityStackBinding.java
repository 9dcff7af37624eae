/*
 * Binds the mmdp_activity_stack layout, whose CoordinatorLayout root is exposed twice: as
 * getRoot() and as stackRoot. bind searches for container, fragment_container, toolbar and
 * toolbar_container in that order and constructs the binding only when all four are present.
 * Otherwise it stops at the first absent view and throws a NullPointerException carrying that
 * view's resource name. inflate always inflates detached and attaches only when asked.
 */
package com.evtetec.wdpro.mmdp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evtetec.wdpro.mmdp.R;
import com.evtetec.wdpro.support.widget.TaltaTo;
import com.google.android.material.appbar.AppBarLayout;

public final class MmdpActivityStackBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * container and fragmentContainer are both FrameLayouts but come from separate IDs, so they are
   * different views and must not be swapped.
   */
  public final FrameLayout container;

  public final FrameLayout fragmentContainer;

  public final CoordinatorLayout stackRoot;

  public final TaltaTo toolbar;

  public final AppBarLayout toolbarContainer;

  private MmdpActivityStackBinding(CoordinatorLayout rootView,
      FrameLayout container, FrameLayout fragmentContainer,
      CoordinatorLayout stackRoot, TaltaTo toolbar,
      AppBarLayout toolbarContainer) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.stackRoot = stackRoot;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static MmdpActivityStackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MmdpActivityStackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mmdp_activity_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MmdpActivityStackBinding bind(View rootView) {
    int id;
    // The labelled block holds the success path; a break from any check jumps straight to the
    // error code after it.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // stackRoot is not looked up: it is the root cast to CoordinatorLayout, so it needs no null
      // check and is the same object getRoot() returns.
      CoordinatorLayout stackRoot = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      TaltaTo toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new MmdpActivityStackBinding((CoordinatorLayout) rootView, container,
          fragmentContainer, stackRoot, toolbar, toolbarContainer);
    }
    // Reached only by a break, so id still holds the ID whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
