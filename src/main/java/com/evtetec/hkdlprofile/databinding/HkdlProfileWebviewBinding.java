/*
 * Holds the ConstraintLayout root of the hkdl_profile_webview layout and six of its child views.
 * inflate creates the view tree and hands it to bind. bind looks up each child by id in a fixed
 * order and either returns a binding with all six, or throws an exception naming the first id it
 * could not find. There are no dirty flags or rebinds: the fields are plain references fixed at
 * construction.
 */
package com.evtetec.hkdlprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.hkdlprofile.R;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.android.material.appbar.AppBarLayout;

public final class HkdlProfileWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout headerContainer;

  @NonNull
  public final Loader nativeLoader;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FrameLayout webMessagingExample;

  /**
   * Private so that instances come only from bind, which has checked that every view is present.
   */
  private HkdlProfileWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout headerContainer, @NonNull Loader nativeLoader,
      @NonNull FrameLayout tabContainer, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull FrameLayout webMessagingExample) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.nativeLoader = nativeLoader;
    this.tabContainer = tabContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.webMessagingExample = webMessagingExample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkdlProfileWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkdlProfileWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view in the next step instead. This way root
    // is always the layout's own top view, which bind needs, rather than the parent. Passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.hkdl_profile_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkdlProfileWebviewBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception
    int id;
    // Each missing view breaks out of this labeled block, skipping the return and reaching the
    // throw, so the lookups stop at the first failure. For example, if native_loader is absent, id
    // still holds R.id.native_loader and the message names that id.
    missingId: {
      id = R.id.header_container;
      AppBarLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.native_loader;
      Loader nativeLoader = ViewBindings.findChildViewById(rootView, id);
      if (nativeLoader == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.web_messaging_example;
      FrameLayout webMessagingExample = ViewBindings.findChildViewById(rootView, id);
      if (webMessagingExample == null) {
        break missingId;
      }

      // Casts rootView on the assumption that the layout root is a ConstraintLayout. Any other
      // root type throws ClassCastException here.
      return new HkdlProfileWebviewBinding((ConstraintLayout) rootView, headerContainer,
          nativeLoader, tabContainer, toolbar, toolbarTitle, webMessagingExample);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
