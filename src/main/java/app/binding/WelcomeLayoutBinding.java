/*
 * Holds typed references to twenty-two required child views of a screen whose root is a
 * ConstraintLayout: buttons, three bullet groups each made of an icon, a description and a
 * wrapper, a card, a scroll view with its container, and several text and plain views. The class
 * offers bind but no inflate method, so the layout must already be inflated before bind is called.
 * bind checks each id in a fixed order and either builds the instance through the private
 * constructor or throws naming the first missing id; getRoot returns the view bind received.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;

public final class WelcomeLayoutBinding implements ViewBinding {
  /**
   * Unlike the other fields this is not a lookup result: it is the view handed to bind, cast to
   * ConstraintLayout, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout continueButtonContainer;

  @NonNull
  public final View continueButtonContainerElevationGradient;

  @NonNull
  public final Button pauseButton;

  @NonNull
  public final View placeholderAnimationView;

  @NonNull
  public final Button primaryCtaButton;

  @NonNull
  public final Button secondaryCtaButton;

  @NonNull
  public final TextView welcomeBullet1Description;

  @NonNull
  public final TextView welcomeBullet1Icon;

  /**
   * Each bullet group is bound as three independent fields; bind only checks that each id exists
   * somewhere below the root, not that the icon and description sit inside this wrapper.
   */
  @NonNull
  public final LinearLayout welcomeBullet1Wrapper;

  @NonNull
  public final TextView welcomeBullet2Description;

  @NonNull
  public final TextView welcomeBullet2Icon;

  @NonNull
  public final LinearLayout welcomeBullet2Wrapper;

  @NonNull
  public final TextView welcomeBullet3Description;

  @NonNull
  public final TextView welcomeBullet3Icon;

  @NonNull
  public final LinearLayout welcomeBullet3Wrapper;

  /**
   * Typed as the androidx CardView rather than a framework widget, so the view under this id must
   * be that class for the cast in bind to hold.
   */
  @NonNull
  public final CardView welcomeCardView;

  @NonNull
  public final ConstraintLayout welcomeContent;

  @NonNull
  public final TextView welcomeDescription;

  @NonNull
  public final View welcomeGenieLamp;

  @NonNull
  public final TextView welcomeHeader;

  /**
   * The scroll view and its container are found separately, each by searching from the root, so
   * neither lookup depends on the other's position in the hierarchy.
   */
  @NonNull
  public final ScrollView welcomeScrollview;

  @NonNull
  public final ConstraintLayout welcomeScrollviewContainer;

  /**
   * Private, so instances come only from bind after all twenty-two lookups succeeded; the
   * constructor assigns without its own null checks.
   */
  private WelcomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout continueButtonContainer,
      @NonNull View continueButtonContainerElevationGradient, @NonNull Button pauseButton,
      @NonNull View placeholderAnimationView, @NonNull Button primaryCtaButton,
      @NonNull Button secondaryCtaButton, @NonNull TextView welcomeBullet1Description,
      @NonNull TextView welcomeBullet1Icon, @NonNull LinearLayout welcomeBullet1Wrapper,
      @NonNull TextView welcomeBullet2Description, @NonNull TextView welcomeBullet2Icon,
      @NonNull LinearLayout welcomeBullet2Wrapper, @NonNull TextView welcomeBullet3Description,
      @NonNull TextView welcomeBullet3Icon, @NonNull LinearLayout welcomeBullet3Wrapper,
      @NonNull CardView welcomeCardView, @NonNull ConstraintLayout welcomeContent,
      @NonNull TextView welcomeDescription, @NonNull View welcomeGenieLamp,
      @NonNull TextView welcomeHeader, @NonNull ScrollView welcomeScrollview,
      @NonNull ConstraintLayout welcomeScrollviewContainer) {
    this.rootView = rootView;
    this.continueButtonContainer = continueButtonContainer;
    this.continueButtonContainerElevationGradient = continueButtonContainerElevationGradient;
    this.pauseButton = pauseButton;
    this.placeholderAnimationView = placeholderAnimationView;
    this.primaryCtaButton = primaryCtaButton;
    this.secondaryCtaButton = secondaryCtaButton;
    this.welcomeBullet1Description = welcomeBullet1Description;
    this.welcomeBullet1Icon = welcomeBullet1Icon;
    this.welcomeBullet1Wrapper = welcomeBullet1Wrapper;
    this.welcomeBullet2Description = welcomeBullet2Description;
    this.welcomeBullet2Icon = welcomeBullet2Icon;
    this.welcomeBullet2Wrapper = welcomeBullet2Wrapper;
    this.welcomeBullet3Description = welcomeBullet3Description;
    this.welcomeBullet3Icon = welcomeBullet3Icon;
    this.welcomeBullet3Wrapper = welcomeBullet3Wrapper;
    this.welcomeCardView = welcomeCardView;
    this.welcomeContent = welcomeContent;
    this.welcomeDescription = welcomeDescription;
    this.welcomeGenieLamp = welcomeGenieLamp;
    this.welcomeHeader = welcomeHeader;
    this.welcomeScrollview = welcomeScrollview;
    this.welcomeScrollviewContainer = welcomeScrollviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup and declared outside the labeled block, so after a break it
    // still names the id that failed.
    int id;
    // Any null lookup breaks straight to the code after the block, while full success returns from
    // inside it, so the exception below is thrown only on failure.
    missingId: {
      id = IdResources.continue_button_container;
      // findChildViewById searches below rootView, never rootView itself, and casts its generic
      // result to the variable type. A view with this id but a different class throws
      // ClassCastException instead of returning null, and an id carried only by the root itself
      // counts as missing.
      LinearLayout continueButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonContainer == null) {
        break missingId;
      }

      id = IdResources.continue_button_container_elevation_gradient;
      View continueButtonContainerElevationGradient = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonContainerElevationGradient == null) {
        break missingId;
      }

      id = IdResources.pause_button;
      // Typed as Button, so the layout must declare a Button or subclass under this id for the
      // cast to hold.
      Button pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = IdResources.placeholder_animation_view;
      View placeholderAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAnimationView == null) {
        break missingId;
      }

      id = IdResources.primary_cta_button;
      Button primaryCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryCtaButton == null) {
        break missingId;
      }

      id = IdResources.secondary_cta_button;
      Button secondaryCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCtaButton == null) {
        break missingId;
      }

      id = IdResources.welcome_bullet1Description;
      TextView welcomeBullet1Description = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBullet1Description == null) {
        break missingId;
      }

      id = IdResources.welcome_bullet1Icon;
      TextView welcomeBullet1Icon = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBullet1Icon == null) {
        break missingId;
      }

      id = IdResources.welcome_bullet1Wrapper;
      LinearLayout welcomeBullet1Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBullet1Wrapper == null) {
        break missingId;
      }

      id = IdResources.welcome_bullet2Description;
      TextView welcomeBullet2Description = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBullet2Description == null) {
        break missingId;
      }

      id = IdResources.welcome_bullet2Icon;
      TextView welcomeBullet2Icon = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBullet2Icon == null) {
        break missingId;
      }

      id = IdResources.welcome_bullet2Wrapper;
      LinearLayout welcomeBullet2Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBullet2Wrapper == null) {
        break missingId;
      }

      id = IdResources.welcome_bullet3Description;
      TextView welcomeBullet3Description = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBullet3Description == null) {
        break missingId;
      }

      // Worked case: with the first two bullet groups present but no view for this icon, thirteen
      // lookups succeed, the fourteenth breaks with id still holding
      // IdResources.welcome_bullet3Icon, and the exception names that id.
      id = IdResources.welcome_bullet3Icon;
      TextView welcomeBullet3Icon = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBullet3Icon == null) {
        break missingId;
      }

      id = IdResources.welcome_bullet3Wrapper;
      LinearLayout welcomeBullet3Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBullet3Wrapper == null) {
        break missingId;
      }

      id = IdResources.welcome_card_view;
      CardView welcomeCardView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCardView == null) {
        break missingId;
      }

      id = IdResources.welcome_content;
      ConstraintLayout welcomeContent = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContent == null) {
        break missingId;
      }

      id = IdResources.welcome_description;
      TextView welcomeDescription = ViewBindings.findChildViewById(rootView, id);
      if (welcomeDescription == null) {
        break missingId;
      }

      id = IdResources.welcome_genie_lamp;
      View welcomeGenieLamp = ViewBindings.findChildViewById(rootView, id);
      if (welcomeGenieLamp == null) {
        break missingId;
      }

      id = IdResources.welcome_header;
      TextView welcomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (welcomeHeader == null) {
        break missingId;
      }

      id = IdResources.welcome_scrollview;
      ScrollView welcomeScrollview = ViewBindings.findChildViewById(rootView, id);
      if (welcomeScrollview == null) {
        break missingId;
      }

      id = IdResources.welcome_scrollview_container;
      ConstraintLayout welcomeScrollviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeScrollviewContainer == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root of another type with all
      // children present throws ClassCastException rather than the missing-id exception.
      return new WelcomeLayoutBinding((ConstraintLayout) rootView, continueButtonContainer,
          continueButtonContainerElevationGradient, pauseButton, placeholderAnimationView,
          primaryCtaButton, secondaryCtaButton, welcomeBullet1Description, welcomeBullet1Icon,
          welcomeBullet1Wrapper, welcomeBullet2Description, welcomeBullet2Icon,
          welcomeBullet2Wrapper, welcomeBullet3Description, welcomeBullet3Icon,
          welcomeBullet3Wrapper, welcomeCardView, welcomeContent, welcomeDescription,
          welcomeGenieLamp, welcomeHeader, welcomeScrollview, welcomeScrollviewContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; the
    // method throws rather than returning null, so callers never receive a partly bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
