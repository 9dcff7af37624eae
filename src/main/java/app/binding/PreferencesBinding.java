/*
 * Binds the twenty-three named children of a preferences layout, including two switch rows with
 * card views and titles, page texts, a continue button area and loading views, into one object
 * held alongside the ConstraintLayout root. The static bind method resolves the children one at a
 * time in declaration order. The first null result breaks out of the labeled block, and the code
 * after it throws a NullPointerException carrying that id's resource name. If every lookup
 * succeeds, bind passes all the references to the private constructor, and getRoot returns the
 * root that was given.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.IdResources;

import com.airbnb.lottie.LottieAnimationView;

public final class PreferencesBinding implements ViewBinding {
  @NonNull
  public final CardView accessibilityContainerCardview;

  @NonNull
  public final Switch accessibilitySwitch;

  @NonNull
  public final ConstraintLayout accessibilitySwitchContainer;

  @NonNull
  public final LinearLayout accessibilityText;

  /**
   * Bound from the same IdResources constant as the bounds field in RecommenderBinding; each class
   * resolves it only within its own root.
   */
  @NonNull
  public final ConstraintLayout bounds;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ConstraintLayout continueButtonContainer;

  /**
   * Typed as plain View, so a child of any widget class carrying this id is accepted.
   */
  @NonNull
  public final View continueButtonContainerElevationGradient;

  @NonNull
  public final TextView continueLoaderText;

  @NonNull
  public final LinearLayout heightConsiderationsContainer;

  @NonNull
  public final CardView heightContainerCardview;

  @NonNull
  public final Switch heightSwitch;

  @NonNull
  public final ConstraintLayout heightSwitchContainer;

  /**
   * A Lottie view from the animation library imported above; bind requires it to be present like
   * every other field.
   */
  @NonNull
  public final LottieAnimationView loaderAnimationView;

  @NonNull
  public final TextView preferencesAccessibilityDescription;

  @NonNull
  public final TextView preferencesAccessibilityTitle;

  @NonNull
  public final CardView preferencesCardview;

  @NonNull
  public final TextView preferencesHeightDescription;

  @NonNull
  public final TextView preferencesHeightTitle;

  @NonNull
  public final TextView preferencesPageDescription;

  @NonNull
  public final TextView preferencesPageTitle;

  /**
   * A constraint-layout Group, which changes the visibility of the views it references rather than
   * holding them as children.
   */
  @NonNull
  public final Group selectionGroup;

  @NonNull
  public final LinearLayout spinnerAnimationView;

  /**
   * Holds the view passed to bind and is exposed only through getRoot, unlike the public child
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind. The arguments follow the alphabetical order of the
   * fields, and the call in bind must keep the same order, because many neighbouring parameters
   * share a type: swapping two TextViews or two ConstraintLayouts would still compile but bind the
   * wrong view.
   */
  private PreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView accessibilityContainerCardview, @NonNull Switch accessibilitySwitch,
      @NonNull ConstraintLayout accessibilitySwitchContainer,
      @NonNull LinearLayout accessibilityText, @NonNull ConstraintLayout bounds,
      @NonNull Button continueButton, @NonNull ConstraintLayout continueButtonContainer,
      @NonNull View continueButtonContainerElevationGradient,
      @NonNull TextView continueLoaderText,
      @NonNull LinearLayout heightConsiderationsContainer,
      @NonNull CardView heightContainerCardview, @NonNull Switch heightSwitch,
      @NonNull ConstraintLayout heightSwitchContainer,
      @NonNull LottieAnimationView loaderAnimationView,
      @NonNull TextView preferencesAccessibilityDescription,
      @NonNull TextView preferencesAccessibilityTitle, @NonNull CardView preferencesCardview,
      @NonNull TextView preferencesHeightDescription, @NonNull TextView preferencesHeightTitle,
      @NonNull TextView preferencesPageDescription, @NonNull TextView preferencesPageTitle,
      @NonNull Group selectionGroup, @NonNull LinearLayout spinnerAnimationView) {
    this.rootView = rootView;
    this.accessibilityContainerCardview = accessibilityContainerCardview;
    this.accessibilitySwitch = accessibilitySwitch;
    this.accessibilitySwitchContainer = accessibilitySwitchContainer;
    this.accessibilityText = accessibilityText;
    this.bounds = bounds;
    this.continueButton = continueButton;
    this.continueButtonContainer = continueButtonContainer;
    this.continueButtonContainerElevationGradient = continueButtonContainerElevationGradient;
    this.continueLoaderText = continueLoaderText;
    this.heightConsiderationsContainer = heightConsiderationsContainer;
    this.heightContainerCardview = heightContainerCardview;
    this.heightSwitch = heightSwitch;
    this.heightSwitchContainer = heightSwitchContainer;
    this.loaderAnimationView = loaderAnimationView;
    this.preferencesAccessibilityDescription = preferencesAccessibilityDescription;
    this.preferencesAccessibilityTitle = preferencesAccessibilityTitle;
    this.preferencesCardview = preferencesCardview;
    this.preferencesHeightDescription = preferencesHeightDescription;
    this.preferencesHeightTitle = preferencesHeightTitle;
    this.preferencesPageDescription = preferencesPageDescription;
    this.preferencesPageTitle = preferencesPageTitle;
    this.selectionGroup = selectionGroup;
    this.spinnerAnimationView = spinnerAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencesBinding bind(@NonNull View view) {
    // Declared outside the labeled block so that, after a break, the throw can name the id whose
    // lookup just failed.
    int id;
    missingId: {
      // Lookups run in declaration order and the first miss ends them. If both
      // accessibility_switch and height_switch are absent, the error names accessibility_switch
      // and height_switch is never searched.
      id = IdResources.accessibility_container_cardview;
      CardView accessibilityContainerCardview = ViewBindings.findChildViewById(view, id);
      if (accessibilityContainerCardview == null) {
        break missingId;
      }

      id = IdResources.accessibility_switch;
      // findChildViewById is generic, so the cast to Switch happens at this assignment; a child of
      // a different class under this id throws ClassCastException here instead of reaching the
      // break.
      Switch accessibilitySwitch = ViewBindings.findChildViewById(view, id);
      if (accessibilitySwitch == null) {
        break missingId;
      }

      id = IdResources.accessibility_switch_container;
      ConstraintLayout accessibilitySwitchContainer = ViewBindings.findChildViewById(view, id);
      if (accessibilitySwitchContainer == null) {
        break missingId;
      }

      id = IdResources.accessibility_text;
      LinearLayout accessibilityText = ViewBindings.findChildViewById(view, id);
      if (accessibilityText == null) {
        break missingId;
      }

      id = IdResources.bounds;
      ConstraintLayout bounds = ViewBindings.findChildViewById(view, id);
      if (bounds == null) {
        break missingId;
      }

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

      id = IdResources.continue_button_container_elevation_gradient;
      // No cast happens here because the target type is View, so only a missing id can fail this
      // step.
      View continueButtonContainerElevationGradient = ViewBindings.findChildViewById(view, id);
      if (continueButtonContainerElevationGradient == null) {
        break missingId;
      }

      id = IdResources.continue_loader_text;
      TextView continueLoaderText = ViewBindings.findChildViewById(view, id);
      if (continueLoaderText == null) {
        break missingId;
      }

      id = IdResources.height_considerations_container;
      LinearLayout heightConsiderationsContainer = ViewBindings.findChildViewById(view, id);
      if (heightConsiderationsContainer == null) {
        break missingId;
      }

      id = IdResources.height_container_cardview;
      CardView heightContainerCardview = ViewBindings.findChildViewById(view, id);
      if (heightContainerCardview == null) {
        break missingId;
      }

      id = IdResources.height_switch;
      Switch heightSwitch = ViewBindings.findChildViewById(view, id);
      if (heightSwitch == null) {
        break missingId;
      }

      id = IdResources.height_switch_container;
      ConstraintLayout heightSwitchContainer = ViewBindings.findChildViewById(view, id);
      if (heightSwitchContainer == null) {
        break missingId;
      }

      id = IdResources.loader_animation_view;
      LottieAnimationView loaderAnimationView = ViewBindings.findChildViewById(view, id);
      if (loaderAnimationView == null) {
        break missingId;
      }

      id = IdResources.preferences_accessibility_description;
      TextView preferencesAccessibilityDescription = ViewBindings.findChildViewById(view, id);
      if (preferencesAccessibilityDescription == null) {
        break missingId;
      }

      id = IdResources.preferences_accessibility_title;
      TextView preferencesAccessibilityTitle = ViewBindings.findChildViewById(view, id);
      if (preferencesAccessibilityTitle == null) {
        break missingId;
      }

      id = IdResources.preferences_cardview;
      CardView preferencesCardview = ViewBindings.findChildViewById(view, id);
      if (preferencesCardview == null) {
        break missingId;
      }

      id = IdResources.preferences_height_description;
      TextView preferencesHeightDescription = ViewBindings.findChildViewById(view, id);
      if (preferencesHeightDescription == null) {
        break missingId;
      }

      id = IdResources.preferences_height_title;
      TextView preferencesHeightTitle = ViewBindings.findChildViewById(view, id);
      if (preferencesHeightTitle == null) {
        break missingId;
      }

      id = IdResources.preferences_page_description;
      TextView preferencesPageDescription = ViewBindings.findChildViewById(view, id);
      if (preferencesPageDescription == null) {
        break missingId;
      }

      id = IdResources.preferences_page_title;
      TextView preferencesPageTitle = ViewBindings.findChildViewById(view, id);
      if (preferencesPageTitle == null) {
        break missingId;
      }

      id = IdResources.selection_group;
      // The Group is looked up like any other child, so it must carry this id somewhere under the
      // root or bind fails.
      Group selectionGroup = ViewBindings.findChildViewById(view, id);
      if (selectionGroup == null) {
        break missingId;
      }

      id = IdResources.spinner_animation_view;
      LinearLayout spinnerAnimationView = ViewBindings.findChildViewById(view, id);
      if (spinnerAnimationView == null) {
        break missingId;
      }

      // The root is cast only after all twenty-three lookups pass, so a missing child is reported
      // before a root that is not a ConstraintLayout would throw ClassCastException.
      return new PreferencesBinding((ConstraintLayout) view, accessibilityContainerCardview,
          accessibilitySwitch, accessibilitySwitchContainer, accessibilityText, bounds,
          continueButton, continueButtonContainer, continueButtonContainerElevationGradient,
          continueLoaderText, heightConsiderationsContainer, heightContainerCardview, heightSwitch,
          heightSwitchContainer, loaderAnimationView, preferencesAccessibilityDescription,
          preferencesAccessibilityTitle, preferencesCardview, preferencesHeightDescription,
          preferencesHeightTitle, preferencesPageDescription, preferencesPageTitle, selectionGroup,
          spinnerAnimationView);
    }
    // Runs only after a break. getResourceName turns the stored id into its package:type/entry
    // name, so a missing spinner view produces a message ending in id/spinner_animation_view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
