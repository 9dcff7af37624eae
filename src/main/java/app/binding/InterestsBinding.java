/*
 * Binds an interests screen layout by resolving twelve required child views under a given root and
 * holding them as public final fields. The static bind is the only way in: it fetches each id in
 * turn, stops at the first one that returns null, and otherwise builds the binding with the root
 * cast to ConstraintLayout. A missing id is reported by resource name in a NullPointerException,
 * and a child of the wrong class fails with ClassCastException at its lookup. Callers then work
 * with the fields directly, for example the continue button, the list and the tab menu.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.recommender.ui.tab.TabMenuView;

import app.resources2.IdResources;

/**
 * The fields mirror the constructor parameters one to one. Adding a view means changing the field
 * list, the constructor and the lookup sequence in bind together.
 */
public final class InterestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bounds;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ConstraintLayout continueButtonContainer;

  @NonNull
  public final View continueButtonContainerElevationGradient;

  @NonNull
  public final TextView continueLoaderText;

  @NonNull
  public final CardView interestsCardview;

  @NonNull
  public final LottieAnimationView loaderAnimationView;

  /**
   * Comes from the id rv_content. The same id fills the list field of JoinQueueBinding, while
   * ItineraryLoadingBinding uses itinerary_rv_content instead.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * A Group is itself a child view of a ConstraintLayout, so it must be present in the layout like
   * any other child, or bind fails on selection_group.
   */
  @NonNull
  public final Group selectionGroup;

  @NonNull
  public final LinearLayout spinnerAnimationView;

  @NonNull
  public final View tabMenuGradient;

  /**
   * Typed as TabMenuView, so the view with id tab_menu_list must be that class or a subclass of
   * it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TabMenuView tabMenuList;

  private InterestsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bounds,
      @NonNull Button continueButton, @NonNull ConstraintLayout continueButtonContainer,
      @NonNull View continueButtonContainerElevationGradient,
      @NonNull TextView continueLoaderText, @NonNull CardView interestsCardview,
      @NonNull LottieAnimationView loaderAnimationView, @NonNull RecyclerView rvContent,
      @NonNull Group selectionGroup, @NonNull LinearLayout spinnerAnimationView,
      @NonNull View tabMenuGradient, @NonNull TabMenuView tabMenuList) {
    this.rootView = rootView;
    this.bounds = bounds;
    this.continueButton = continueButton;
    this.continueButtonContainer = continueButtonContainer;
    this.continueButtonContainerElevationGradient = continueButtonContainerElevationGradient;
    this.continueLoaderText = continueLoaderText;
    this.interestsCardview = interestsCardview;
    this.loaderAnimationView = loaderAnimationView;
    this.rvContent = rvContent;
    this.selectionGroup = selectionGroup;
    this.spinnerAnimationView = spinnerAnimationView;
    this.tabMenuGradient = tabMenuGradient;
    this.tabMenuList = tabMenuList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The cost is one descendant search per id, twelve in all for a successful bind, and the order
   * of the steps fixes which id is named when more than one view is missing.
   */
  @NonNull
  public static InterestsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = IdResources.bounds;
      ConstraintLayout bounds = ViewBindings.findChildViewById(rootView, id);
      if (bounds == null) {
        break missingId;
      }

      // Uses continue_button, not the continueButton id that ConflictBinding2 reads into a field
      // of the same name.
      id = IdResources.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Expected to be a ConstraintLayout here. UpsellBinding reads the same id into a
      // LinearLayout, so a single layout cannot satisfy both bindings.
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

      id = IdResources.interests_cardview;
      CardView interestsCardview = ViewBindings.findChildViewById(rootView, id);
      if (interestsCardview == null) {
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

      id = IdResources.tab_menu_gradient;
      View tabMenuGradient = ViewBindings.findChildViewById(rootView, id);
      if (tabMenuGradient == null) {
        break missingId;
      }

      id = IdResources.tab_menu_list;
      TabMenuView tabMenuList = ViewBindings.findChildViewById(rootView, id);
      if (tabMenuList == null) {
        break missingId;
      }

      // Reached only after every lookup has returned non-null. The cast throws ClassCastException
      // if the caller passed a root of any other class.
      return new InterestsBinding((ConstraintLayout) rootView, bounds, continueButton,
          continueButtonContainer, continueButtonContainerElevationGradient, continueLoaderText,
          interestsCardview, loaderAnimationView, rvContent, selectionGroup, spinnerAnimationView,
          tabMenuGradient, tabMenuList);
    }
    // If, for example, the first eleven lookups succeed and tab_menu_list is absent, id still
    // holds that value and the message names tab_menu_list. getResourceName throws
    // Resources.NotFoundException for an id that the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
