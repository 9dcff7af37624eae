/*
 * Wraps the navigation host screen: a fragment container plus an included loading overlay under a
 * RelativeLayout root. bind first finds the included overlay view and binds it through
 * CommerceLoadingBinding. It then finds the fragment container, and throws a NullPointerException
 * naming whichever id is missing first.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceNavHostBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Nested binding for the overlay, whose spinner and background are reached as loading.loading
   * and loading.loadingBackground.
   */
  public final CommerceLoadingBinding loading;

  public final FragmentContainerView navHostFragment;

  private CommerceNavHostBinding(RelativeLayout rootView,
      CommerceLoadingBinding loading,
      FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.loading = loading;
    this.navHostFragment = navHostFragment;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CommerceNavHostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommerceNavHostBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_nav_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommerceNavHostBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested bind casts this view to ConstraintLayout and checks the spinner and background
      // itself, so a missing spinner is reported as loading from inside that call, before
      // navHostFragment is checked.
      CommerceLoadingBinding binding_loading = CommerceLoadingBinding.bind(loading);

      id = R.id.navHostFragment;
      // Checked only after the overlay subtree has bound without error.
      FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new CommerceNavHostBinding((RelativeLayout) rootView, binding_loading,
          navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
