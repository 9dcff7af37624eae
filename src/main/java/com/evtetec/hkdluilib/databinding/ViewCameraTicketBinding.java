/*
 * Holds typed references to the views of the view_camera_ticket layout: a camera preview, a
 * capture area, an overlay, prompt and hint texts, a manual-input text, a disabled label and a
 * permission-denied group with its button. The inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up every required child by id and builds the holder
 * only if all of them are found; otherwise it throws, naming the first missing id. The root serves
 * as both rootView and container, so those two fields always refer to the same ConstraintLayout.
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

public final class ViewCameraTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraCaptureAreaView cameraCaptureAreaView;

  /**
   * The same object as rootView. bind casts the root once for each field.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView disabledLabel;

  @NonNull
  public final TextView manualInput;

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

  /**
   * Private, so instances come only from bind, and only after every lookup has returned non-null.
   * All fields are final, so the references stay fixed for the lifetime of the binding.
   */
  private ViewCameraTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraCaptureAreaView cameraCaptureAreaView, @NonNull ConstraintLayout container,
      @NonNull TextView disabledLabel, @NonNull TextView manualInput, @NonNull View overlay,
      @NonNull HyperionButton permissionDeniedButton,
      @NonNull LinearLayout permissionDeniedContainer,
      @NonNull TextView permissionDeniedLabel, @NonNull PreviewView preview,
      @NonNull TextView scanHints, @NonNull TextView scanPrompt) {
    this.rootView = rootView;
    this.cameraCaptureAreaView = cameraCaptureAreaView;
    this.container = container;
    this.disabledLabel = disabledLabel;
    this.manualInput = manualInput;
    this.overlay = overlay;
    this.permissionDeniedButton = permissionDeniedButton;
    this.permissionDeniedContainer = permissionDeniedContainer;
    this.permissionDeniedLabel = permissionDeniedLabel;
    this.preview = preview;
    this.scanHints = scanHints;
    this.scanPrompt = scanPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached; the
   * caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ViewCameraTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater would return parent rather than the
    // layout's root, and bind would then search the wrong view. Passing parent still lets the
    // inflater give the root layout params that match the parent's type.
    View root = inflater.inflate(R.layout.view_camera_ticket, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree already inflated from this layout. Its root must be a ConstraintLayout,
   * or the casts below throw ClassCastException.
   */
  @NonNull
  public static ViewCameraTicketBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id below.
    int id;
    // Lookups run in a fixed order, and id is reassigned before each one, so only the first
    // missing view is reported. For example, if both overlay and preview are absent, id still
    // holds R.id.overlay when the block is left.
    missingId: {
      id = R.id.cameraCaptureAreaView;
      CameraCaptureAreaView cameraCaptureAreaView = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureAreaView == null) {
        break missingId;
      }

      // This cast comes after the first lookup, so a missing cameraCaptureAreaView is reported
      // before a wrong root type would be detected.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.disabledLabel;
      TextView disabledLabel = ViewBindings.findChildViewById(rootView, id);
      if (disabledLabel == null) {
        break missingId;
      }

      id = R.id.manualInput;
      TextView manualInput = ViewBindings.findChildViewById(rootView, id);
      if (manualInput == null) {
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

      // Reached only when all ten lookups succeeded.
      return new ViewCameraTicketBinding((ConstraintLayout) rootView, cameraCaptureAreaView,
          container, disabledLabel, manualInput, overlay, permissionDeniedButton,
          permissionDeniedContainer, permissionDeniedLabel, preview, scanHints, scanPrompt);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // the view's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
