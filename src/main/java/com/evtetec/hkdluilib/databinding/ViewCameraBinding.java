/*
 * Binds the view_camera layout and gives non-null, typed access to its root and to nine child
 * views, including a PreviewView and a CameraCaptureAreaView. A tenth field, container, is not
 * looked up but is the root itself. The inflate overloads create the tree and pass its root to
 * bind, which looks up each required child in a fixed order. The first missing child aborts with
 * an exception naming its resource, so a returned binding never has a null field.
 */
package com.evtetec.hkdluilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.hkdluilib.R;
import com.evtetec.hkdluilib.view.scanner.CameraCaptureAreaView;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class ViewCameraBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraCaptureAreaView cameraCaptureAreaView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView disabledLabel;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies bind.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final HyperionButton permissionDeniedButton;

  @NonNull
  public final LinearLayout permissionDeniedContainer;

  @NonNull
  public final TextView permissionDeniedLabel;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final TextView scanHints;

  @NonNull
  public final TextView scanPrompt;

  @NonNull
  public static ViewCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind; attaching follows
    // by hand. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ViewCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraCaptureAreaView cameraCaptureAreaView, @NonNull ConstraintLayout container,
      @NonNull TextView disabledLabel, @NonNull View overlay,
      @NonNull HyperionButton permissionDeniedButton,
      @NonNull LinearLayout permissionDeniedContainer, @NonNull TextView permissionDeniedLabel,
      @NonNull PreviewView preview, @NonNull TextView scanHints, @NonNull TextView scanPrompt) {
    this.rootView = rootView;
    this.cameraCaptureAreaView = cameraCaptureAreaView;
    this.container = container;
    this.disabledLabel = disabledLabel;
    this.overlay = overlay;
    this.permissionDeniedButton = permissionDeniedButton;
    this.permissionDeniedContainer = permissionDeniedContainer;
    this.permissionDeniedLabel = permissionDeniedLabel;
    this.preview = preview;
    this.scanHints = scanHints;
    this.scanPrompt = scanPrompt;
  }

  @NonNull
  public static ViewCameraBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.cameraCaptureAreaView;
      // A view with this ID but a different class fails the implicit cast here with
      // ClassCastException, not with the missing-view exception.
      CameraCaptureAreaView cameraCaptureAreaView = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureAreaView == null) {
        break missingId;
      }

      // The cast comes after the first lookup. A non-ConstraintLayout root that lacks
      // cameraCaptureAreaView reports that missing view; if the view is present, the same root
      // throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.disabledLabel;
      TextView disabledLabel = ViewBindings.findChildViewById(rootView, id);
      if (disabledLabel == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.permissionDeniedButton;
      HyperionButton permissionDeniedButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionDeniedButton == null) {
        break missingId;
      }

      id = R.id.permissionDeniedContainer;
      LinearLayout permissionDeniedContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionDeniedContainer == null) {
        break missingId;
      }

      id = R.id.permissionDeniedLabel;
      TextView permissionDeniedLabel = ViewBindings.findChildViewById(rootView, id);
      if (permissionDeniedLabel == null) {
        break missingId;
      }

      id = R.id.preview;
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.scanHints;
      TextView scanHints = ViewBindings.findChildViewById(rootView, id);
      if (scanHints == null) {
        break missingId;
      }

      id = R.id.scanPrompt;
      TextView scanPrompt = ViewBindings.findChildViewById(rootView, id);
      if (scanPrompt == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container.
      return new ViewCameraBinding((ConstraintLayout) rootView, cameraCaptureAreaView, container,
          disabledLabel, overlay, permissionDeniedButton, permissionDeniedContainer,
          permissionDeniedLabel, preview, scanHints, scanPrompt);
    }
    // id holds the last ID tried. If every view up to permissionDeniedLabel was found but preview
    // was not, the message ends with the preview resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
