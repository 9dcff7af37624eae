/*
 * Binds a ConstraintLayout-rooted layout to typed references for nine required child views: cards,
 * containers, a scroll view, text views and a continue button. bind looks up each id in a fixed
 * order and stops at the first one it cannot find, throwing with that id's resource name. Only
 * when all nine are present does it call the private constructor, so every public field of a
 * returned instance is non-null. getRoot hands back the same root view that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;

public final class ConflictBinding implements ViewBinding {
  /**
   * The view passed to bind, stored already cast to ConstraintLayout so getRoot can return it with
   * that type and no further cast.
   */
  private final ConstraintLayout rootView;

  public final CardView conflictCardview;

  public final ConstraintLayout conflictContent;

  public final TextView conflictDescription;

  public final TextView conflictHeader;

  public final ScrollView conflictScrollview;

  public final ConstraintLayout conflictScrollviewContainer;

  public final Button continueButton;

  public final ConstraintLayout continueButtonContainer;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  public final View continueButtonContainerElevationGradient;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ConflictBinding(ConstraintLayout rootView, CardView conflictCardview,
      ConstraintLayout conflictContent, TextView conflictDescription, TextView conflictHeader,
      ScrollView conflictScrollview, ConstraintLayout conflictScrollviewContainer,
      Button continueButton, ConstraintLayout continueButtonContainer,
      View continueButtonContainerElevationGradient) {
    this.rootView = rootView;
    this.conflictCardview = conflictCardview;
    this.conflictContent = conflictContent;
    this.conflictDescription = conflictDescription;
    this.conflictHeader = conflictHeader;
    this.conflictScrollview = conflictScrollview;
    this.conflictScrollviewContainer = conflictScrollviewContainer;
    this.continueButton = continueButton;
    this.continueButtonContainer = continueButtonContainer;
    this.continueButtonContainerElevationGradient = continueButtonContainerElevationGradient;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout; a root of another type throws ClassCastException at the
   * cast in the return, once every lookup has succeeded. Ids are checked in the order written, so
   * when several views are missing the message names the first. For example, if conflict_cardview
   * is found but conflict_content is absent, the error reports conflict_content.
   */
  public static ConflictBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched, so
    // the constructor call is skipped.
    missingId: {
      id = IdResources.conflict_cardview;
      CardView conflictCardview = ViewBindings.findChildViewById(rootView, id);
      if (conflictCardview == null) {
        break missingId;
      }

      id = IdResources.conflict_content;
      ConstraintLayout conflictContent = ViewBindings.findChildViewById(rootView, id);
      if (conflictContent == null) {
        break missingId;
      }

      id = IdResources.conflict_description;
      TextView conflictDescription = ViewBindings.findChildViewById(rootView, id);
      if (conflictDescription == null) {
        break missingId;
      }

      id = IdResources.conflict_header;
      TextView conflictHeader = ViewBindings.findChildViewById(rootView, id);
      if (conflictHeader == null) {
        break missingId;
      }

      id = IdResources.conflict_scrollview;
      ScrollView conflictScrollview = ViewBindings.findChildViewById(rootView, id);
      if (conflictScrollview == null) {
        break missingId;
      }

      id = IdResources.conflict_scrollview_container;
      ConstraintLayout conflictScrollviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (conflictScrollviewContainer == null) {
        break missingId;
      }

      id = IdResources.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = IdResources.continue_button_container;
      ConstraintLayout continueButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonContainer == null) {
        break missingId;
      }

      id = IdResources.continue_button_container_elevation_gradient;
      View continueButtonContainerElevationGradient = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonContainerElevationGradient == null) {
        break missingId;
      }

      return new ConflictBinding((ConstraintLayout) rootView, conflictCardview, conflictContent,
          conflictDescription, conflictHeader, conflictScrollview, conflictScrollviewContainer,
          continueButton, continueButtonContainer, continueButtonContainerElevationGradient);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows the
    // resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
