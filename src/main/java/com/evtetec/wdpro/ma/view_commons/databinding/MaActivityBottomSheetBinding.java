/*
 * Binds a bottom-sheet activity layout whose root is a FrameLayout to typed references of its
 * child views. Either inflate overload inflates the layout and hands the root to bind. bind finds
 * the five named children, fails fast on the first one that is absent, and exposes the root twice:
 * as getRoot() and as backgroundContainer. Callers use fragmentContainer, modalDesign and the
 * other public fields directly after a successful bind.
 */
package com.evtetec.wdpro.ma.view_commons.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evtetec.wdpro.ma.view_commons.R;

public final class MaActivityBottomSheetBinding implements ViewBinding {
  /**
   * This is the same view object as backgroundContainer, because bind passes the root for both.
   */
  private final FrameLayout rootView;

  public final FrameLayout backgroundContainer;

  public final ConstraintLayout bottomSheetView;

  public final CoordinatorLayout coordinatorLayout;

  public final FrameLayout fragmentContainer;

  public final CardView modalDesign;

  public final FrameLayout modalDivider;

  private MaActivityBottomSheetBinding(FrameLayout rootView,
      FrameLayout backgroundContainer, ConstraintLayout bottomSheetView,
      CoordinatorLayout coordinatorLayout, FrameLayout fragmentContainer,
      CardView modalDesign, FrameLayout modalDivider) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.bottomSheetView = bottomSheetView;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
    this.modalDesign = modalDesign;
    this.modalDivider = modalDivider;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MaActivityBottomSheetBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static MaActivityBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the inflater use parent to build the root's
    // layout params. Attaching is then done by hand, so bind always receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.ma_activity_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MaActivityBottomSheetBinding bind(View rootView) {
    // Looks up each required child view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The root itself is the background container, so this cast requires the layout's top-level
      // view to be a FrameLayout, or a ClassCastException is thrown here.
      FrameLayout backgroundContainer = (FrameLayout) rootView;

      id = R.id.bottomSheetView;
      ConstraintLayout bottomSheetView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.modalDesign;
      CardView modalDesign = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (modalDesign == null) {
        break missingId;
      }

      id = R.id.modalDivider;
      FrameLayout modalDivider = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (modalDivider == null) {
        break missingId;
      }

      return new MaActivityBottomSheetBinding((FrameLayout) rootView, backgroundContainer,
          bottomSheetView, coordinatorLayout, fragmentContainer, modalDesign, modalDivider);
    }
    // Control reaches here only through a break, with id still holding the lookup that failed. For
    // example, a missing modal divider yields a message ending in its resource name under
    // "id/modalDivider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
