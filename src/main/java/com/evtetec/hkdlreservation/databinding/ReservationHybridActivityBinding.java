/*
 * Binds the reservation_hybrid_activity layout to seven typed views under a LinearLayout root.
 * inflate builds the tree, attaches it only on request and delegates to bind, which finds the
 * header, loader, tab container and toolbar parts by ID and throws a NullPointerException naming
 * the first that is absent. mainView is not looked up at all: it is the root itself.
 */
package com.evtetec.hkdlreservation.databinding;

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

import com.evtetec.hkdlreservation.R;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.android.material.appbar.AppBarLayout;

public final class ReservationHybridActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout headerContainer;

  /**
   * Always the same object as rootView, so getRoot and mainView give one view.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final Loader nativeLoader;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarClose;

  @NonNull
  public final TextView toolbarTitle;

  private ReservationHybridActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout headerContainer, @NonNull LinearLayout mainView,
      @NonNull Loader nativeLoader, @NonNull FrameLayout tabContainer, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarClose, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.mainView = mainView;
    this.nativeLoader = nativeLoader;
    this.tabContainer = tabContainer;
    this.toolbar = toolbar;
    this.toolbarClose = toolbarClose;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationHybridActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationHybridActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the parent, if any, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.reservation_hybrid_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationHybridActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break from any failed lookup skips the return and reaches the throw below.
    missingId: {
      id = R.id.header_container;
      AppBarLayout headerContainer = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a non-LinearLayout root fails here with
      // ClassCastException once the header is found.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.native_loader;
      // The cast to Loader requires the element with this ID to be that widget class or a
      // subclass.
      Loader nativeLoader = (Loader) ViewBindings.findChildViewById(rootView, id);
      if (nativeLoader == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      FrameLayout tabContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_close;
      ImageView toolbarClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarClose == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ReservationHybridActivityBinding((LinearLayout) rootView, headerContainer,
          mainView, nativeLoader, tabContainer, toolbar, toolbarClose, toolbarTitle);
    }
    // id still holds the lookup that failed, giving its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
