/*
 * Gives typed access to the views of the web login screen, so callers need no id lookups of their
 * own. inflate builds the view tree from the layout resource and passes its root to bind. bind
 * finds each required child by id, wraps the nested empty-view block in its own binding, and
 * throws if any child is absent. Once built, the fields never change.
 */
package com.evtetec.hkdlprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.hkdlcore.views.components.HKDLToolbar;
import com.evtetec.hkdlprofile.R;
import com.evtetec.wdpro.support.widget.Loader;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWebLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding of the nested block rather than a plain view; its own bind checks that block's
   * children, so a broken nested layout also fails here.
   */
  @NonNull
  public final ProfileEmptyViewBinding emptyView;

  @NonNull
  public final Loader loader;

  @NonNull
  public final HKDLToolbar toolbar;

  @NonNull
  public final FrameLayout webContainer;

  private ActivityWebLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileEmptyViewBinding emptyView, @NonNull Loader loader,
      @NonNull HKDLToolbar toolbar, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loader = loader;
    this.toolbar = toolbar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left unattached and the caller must place it,
    // for example as the activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and adds the root by hand, so the returned root is the inflated
    // layout and not the parent; attachToParent true needs a non-null parent or the next line
    // throws.
    View root = inflater.inflate(R.layout.activity_web_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The empty view is bound at once, so a child missing inside it throws from
      // ProfileEmptyViewBinding.bind, naming that inner child, before the loader is checked.
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      ProfileEmptyViewBinding binding_emptyView = ProfileEmptyViewBinding.bind(emptyView);

      id = R.id.loader;
      Loader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HKDLToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWebLoginBinding((ConstraintLayout) rootView, binding_emptyView, loader,
          toolbar, webContainer);
    }
    // id still holds the last id tried, so the message names the first missing view; if the loader
    // is absent, id is R.id.loader and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
