/*
 * Holds typed references to ten required child views under a ConstraintLayout root, among them a
 * card view, a Group, a RecyclerView and a Lottie animation view, so callers use fields instead of
 * searching by id. bind performs every lookup once, in a fixed order. It either returns a binding
 * whose fields are all non-null or throws a NullPointerException naming the first id it could not
 * find. The constructor is private and only bind calls it; getRoot returns the root view that bind
 * received.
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

public final class ExpeditedAccessBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; outside code reaches the root only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout bounds;

  public final Button continueButton;

  public final ConstraintLayout continueButtonContainer;

  public final View continueButtonContainerElevationGradient;

  public final TextView continueLoaderText;

  public final CardView getExpeditedAccessCardview;

  /**
   * A Group holds no children of its own. It refers to other views in the same ConstraintLayout,
   * and changes to its visibility apply to those views.
   */
  public final Group getExpeditedAccessGroup;

  public final LottieAnimationView loaderAnimationView;

  public final RecyclerView rvContent;

  public final LinearLayout spinnerAnimationView;

  /**
   * Stores the references exactly as bind passes them, after bind has checked each one for null;
   * the constructor does no lookups or checks of its own.
   */
  private ExpeditedAccessBinding(ConstraintLayout rootView, ConstraintLayout bounds,
      Button continueButton, ConstraintLayout continueButtonContainer,
      View continueButtonContainerElevationGradient, TextView continueLoaderText,
      CardView getExpeditedAccessCardview, Group getExpeditedAccessGroup,
      LottieAnimationView loaderAnimationView, RecyclerView rvContent,
      LinearLayout spinnerAnimationView) {
    this.rootView = rootView;
    this.bounds = bounds;
    this.continueButton = continueButton;
    this.continueButtonContainer = continueButtonContainer;
    this.continueButtonContainerElevationGradient = continueButtonContainerElevationGradient;
    this.continueLoaderText = continueLoaderText;
    this.getExpeditedAccessCardview = getExpeditedAccessCardview;
    this.getExpeditedAccessGroup = getExpeditedAccessGroup;
    this.loaderAnimationView = loaderAnimationView;
    this.rvContent = rvContent;
    this.spinnerAnimationView = spinnerAnimationView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate method here, so the caller must inflate the layout first and pass its
   * root; only views inside rootView's hierarchy can be found.
   */
  public static ExpeditedAccessBinding bind(View rootView) {
    int id;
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

      // Lookups run strictly in this sequence, so a missing cardview is reported even if later ids
      // are also missing.
      id = IdResources.get_expedited_access_cardview;
      CardView getExpeditedAccessCardview = ViewBindings.findChildViewById(rootView, id);
      if (getExpeditedAccessCardview == null) {
        break missingId;
      }

      id = IdResources.get_expedited_access_group;
      Group getExpeditedAccessGroup = ViewBindings.findChildViewById(rootView, id);
      if (getExpeditedAccessGroup == null) {
        break missingId;
      }

      id = IdResources.loader_animation_view;
      LottieAnimationView loaderAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loaderAnimationView == null) {
        break missingId;
      }

      id = IdResources.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = IdResources.spinner_animation_view;
      LinearLayout spinnerAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAnimationView == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null; rootView is cast here,
      // and a root that is not a ConstraintLayout throws ClassCastException.
      return new ExpeditedAccessBinding((ConstraintLayout) rootView, bounds, continueButton,
          continueButtonContainer, continueButtonContainerElevationGradient, continueLoaderText,
          getExpeditedAccessCardview, getExpeditedAccessGroup, loaderAnimationView, rvContent,
          spinnerAnimationView);
    }
    // Example: if the eight ids before rv_content are found but rv_content is absent, id equals
    // rv_content, and the message is the fixed prefix joined by concat with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
