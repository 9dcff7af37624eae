/*
 * Binds the view_camera_selfie layout, turning its root ConstraintLayout and fourteen required
 * child views into final, non-null fields. inflate creates the tree without attaching it,
 * optionally adds it to a parent, then hands the root to bind. bind looks up each child by ID in
 * field order and stops at the first missing one, throwing an exception that names that resource.
 * The private constructor runs only when all fourteen children are present, and the binding holds
 * no other state.
 */
package com.evtetec.hkdluilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.hkdluilib.R;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class ViewCameraSelfieBinding implements ViewBinding {
  /**
   * Not looked up: bind casts the view it is given, so the root itself must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Declared as plain View, so bind accepts any view class carrying this ID.
   */
  @NonNull
  public final View cameraAreaBackground;

  @NonNull
  public final TextView cameraHints;

  @NonNull
  public final ImageView capturedImage;

  /**
   * Found independently of confirmButton; bind does not check that one contains the other.
   */
  @NonNull
  public final LinearLayout confirmBottomButtonVC;

  @NonNull
  public final HyperionButton confirmButton;

  @NonNull
  public final TextView disabledLabel;

  @NonNull
  public final ImageView flipCameraButton;

  @NonNull
  public final HyperionButton permissionDeniedButton;

  @NonNull
  public final LinearLayout permissionDeniedContainer;

  @NonNull
  public final TextView permissionDeniedLabel;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final TextView retake;

  @NonNull
  public final ImageView takePictureButton;

  @NonNull
  public static ViewCameraSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root; attaching is done by
    // hand below. Passing attachToParent true with a null parent throws NullPointerException at
    // addView, after the layout has already been inflated.
    View root = inflater.inflate(R.layout.view_camera_selfie, parent, false);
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

  /**
   * Private: instances come only from bind, after every argument has been checked for null.
   */
  private ViewCameraSelfieBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View cameraAreaBackground, @NonNull TextView cameraHints,
      @NonNull ImageView capturedImage, @NonNull LinearLayout confirmBottomButtonVC,
      @NonNull HyperionButton confirmButton, @NonNull TextView disabledLabel,
      @NonNull ImageView flipCameraButton, @NonNull HyperionButton permissionDeniedButton,
      @NonNull LinearLayout permissionDeniedContainer, @NonNull TextView permissionDeniedLabel,
      @NonNull PreviewView preview, @NonNull TextView retake,
      @NonNull ImageView takePictureButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cameraAreaBackground = cameraAreaBackground;
    this.cameraHints = cameraHints;
    this.capturedImage = capturedImage;
    this.confirmBottomButtonVC = confirmBottomButtonVC;
    this.confirmButton = confirmButton;
    this.disabledLabel = disabledLabel;
    this.flipCameraButton = flipCameraButton;
    this.permissionDeniedButton = permissionDeniedButton;
    this.permissionDeniedContainer = permissionDeniedContainer;
    this.permissionDeniedLabel = permissionDeniedLabel;
    this.preview = preview;
    this.retake = retake;
    this.takePictureButton = takePictureButton;
  }

  @NonNull
  public static ViewCameraSelfieBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches below rootView, not rootView itself, so an ID placed on the
      // root would not be found. The typed assignment throws ClassCastException if the found view
      // has another class.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cameraAreaBackground;
      View cameraAreaBackground = ViewBindings.findChildViewById(rootView, id);
      if (cameraAreaBackground == null) {
        break missingId;
      }

      id = R.id.cameraHints;
      TextView cameraHints = ViewBindings.findChildViewById(rootView, id);
      if (cameraHints == null) {
        break missingId;
      }

      id = R.id.capturedImage;
      ImageView capturedImage = ViewBindings.findChildViewById(rootView, id);
      if (capturedImage == null) {
        break missingId;
      }

      id = R.id.confirmBottomButtonVC;
      LinearLayout confirmBottomButtonVC = ViewBindings.findChildViewById(rootView, id);
      if (confirmBottomButtonVC == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      HyperionButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.disabledLabel;
      TextView disabledLabel = ViewBindings.findChildViewById(rootView, id);
      if (disabledLabel == null) {
        break missingId;
      }

      id = R.id.flipCameraButton;
      ImageView flipCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (flipCameraButton == null) {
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

      id = R.id.retake;
      TextView retake = ViewBindings.findChildViewById(rootView, id);
      if (retake == null) {
        break missingId;
      }

      id = R.id.takePictureButton;
      ImageView takePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (takePictureButton == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups succeed. A non-ConstraintLayout
      // root therefore fails with ClassCastException instead of the missing-view message.
      return new ViewCameraSelfieBinding((ConstraintLayout) rootView, avatar, cameraAreaBackground,
          cameraHints, capturedImage, confirmBottomButtonVC, confirmButton, disabledLabel,
          flipCameraButton, permissionDeniedButton, permissionDeniedContainer, permissionDeniedLabel,
          preview, retake, takePictureButton);
    }
    // Lookups run in the order written, so when several views are missing only the first is
    // reported. For example, with avatar present but cameraAreaBackground and retake absent, the
    // message names cameraAreaBackground.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
