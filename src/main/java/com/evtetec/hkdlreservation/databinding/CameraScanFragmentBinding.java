/*
 * Binds the camera_scan_fragment layout, whose root must be a ConstraintLayout, to eight typed
 * child views. inflate creates the tree without attaching it, adds it to the parent only on
 * request, and passes it to bind; bind resolves each child by ID in the order the fields are
 * declared and stops at the first absent one, throwing a NullPointerException that carries that
 * ID's resource name. A successful bind therefore guarantees every public field is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.hkdlreservation.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Fields are final and set once, so the binding reflects the views found at bind time and never
 * re-queries the tree.
 */
public final class CameraScanFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout cameraActivityHeaderContainer;

  @NonNull
  public final Toolbar cameraActivityToolbar;

  @NonNull
  public final ImageView cameraToolbarClose;

  @NonNull
  public final TextView cameraToolbarTitle;

  @NonNull
  public final ImageView scannedSnapshot;

  @NonNull
  public final LinearLayout scannerFragmentContainer;

  @NonNull
  public final FrameLayout scannerFrameLayout;

  @NonNull
  public final TextView scannerHintText;

  private CameraScanFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout cameraActivityHeaderContainer,
      @NonNull Toolbar cameraActivityToolbar, @NonNull ImageView cameraToolbarClose,
      @NonNull TextView cameraToolbarTitle, @NonNull ImageView scannedSnapshot,
      @NonNull LinearLayout scannerFragmentContainer, @NonNull FrameLayout scannerFrameLayout,
      @NonNull TextView scannerHintText) {
    this.rootView = rootView;
    this.cameraActivityHeaderContainer = cameraActivityHeaderContainer;
    this.cameraActivityToolbar = cameraActivityToolbar;
    this.cameraToolbarClose = cameraToolbarClose;
    this.cameraToolbarTitle = cameraToolbarTitle;
    this.scannedSnapshot = scannedSnapshot;
    this.scannerFragmentContainer = scannerFragmentContainer;
    this.scannerFrameLayout = scannerFrameLayout;
    this.scannerHintText = scannerHintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are created for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the parent is passed only so the inflater can build the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.camera_scan_fragment, parent, false);
    if (attachToParent) {
      // Callers must supply a parent when asking to attach, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraScanFragmentBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID so the message after the block can name it.
    int id;
    // Each null lookup leaves this block early; only a complete set of eight reaches the return.
    missingId: {
      id = R.id.camera_activity_header_container;
      AppBarLayout cameraActivityHeaderContainer = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraActivityHeaderContainer == null) {
        break missingId;
      }

      id = R.id.camera_activity_toolbar;
      Toolbar cameraActivityToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (cameraActivityToolbar == null) {
        break missingId;
      }

      id = R.id.camera_toolbar_close;
      ImageView cameraToolbarClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameraToolbarClose == null) {
        break missingId;
      }

      id = R.id.camera_toolbar_title;
      TextView cameraToolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraToolbarTitle == null) {
        break missingId;
      }

      // IDs mix camelCase and underscores; each field name is its ID with underscores folded into
      // camel case.
      id = R.id.scannedSnapshot;
      ImageView scannedSnapshot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scannedSnapshot == null) {
        break missingId;
      }

      id = R.id.scannerFragmentContainer;
      LinearLayout scannerFragmentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scannerFragmentContainer == null) {
        break missingId;
      }

      id = R.id.scanner_frame_layout;
      FrameLayout scannerFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (scannerFrameLayout == null) {
        break missingId;
      }

      id = R.id.scannerHintText;
      TextView scannerHintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scannerHintText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new CameraScanFragmentBinding((ConstraintLayout) rootView,
          cameraActivityHeaderContainer, cameraActivityToolbar, cameraToolbarClose,
          cameraToolbarTitle, scannedSnapshot, scannerFragmentContainer, scannerFrameLayout,
          scannerHintText);
    }
    // Runs only after a break, so id here is always the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
