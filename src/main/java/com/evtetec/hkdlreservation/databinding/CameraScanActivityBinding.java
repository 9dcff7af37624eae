/*
 * Binds the camera_scan_activity layout to typed fields: inflate builds the view tree, optionally
 * adds it to a parent, then hands it to bind, which looks up four required children by ID in a
 * fixed order. The first missing child aborts binding with a NullPointerException naming its
 * resource, and a root that is not a LinearLayout fails its cast.
 */
package com.evtetec.hkdlreservation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evtetec.hkdlreservation.R;
import com.google.android.material.appbar.AppBarLayout;

public final class CameraScanActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout cameraActivityHeaderContainer;

  @NonNull
  public final Toolbar cameraActivityToolbar;

  @NonNull
  public final ImageView cameraToolbarClose;

  @NonNull
  public final TextView cameraToolbarTitle;

  private CameraScanActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout cameraActivityHeaderContainer,
      @NonNull Toolbar cameraActivityToolbar, @NonNull ImageView cameraToolbarClose,
      @NonNull TextView cameraToolbarTitle) {
    this.rootView = rootView;
    this.cameraActivityHeaderContainer = cameraActivityHeaderContainer;
    this.cameraActivityToolbar = cameraActivityToolbar;
    this.cameraToolbarClose = cameraToolbarClose;
    this.cameraToolbarTitle = cameraToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent still supplies LayoutParams for the root, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.camera_scan_activity, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraScanActivityBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the code after the block can report which one was missing.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the exception.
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

      return new CameraScanActivityBinding((LinearLayout) rootView, cameraActivityHeaderContainer,
          cameraActivityToolbar, cameraToolbarClose, cameraToolbarTitle);
    }
    // getResourceName yields the full package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
