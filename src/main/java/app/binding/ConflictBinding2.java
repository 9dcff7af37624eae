/*
 * Binds a conflict screen layout. The static bind takes an already inflated root view, looks up
 * seven required children by id in a fixed order, and passes them with the root to the private
 * constructor. The resulting object only holds references; it does not inflate, change or release
 * any view. The first absent id ends the lookups and becomes a NullPointerException naming it, so
 * a caller gets either a binding with every field set or an exception.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * assigned once, so a binding's references never change after it is built.
 */
public final class ConflictBinding2 implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which is what the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bounds;

  @NonNull
  public final CardView conflictCardview;

  @NonNull
  public final FrameLayout conflictContinueButtonWrapper;

  @NonNull
  public final View conflictContinueLine;

  /**
   * Looked up with IdResources.continueButton, while the other bindings here fill a field of the
   * same name from continue_button, so the two kinds of layout need different ids for this button.
   */
  @NonNull
  public final Button continueButton;

  @NonNull
  public final View continueButtonContainerElevationGradient;

  @NonNull
  public final RecyclerView itemList;

  private ConflictBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bounds,
      @NonNull CardView conflictCardview,
      @NonNull FrameLayout conflictContinueButtonWrapper, @NonNull View conflictContinueLine,
      @NonNull Button continueButton, @NonNull View continueButtonContainerElevationGradient,
      @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.bounds = bounds;
    this.conflictCardview = conflictCardview;
    this.conflictContinueButtonWrapper = conflictContinueButtonWrapper;
    this.conflictContinueLine = conflictContinueLine;
    this.continueButton = continueButton;
    this.continueButtonContainerElevationGradient = continueButtonContainerElevationGradient;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each findChildViewById call searches the root's children and their descendants, not the root
   * itself. Its generic result is cast on assignment, so a view with the right id but another
   * class throws ClassCastException instead of taking the null branch.
   */
  @NonNull
  public static ConflictBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    // The labelled block turns every null check into a jump to the error path below the block; the
    // return at its end is the only way out without an exception.
    missingId: {
      id = IdResources.bounds;
      ConstraintLayout bounds = ViewBindings.findChildViewById(rootView, id);
      if (bounds == null) {
        break missingId;
      }

      id = IdResources.conflict_cardview;
      CardView conflictCardview = ViewBindings.findChildViewById(rootView, id);
      if (conflictCardview == null) {
        break missingId;
      }

      id = IdResources.conflict_continue_button_wrapper;
      FrameLayout conflictContinueButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (conflictContinueButtonWrapper == null) {
        break missingId;
      }

      id = IdResources.conflict_continue_line;
      View conflictContinueLine = ViewBindings.findChildViewById(rootView, id);
      if (conflictContinueLine == null) {
        break missingId;
      }

      id = IdResources.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = IdResources.continue_button_container_elevation_gradient;
      View continueButtonContainerElevationGradient = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonContainerElevationGradient == null) {
        break missingId;
      }

      id = IdResources.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups have succeeded, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ConflictBinding2((ConstraintLayout) rootView, bounds, conflictCardview,
          conflictContinueButtonWrapper, conflictContinueLine, continueButton,
          continueButtonContainerElevationGradient, itemList);
    }
    // Reached only by a break, so id is the first missing view. For example, if bounds and
    // conflict_cardview are found but conflict_continue_button_wrapper is not, the message ends
    // with a name of the form package:id/conflict_continue_button_wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
