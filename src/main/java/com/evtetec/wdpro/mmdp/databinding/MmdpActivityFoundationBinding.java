/*
 * Holds typed references to four views of the mmdp_activity_foundation layout under its
 * LinearLayout root. inflate creates the tree, optionally adds it to a parent, and then calls
 * bind. bind looks up each view by ID in a fixed order and builds the binding only if all four are
 * found. When a lookup fails, it throws a NullPointerException naming the first missing ID by its
 * resource name.
 */
package com.evtetec.wdpro.mmdp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evtetec.wdpro.mmdp.R;
import com.evtetec.wdpro.support.widget.TaltaTo;
import com.google.android.material.appbar.AppBarLayout;

public final class MmdpActivityFoundationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout fragmentContainer;

  public final FrameLayout tabContainer;

  public final TaltaTo toolbar;

  public final AppBarLayout toolbarContainer;

  private MmdpActivityFoundationBinding(LinearLayout rootView,
      FrameLayout fragmentContainer, FrameLayout tabContainer,
      TaltaTo toolbar, AppBarLayout toolbarContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.tabContainer = tabContainer;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MmdpActivityFoundationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MmdpActivityFoundationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached even when a parent is given, so the parent is used only for
    // layout parameters until the addView below.
    View root = inflater.inflate(R.layout.mmdp_activity_foundation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MmdpActivityFoundationBinding bind(View rootView) {
    // id always holds the ID being looked up, so after a break it names exactly the absent view;
    // if fragment_container is found but tabContainer is not, the error names tabContainer.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the error path.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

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

      return new MmdpActivityFoundationBinding((LinearLayout) rootView, fragmentContainer,
          tabContainer, toolbar, toolbarContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
