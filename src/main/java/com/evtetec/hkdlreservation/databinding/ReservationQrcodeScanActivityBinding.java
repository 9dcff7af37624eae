/*
 * Binds the reservation_qrcode_scan_activity layout, rooted in a ConstraintLayout, to nine typed
 * views: a CameraX PreviewView, the QRCodeScanOverlay, the toolbar parts, a tab container and two
 * text views. inflate makes the tree unattached, adds it to the parent only when asked, then calls
 * bind, which resolves each ID in field order and throws a NullPointerException naming the first
 * one absent. After a successful bind every field is non-null.
 */
package com.evtetec.hkdlreservation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.hkdlreservation.R;
import com.evtetec.hkdlreservation.camera.view.QRCodeScanOverlay;
import com.google.android.material.appbar.AppBarLayout;

public final class ReservationQrcodeScanActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Capitalized field names mirror the EnterManualButton and QRScanHintText IDs, which keep their
   * spelling.
   */
  @NonNull
  public final TextView EnterManualButton;

  @NonNull
  public final TextView QRScanHintText;

  @NonNull
  public final PreviewView activityMainPreviewView;

  @NonNull
  public final AppBarLayout headerContainer;

  /**
   * Typed as QRCodeScanOverlay, so the layout must use that view class under this ID.
   */
  @NonNull
  public final QRCodeScanOverlay qrcodeScannerOverlay;

  @NonNull
  public final ImageView qrcodeToolbarClose;

  @NonNull
  public final TextView qrcodeToolbarTitle;

  @NonNull
  public final Toolbar qrscanToolbar;

  @NonNull
  public final FrameLayout tabContainer;

  private ReservationQrcodeScanActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView EnterManualButton, @NonNull TextView QRScanHintText,
      @NonNull PreviewView activityMainPreviewView, @NonNull AppBarLayout headerContainer,
      @NonNull QRCodeScanOverlay qrcodeScannerOverlay, @NonNull ImageView qrcodeToolbarClose,
      @NonNull TextView qrcodeToolbarTitle, @NonNull Toolbar qrscanToolbar,
      @NonNull FrameLayout tabContainer) {
    this.rootView = rootView;
    this.EnterManualButton = EnterManualButton;
    this.QRScanHintText = QRScanHintText;
    this.activityMainPreviewView = activityMainPreviewView;
    this.headerContainer = headerContainer;
    this.qrcodeScannerOverlay = qrcodeScannerOverlay;
    this.qrcodeToolbarClose = qrcodeToolbarClose;
    this.qrcodeToolbarTitle = qrcodeToolbarTitle;
    this.qrscanToolbar = qrscanToolbar;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationQrcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationQrcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, though the parent still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.reservation_qrcode_scan_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationQrcodeScanActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can name the ID that came back null.
    int id;
    // Breaking from this labeled block on a missing view skips construction and falls through to
    // the throw.
    missingId: {
      id = R.id.EnterManualButton;
      TextView EnterManualButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (EnterManualButton == null) {
        break missingId;
      }

      id = R.id.QRScanHintText;
      TextView QRScanHintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (QRScanHintText == null) {
        break missingId;
      }

      id = R.id.activity_main_previewView;
      PreviewView activityMainPreviewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (activityMainPreviewView == null) {
        break missingId;
      }

      id = R.id.header_container;
      AppBarLayout headerContainer = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.qrcode_scanner_overlay;
      // A view found under this ID but of another class fails with ClassCastException rather than
      // the missing-ID error.
      QRCodeScanOverlay qrcodeScannerOverlay = (QRCodeScanOverlay) ViewBindings.findChildViewById(rootView, id);
      if (qrcodeScannerOverlay == null) {
        break missingId;
      }

      id = R.id.qrcode_toolbar_close;
      ImageView qrcodeToolbarClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrcodeToolbarClose == null) {
        break missingId;
      }

      id = R.id.qrcode_toolbar_title;
      TextView qrcodeToolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qrcodeToolbarTitle == null) {
        break missingId;
      }

      id = R.id.qrscan_toolbar;
      Toolbar qrscanToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (qrscanToolbar == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      FrameLayout tabContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast still requires a
      // ConstraintLayout.
      return new ReservationQrcodeScanActivityBinding((ConstraintLayout) rootView,
          EnterManualButton, QRScanHintText, activityMainPreviewView, headerContainer,
          qrcodeScannerOverlay, qrcodeToolbarClose, qrcodeToolbarTitle, qrscanToolbar, tabContainer);
    }
    // getResourceName gives the package:type/entry form of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
