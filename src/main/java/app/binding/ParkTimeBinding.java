/*
 * Gathers the continue button, its container and gradient view, a card view and a RecyclerView
 * from a park-time layout into one object, so callers need not repeat id lookups. The static bind
 * method is the only way to create an instance. It resolves the five children in declaration order
 * and, at the first one that is absent, leaves the labeled block and throws a NullPointerException
 * naming that id. getRoot returns the view that was passed to bind, cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.IdResources;

public final class ParkTimeBinding implements ViewBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final ConstraintLayout continueButtonContainer;

  /**
   * Typed as plain View, so a child of any widget class carrying this id satisfies the lookup
   * without a cast.
   */
  @NonNull
  public final View continueButtonContainerElevationGradient2;

  @NonNull
  public final CardView parkTimeCardview;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so bind is the only caller, and it passes only references it has already checked for
   * null.
   */
  private ParkTimeBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueButton,
      @NonNull ConstraintLayout continueButtonContainer,
      @NonNull View continueButtonContainerElevationGradient2, @NonNull CardView parkTimeCardview,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.continueButtonContainer = continueButtonContainer;
    this.continueButtonContainerElevationGradient2 = continueButtonContainerElevationGradient2;
    this.parkTimeCardview = parkTimeCardview;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkTimeBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id still holds the name that
      // failed. If continue_button and rv_content are both absent, only continue_button is
      // reported, because the first failure ends the search.
      id = IdResources.continue_button;
      Button continueButton = ViewBindings.findChildViewById(view, id);
      if (continueButton == null) {
        break missingId;
      }

      id = IdResources.continue_button_container;
      ConstraintLayout continueButtonContainer = ViewBindings.findChildViewById(view, id);
      if (continueButtonContainer == null) {
        break missingId;
      }

      id = IdResources.continue_button_container_elevation_gradient2;
      View continueButtonContainerElevationGradient2 = ViewBindings.findChildViewById(view, id);
      if (continueButtonContainerElevationGradient2 == null) {
        break missingId;
      }

      id = IdResources.park_time_cardview;
      // findChildViewById is generic, so the cast to CardView happens at this assignment; a child
      // of another class under this id throws ClassCastException here rather than reaching the
      // break.
      CardView parkTimeCardview = ViewBindings.findChildViewById(view, id);
      if (parkTimeCardview == null) {
        break missingId;
      }

      id = IdResources.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(view, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; anything else throws ClassCastException at
      // this cast, after all children were found.
      return new ParkTimeBinding((ConstraintLayout) view, continueButton, continueButtonContainer,
          continueButtonContainerElevationGradient2, parkTimeCardview, rvContent);
    }
    // Reached only through a break, with id equal to the constant assigned just before the failed
    // lookup, for example park_time_cardview when that card view is absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
