/*
 * Binds an itinerary loading layout. bind resolves eight required children of a given root, in a
 * fixed order, into public final fields. Unlike the other bindings here it looks up no bounds
 * view, and it takes its button and list from itinerary-specific ids. Lookups stop at the first
 * null, which is reported by resource name in a NullPointerException. On success the root is cast
 * to ConstraintLayout and kept for getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.widget.pull_to_refresh.view.PtrDisneyContainer;

import app.resources2.IdResources;

/**
 * Every field is final and set once in the private constructor, so the binding is a fixed snapshot
 * of the views found when bind ran.
 */
public final class ItineraryLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout continueButtonContainer;

  @NonNull
  public final TextView continueLoaderText;

  /**
   * Comes from itinerary_continue_button, so this layout does not have to contain continue_button
   * at all.
   */
  @NonNull
  public final Button itineraryContinueButton;

  @NonNull
  public final RecyclerView itineraryRvContent;

  /**
   * loader_animation_view, continue_loader_text and spinner_animation_view are looked up with the
   * same types that InterestsBinding and JoinQueueBinding use, so a shared loader section would
   * satisfy all three bindings.
   */
  @NonNull
  public final LottieAnimationView loaderAnimationView;

  @NonNull
  public final FrameLayout loadingAnimation;

  /**
   * Must be exactly the pull-to-refresh container class declared here, or a subclass of it; any
   * other view with the id pullToRefreshContainer fails the cast inside bind.
   */
  @NonNull
  public final PtrDisneyContainer pullToRefreshContainer;

  @NonNull
  public final LinearLayout spinnerAnimationView;

  private ItineraryLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout continueButtonContainer, @NonNull TextView continueLoaderText,
      @NonNull Button itineraryContinueButton, @NonNull RecyclerView itineraryRvContent,
      @NonNull LottieAnimationView loaderAnimationView, @NonNull FrameLayout loadingAnimation,
      @NonNull PtrDisneyContainer pullToRefreshContainer,
      @NonNull LinearLayout spinnerAnimationView) {
    this.rootView = rootView;
    this.continueButtonContainer = continueButtonContainer;
    this.continueLoaderText = continueLoaderText;
    this.itineraryContinueButton = itineraryContinueButton;
    this.itineraryRvContent = itineraryRvContent;
    this.loaderAnimationView = loaderAnimationView;
    this.loadingAnimation = loadingAnimation;
    this.pullToRefreshContainer = pullToRefreshContainer;
    this.spinnerAnimationView = spinnerAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Eight descendant searches run on success. A missing view is found only when its turn comes, so
   * the views before it are looked up and then dropped.
   */
  @NonNull
  public static ItineraryLoadingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The first lookup, so a root without continue_button_container fails before any other id is
      // checked.
      id = IdResources.continue_button_container;
      ConstraintLayout continueButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonContainer == null) {
        break missingId;
      }

      id = IdResources.continue_loader_text;
      TextView continueLoaderText = ViewBindings.findChildViewById(rootView, id);
      if (continueLoaderText == null) {
        break missingId;
      }

      id = IdResources.itinerary_continue_button;
      Button itineraryContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (itineraryContinueButton == null) {
        break missingId;
      }

      id = IdResources.itinerary_rv_content;
      RecyclerView itineraryRvContent = ViewBindings.findChildViewById(rootView, id);
      if (itineraryRvContent == null) {
        break missingId;
      }

      id = IdResources.loader_animation_view;
      LottieAnimationView loaderAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loaderAnimationView == null) {
        break missingId;
      }

      id = IdResources.loading_animation;
      FrameLayout loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // The id name is camel case, unlike most ids in this binding, so a layout must declare it
      // exactly as pullToRefreshContainer.
      id = IdResources.pullToRefreshContainer;
      PtrDisneyContainer pullToRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshContainer == null) {
        break missingId;
      }

      id = IdResources.spinner_animation_view;
      LinearLayout spinnerAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAnimationView == null) {
        break missingId;
      }

      // The cast happens after all eight lookups have passed; a root view of another class throws
      // ClassCastException here, not the NullPointerException below.
      return new ItineraryLoadingBinding((ConstraintLayout) rootView, continueButtonContainer,
          continueLoaderText, itineraryContinueButton, itineraryRvContent, loaderAnimationView,
          loadingAnimation, pullToRefreshContainer, spinnerAnimationView);
    }
    // Example: if the first seven views are found and spinner_animation_view is not, the break
    // leaves that id in id and the exception message ends with package:id/spinner_animation_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
