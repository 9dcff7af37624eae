/*
 * Binds the scan-to-link layout to typed fields. inflate builds the view tree and passes it to
 * bind, which finds each required child by id and builds the holder. If a child is missing, bind
 * throws instead, naming the first id it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

/**
 * Typed references to the views of the scan-to-link screen: the camera's container, the "looking"
 * text over the scan frame, and the confirmation shown once a code is read.
 */
public final class ScanLinkingHubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout scannerFragmentContainer;

  @NonNull
  public final View grayRectangle;

  @NonNull
  public final TextView lookingTextView;

  @NonNull
  public final View grayConfirmationContainer;

  @NonNull
  public final TextView iconConfirmation;

  @NonNull
  public final TextView confirmationLabel;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field of a built instance
   * is null.
   */
  private ScanLinkingHubBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout scannerFragmentContainer, @NonNull View grayRectangle,
      @NonNull TextView lookingTextView, @NonNull View grayConfirmationContainer,
      @NonNull TextView iconConfirmation, @NonNull TextView confirmationLabel) {
    this.rootView = rootView;
    this.scannerFragmentContainer = scannerFragmentContainer;
    this.grayRectangle = grayRectangle;
    this.lookingTextView = lookingTextView;
    this.grayConfirmationContainer = grayConfirmationContainer;
    this.iconConfirmation = iconConfirmation;
    this.confirmationLabel = confirmationLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is told not to attach, so a given parent only supplies the root's layout params,
   * and addView attaches it afterwards. attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ScanLinkingHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_scan_linking_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss, so if lookingTextView and
   * confirmationLabel are both missing, only lookingTextView's id is reported. A found view of
   * another type throws a ClassCastException at its assignment rather than reaching the break.
   */
  @NonNull
  public static ScanLinkingHubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.scannerFragmentContainer;
      FrameLayout scannerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scannerFragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.grayRectangle;
      View grayRectangle = ViewBindings.findChildViewById(rootView, id);
      if (grayRectangle == null) {
        break missingId;
      }

      id = ViewIds.lookingTextView;
      TextView lookingTextView = ViewBindings.findChildViewById(rootView, id);
      if (lookingTextView == null) {
        break missingId;
      }

      id = ViewIds.grayConfirmationContainer;
      View grayConfirmationContainer = ViewBindings.findChildViewById(rootView, id);
      if (grayConfirmationContainer == null) {
        break missingId;
      }

      id = ViewIds.iconConfirmation;
      TextView iconConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (iconConfirmation == null) {
        break missingId;
      }

      id = ViewIds.confirmationLabel;
      TextView confirmationLabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLabel == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a FrameLayout throws a
      // ClassCastException here.
      return new ScanLinkingHubBinding((FrameLayout) rootView, scannerFragmentContainer,
          grayRectangle, lookingTextView, grayConfirmationContainer, iconConfirmation,
          confirmationLabel);
    }
    // Reached only by a break, with id still holding the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
