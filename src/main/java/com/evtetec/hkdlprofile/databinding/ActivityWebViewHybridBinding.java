/*
 * Binds the activity_web_view_hybrid layout through direct view lookups, without data-binding
 * machinery. inflate builds the tree and bind then checks each required child id in a fixed order.
 * The check stops at the first id that is absent and throws a NullPointerException carrying that
 * id's resource name. The root LinearLayout serves as both rootView and mainView.
 */
package com.evtetec.hkdlprofile.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evtetec.hkdlprofile.R;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityWebViewHybridBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same object as mainView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout headerContainer;

  /**
   * Not looked up by id; bind assigns the root view itself to this field.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final Loader nativeLoader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarClose;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FrameLayout webViewLifeCycleExample;

  /**
   * Private constructor; instances come only from bind, after every view has been found.
   */
  private ActivityWebViewHybridBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout headerContainer, @NonNull LinearLayout mainView,
      @NonNull Loader nativeLoader, @NonNull Toolbar toolbar, @NonNull ImageView toolbarClose,
      @NonNull TextView toolbarTitle, @NonNull FrameLayout webViewLifeCycleExample) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.mainView = mainView;
    this.nativeLoader = nativeLoader;
    this.toolbar = toolbar;
    this.toolbarClose = toolbarClose;
    this.toolbarTitle = toolbarTitle;
    this.webViewLifeCycleExample = webViewLifeCycleExample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewHybridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view (passing true
    // would return the parent instead). The view is then attached by hand below.
    View root = inflater.inflate(R.layout.activity_web_view_hybrid, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent is dereferenced here, so it must be non-null in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewHybridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // This is a labeled block. Any break skips the constructor call and leaves id holding the id
    // that was not found.
    missingId: {
      // Each id is assigned before its lookup so the error path can name it. For example, if the
      // toolbar is absent, the block exits with id equal to R.id.toolbar.
      id = R.id.header_container;
      AppBarLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // The root itself is the mainView, so no lookup is needed. A root that is not a LinearLayout
      // fails here with a ClassCastException rather than the missing-view error.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.native_loader;
      Loader nativeLoader = ViewBindings.findChildViewById(rootView, id);
      if (nativeLoader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_close;
      ImageView toolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClose == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.web_view_life_cycle_example;
      FrameLayout webViewLifeCycleExample = ViewBindings.findChildViewById(rootView, id);
      if (webViewLifeCycleExample == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded.
      return new ActivityWebViewHybridBinding((LinearLayout) rootView, headerContainer, mainView,
          nativeLoader, toolbar, toolbarClose, toolbarTitle, webViewLifeCycleExample);
    }
    // Resolves the numeric id to its full package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
