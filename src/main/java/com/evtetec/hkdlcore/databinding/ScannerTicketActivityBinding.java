/*
 * Binds the scanner_ticket_activity layout to typed fields for a close icon, the ticket scanning
 * view and a title, plus the ConstraintLayout root itself as container. inflate expands the
 * layout, attaches it when asked and calls bind. bind looks up the three children by id in order
 * and throws naming the first one absent. Because container is the root, it and getRoot always
 * return the same object.
 */
package com.evtetec.hkdlcore.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.hkdlcore.R;
import com.evtetec.hkdluilib.view.scanner.CameraScanTicketView;

public final class ScannerTicketActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Points at the same ConstraintLayout as rootView, so changes made through either reference
   * affect the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CameraScanTicketView scannerTicketView;

  @NonNull
  public final TextView title;

  private ScannerTicketActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout container,
      @NonNull CameraScanTicketView scannerTicketView, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.scannerTicketView = scannerTicketView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerTicketActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerTicketActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.scanner_ticket_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerTicketActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order is close, then scannerTicketView, then title; the first one absent decides
      // which id the error reports.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root layout doubles as the container view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.scannerTicketView;
      CameraScanTicketView scannerTicketView = ViewBindings.findChildViewById(rootView, id);
      if (scannerTicketView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, since both the container and the root are taken from
      // this cast.
      return new ScannerTicketActivityBinding((ConstraintLayout) rootView, close, container,
          scannerTicketView, title);
    }
    // For example, if close exists but scannerTicketView does not, id holds the scannerTicketView
    // value and the message ends with id/scannerTicketView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
