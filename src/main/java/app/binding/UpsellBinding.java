/*
 * Binds an upsell screen layout, the largest binding here, by resolving twenty-three required
 * child views of a given root into public final fields. The static bind fetches each id in a fixed
 * order, leaves the labelled block at the first null, and reports that id by resource name in a
 * NullPointerException. After every lookup succeeds it casts the root to ConstraintLayout and
 * builds the binding through the private constructor. Callers reach the header, purchase, price
 * and terms views directly through the fields, and the root through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;

/**
 * The field order, the constructor parameters and the lookup sequence in bind all follow the same
 * alphabetical order of ids, so keeping them aligned makes a missing or misplaced view easy to
 * spot.
 */
public final class UpsellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * A LinearLayout here, although InterestsBinding and JoinQueueBinding read
   * continue_button_container as a ConstraintLayout. A layout meant for one of them fails the cast
   * in this class's bind.
   */
  @NonNull
  public final LinearLayout continueButtonContainer;

  @NonNull
  public final View continueButtonContainerElevationGradient;

  @NonNull
  public final View experienceDivider;

  /**
   * A ConstraintLayout Group found by id like any other child, so the layout must include it, or
   * bind fails on genie_plus_group.
   */
  @NonNull
  public final Group geniePlusGroup;

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final TextView headerTitle;

  /**
   * The screen needs both a ConstraintLayout and a LinearLayout for how to purchase, under
   * separate ids, and both must exist for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout howToPurchaseConstraintContainer;

  @NonNull
  public final LinearLayout howToPurchaseContainer;

  @NonNull
  public final TextView howToPurchaseDescription;

  @NonNull
  public final TextView howToPurchaseTitle;

  @NonNull
  public final TextView price;

  /**
   * The price and terms section likewise needs both a ConstraintLayout and a LinearLayout, with
   * ids ending in constraint_container and container.
   */
  @NonNull
  public final ConstraintLayout priceAndTermsConstraintContainer;

  @NonNull
  public final LinearLayout priceAndTermsContainer;

  /**
   * Two buttons are bound, purchase_button and skip_button. Each is typed as Button, so a view of
   * another class with either id throws ClassCastException in bind.
   */
  @NonNull
  public final Button purchaseButton;

  @NonNull
  public final ImageView screenHeaderImage;

  /**
   * Typed as android.widget.ScrollView, so a view with the id scrollview must be that class or a
   * subclass of it.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final ConstraintLayout scrollviewContainer;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView termsDescription;

  @NonNull
  public final TextView termsLink;

  @NonNull
  public final LinearLayout upsellBulletsContainerView;

  private UpsellBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout contentContainer,
      @NonNull LinearLayout continueButtonContainer,
      @NonNull View continueButtonContainerElevationGradient, @NonNull View experienceDivider,
      @NonNull Group geniePlusGroup, @NonNull TextView headerDescription,
      @NonNull TextView headerTitle, @NonNull ConstraintLayout howToPurchaseConstraintContainer,
      @NonNull LinearLayout howToPurchaseContainer, @NonNull TextView howToPurchaseDescription,
      @NonNull TextView howToPurchaseTitle, @NonNull TextView price,
      @NonNull ConstraintLayout priceAndTermsConstraintContainer,
      @NonNull LinearLayout priceAndTermsContainer, @NonNull Button purchaseButton,
      @NonNull ImageView screenHeaderImage, @NonNull ScrollView scrollview,
      @NonNull ConstraintLayout scrollviewContainer, @NonNull Button skipButton,
      @NonNull TextView termsDescription, @NonNull TextView termsLink,
      @NonNull LinearLayout upsellBulletsContainerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentContainer = contentContainer;
    this.continueButtonContainer = continueButtonContainer;
    this.continueButtonContainerElevationGradient = continueButtonContainerElevationGradient;
    this.experienceDivider = experienceDivider;
    this.geniePlusGroup = geniePlusGroup;
    this.headerDescription = headerDescription;
    this.headerTitle = headerTitle;
    this.howToPurchaseConstraintContainer = howToPurchaseConstraintContainer;
    this.howToPurchaseContainer = howToPurchaseContainer;
    this.howToPurchaseDescription = howToPurchaseDescription;
    this.howToPurchaseTitle = howToPurchaseTitle;
    this.price = price;
    this.priceAndTermsConstraintContainer = priceAndTermsConstraintContainer;
    this.priceAndTermsContainer = priceAndTermsContainer;
    this.purchaseButton = purchaseButton;
    this.screenHeaderImage = screenHeaderImage;
    this.scrollview = scrollview;
    this.scrollviewContainer = scrollviewContainer;
    this.skipButton = skipButton;
    this.termsDescription = termsDescription;
    this.termsLink = termsLink;
    this.upsellBulletsContainerView = upsellBulletsContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Up to twenty-three descendant searches run for each call. The first null ends the work, so the
   * earlier views are found and then discarded, and only one missing id is ever reported.
   */
  @NonNull
  public static UpsellBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    missingId: {
      // card_view is checked first, so a wrong or empty root fails on it before any other id is
      // checked.
      id = IdResources.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = IdResources.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = IdResources.continue_button_container;
      LinearLayout continueButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonContainer == null) {
        break missingId;
      }

      id = IdResources.continue_button_container_elevation_gradient;
      View continueButtonContainerElevationGradient = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonContainerElevationGradient == null) {
        break missingId;
      }

      // experienceDivider is camel case, unlike the other ids here, so the layout must declare the
      // id in exactly that form.
      id = IdResources.experienceDivider;
      View experienceDivider = ViewBindings.findChildViewById(rootView, id);
      if (experienceDivider == null) {
        break missingId;
      }

      id = IdResources.genie_plus_group;
      Group geniePlusGroup = ViewBindings.findChildViewById(rootView, id);
      if (geniePlusGroup == null) {
        break missingId;
      }

      id = IdResources.header_description;
      TextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      id = IdResources.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = IdResources.how_to_purchase_constraint_container;
      ConstraintLayout howToPurchaseConstraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (howToPurchaseConstraintContainer == null) {
        break missingId;
      }

      id = IdResources.how_to_purchase_container;
      LinearLayout howToPurchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (howToPurchaseContainer == null) {
        break missingId;
      }

      id = IdResources.how_to_purchase_description;
      TextView howToPurchaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (howToPurchaseDescription == null) {
        break missingId;
      }

      id = IdResources.how_to_purchase_title;
      TextView howToPurchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (howToPurchaseTitle == null) {
        break missingId;
      }

      // price is typed as TextView, so the id price must belong to a TextView or one of its
      // subclasses, such as Button.
      id = IdResources.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = IdResources.price_and_terms_constraint_container;
      ConstraintLayout priceAndTermsConstraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceAndTermsConstraintContainer == null) {
        break missingId;
      }

      id = IdResources.price_and_terms_container;
      LinearLayout priceAndTermsContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceAndTermsContainer == null) {
        break missingId;
      }

      id = IdResources.purchase_button;
      Button purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = IdResources.screen_header_image;
      ImageView screenHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (screenHeaderImage == null) {
        break missingId;
      }

      // The id and the field share the name scrollview, and scrollview_container, read next, is a
      // separate ConstraintLayout that must also be present.
      id = IdResources.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = IdResources.scrollview_container;
      ConstraintLayout scrollviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewContainer == null) {
        break missingId;
      }

      id = IdResources.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = IdResources.terms_description;
      TextView termsDescription = ViewBindings.findChildViewById(rootView, id);
      if (termsDescription == null) {
        break missingId;
      }

      id = IdResources.terms_link;
      TextView termsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsLink == null) {
        break missingId;
      }

      // This is the last lookup, so a layout that lacks only upsell_bullets_container_view gets
      // through twenty-two successful searches before failing.
      id = IdResources.upsell_bullets_container_view;
      LinearLayout upsellBulletsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (upsellBulletsContainerView == null) {
        break missingId;
      }

      // The root is cast only after all twenty-three lookups succeed, and a root that is not a
      // ConstraintLayout throws ClassCastException here, not the NullPointerException below.
      return new UpsellBinding((ConstraintLayout) rootView, cardView, contentContainer,
          continueButtonContainer, continueButtonContainerElevationGradient, experienceDivider,
          geniePlusGroup, headerDescription, headerTitle, howToPurchaseConstraintContainer,
          howToPurchaseContainer, howToPurchaseDescription, howToPurchaseTitle, price,
          priceAndTermsConstraintContainer, priceAndTermsContainer, purchaseButton,
          screenHeaderImage, scrollview, scrollviewContainer, skipButton, termsDescription,
          termsLink, upsellBulletsContainerView);
    }
    // Example: if only terms_link is missing, the twenty-one lookups before it succeed, the break
    // leaves terms_link in id, and the message ends with a name of the form package:id/terms_link.
    // getResourceName throws Resources.NotFoundException for an id the resources do not hold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
