/*
 * Holds typed references to the commerce_voucher_camera layout, whose ConstraintLayout root
 * contains a CameraX PreviewView, a ScanAreaView, an overlay, several texts and a
 * permission-denied container with its label and button. Either inflate overload inflates the
 * layout, optionally attaches it, and hands the root to bind. bind resolves nine child ids one
 * after another and builds the binding only when all are present; the first absent one aborts with
 * a NullPointerException carrying its resource name. After construction the object is only a set
 * of final references and does no camera or permission work itself.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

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

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.commerce.hkdlcommercelib.features.voucher.camera.ScanAreaView;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class CommerceVoucherCameraBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the given view to ConstraintLayout, so binding a view of
   * another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exceedLimit;

  @NonNull
  public final View overlay;

  @NonNull
  public final HyperionButton permissionDeniedButton;

  @NonNull
  public final LinearLayout permissionDeniedContainer;

  @NonNull
  public final TextView permissionDeniedLabel;

  /**
   * Only a reference is kept here; nothing in this class binds a camera use case to it.
   */
  @NonNull
  public final PreviewView preview;

  @NonNull
  public final ScanAreaView scanArea;

  @NonNull
  public final TextView scanHints;

  @NonNull
  public final TextView scanPrompt;

  /**
   * Private, so bind is the only way to get an instance, which keeps all ten references non-null.
   */
  private CommerceVoucherCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exceedLimit, @NonNull View overlay,
      @NonNull HyperionButton permissionDeniedButton,
      @NonNull LinearLayout permissionDeniedContainer, @NonNull TextView permissionDeniedLabel,
      @NonNull PreviewView preview, @NonNull ScanAreaView scanArea, @NonNull TextView scanHints,
      @NonNull TextView scanPrompt) {
    this.rootView = rootView;
    this.exceedLimit = exceedLimit;
    this.overlay = overlay;
    this.permissionDeniedButton = permissionDeniedButton;
    this.permissionDeniedContainer = permissionDeniedContainer;
    this.permissionDeniedLabel = permissionDeniedLabel;
    this.preview = preview;
    this.scanArea = scanArea;
    this.scanHints = scanHints;
    this.scanPrompt = scanPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceVoucherCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceVoucherCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root rather than the parent,
    // which is what lets bind cast it. Attaching, when asked for, happens next, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.commerce_voucher_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Search order matters for reporting: with exceedLimit and scanPrompt both absent, the message
   * names exceedLimit, because it is checked first and the block is left at once.
   */
  @NonNull
  public static CommerceVoucherCameraBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.exceedLimit;
      TextView exceedLimit = ViewBindings.findChildViewById(rootView, id);
      if (exceedLimit == null) {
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

      id = R.id.scanArea;
      ScanAreaView scanArea = ViewBindings.findChildViewById(rootView, id);
      if (scanArea == null) {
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

      return new CommerceVoucherCameraBinding((ConstraintLayout) rootView, exceedLimit, overlay,
          permissionDeniedButton, permissionDeniedContainer, permissionDeniedLabel, preview,
          scanArea, scanHints, scanPrompt);
    }
    // Uses the id left by the failed lookup; its full resource name, package:id/entry, is appended
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
