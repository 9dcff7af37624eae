/*
 * Gives typed access to the ten required child views of a layout rooted at a ConstraintLayout,
 * among them a RecyclerView, a Lottie animation view, a ConstraintLayout Group and a continue
 * button with its container. bind resolves the ids one after another, in alphabetical order of
 * their names, and throws on the first absent one, naming it. The private constructor runs only
 * after all ten are found, so no public field of a returned binding is null. The binding keeps no
 * other state, and getRoot returns the view given to bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources2.IdResources;

public final class CreatePartyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout bounds;

  public final Button continueButton;

  public final ConstraintLayout continueButtonContainer;

  public final View continueButtonContainerElevationGradient;

  public final TextView continueLoaderText;

  public final CardView createPartyCardview;

  public final LottieAnimationView loaderAnimationView;

  public final RecyclerView rvContent;

  /**
   * A ConstraintLayout Group is itself a View, so the same id lookup returns it; setting its
   * visibility applies to the views it references in the layout.
   */
  public final Group selectionGroup;

  public final LinearLayout spinnerAnimationView;

  private CreatePartyBinding(ConstraintLayout rootView, ConstraintLayout bounds,
      Button continueButton, ConstraintLayout continueButtonContainer,
      View continueButtonContainerElevationGradient, TextView continueLoaderText,
      CardView createPartyCardview, LottieAnimationView loaderAnimationView, RecyclerView rvContent,
      Group selectionGroup, LinearLayout spinnerAnimationView) {
    this.rootView = rootView;
    this.bounds = bounds;
    this.continueButton = continueButton;
    this.continueButtonContainer = continueButtonContainer;
    this.continueButtonContainerElevationGradient = continueButtonContainerElevationGradient;
    this.continueLoaderText = continueLoaderText;
    this.createPartyCardview = createPartyCardview;
    this.loaderAnimationView = loaderAnimationView;
    this.rvContent = rvContent;
    this.selectionGroup = selectionGroup;
    this.spinnerAnimationView = spinnerAnimationView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView is searched by id for each view. If the root is not a ConstraintLayout, the cast in
   * the return throws ClassCastException, but only after all ten lookups have succeeded.
   */
  public static CreatePartyBinding bind(View rootView) {
    int id;
    // A labeled block: break missingId skips the return and falls through to the throw, carrying
    // the id assigned last.
    missingId: {
      id = IdResources.bounds;
      ConstraintLayout bounds = ViewBindings.findChildViewById(rootView, id);
      if (bounds == null) {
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

      id = IdResources.continue_loader_text;
      TextView continueLoaderText = ViewBindings.findChildViewById(rootView, id);
      if (continueLoaderText == null) {
        break missingId;
      }

      id = IdResources.create_party_cardview;
      CardView createPartyCardview = ViewBindings.findChildViewById(rootView, id);
      if (createPartyCardview == null) {
        break missingId;
      }

      id = IdResources.loader_animation_view;
      // findChildViewById is generic, so its result is cast to LottieAnimationView on assignment;
      // a view of another class under this id throws ClassCastException instead of the
      // missing-view exception.
      LottieAnimationView loaderAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loaderAnimationView == null) {
        break missingId;
      }

      id = IdResources.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = IdResources.selection_group;
      Group selectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectionGroup == null) {
        break missingId;
      }

      id = IdResources.spinner_animation_view;
      LinearLayout spinnerAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAnimationView == null) {
        break missingId;
      }

      return new CreatePartyBinding((ConstraintLayout) rootView, bounds, continueButton,
          continueButtonContainer, continueButtonContainerElevationGradient, continueLoaderText,
          createPartyCardview, loaderAnimationView, rvContent, selectionGroup, spinnerAnimationView);
    }
    // Example: if bounds, continue_button and both container entries are found but
    // continue_loader_text is not, id still holds continue_loader_text, and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
