/*
 * Binds a join-queue screen layout by resolving eleven required child views under a given root
 * into public final fields. The static bind checks each id in order, leaves the labelled block at
 * the first null, and turns that id into a NullPointerException carrying its resource name. When
 * every lookup succeeds it casts the root to ConstraintLayout and passes it, with the children, to
 * the private constructor. The binding keeps these references and nothing else; getRoot hands back
 * the root that was given to bind.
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
import com.evtetec.wdpro.support.widget.pull_to_refresh.view.PtrDisneyContainer;

import app.resources2.IdResources;

/**
 * Shares most of its ids with InterestsBinding, and the types are the same, so a common section of
 * those two layouts binds the same way in both classes.
 */
public final class JoinQueueBinding implements ViewBinding {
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

  /**
   * A ConstraintLayout Group is found by id like any view, so it must be present in the layout
   * even when it is only used to show or hide other views together.
   */
  @NonNull
  public final Group joinQueueGroup;

  @NonNull
  public final CardView joinVqCardview;

  @NonNull
  public final LottieAnimationView loaderAnimationView;

  /**
   * Comes from pullToRefreshContainer, the same id that ItineraryLoadingBinding requires with the
   * same class.
   */
  @NonNull
  public final PtrDisneyContainer pullToRefreshContainer;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LinearLayout spinnerAnimationView;

  private JoinQueueBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bounds,
      @NonNull Button continueButton, @NonNull ConstraintLayout continueButtonContainer,
      @NonNull View continueButtonContainerElevationGradient,
      @NonNull TextView continueLoaderText, @NonNull Group joinQueueGroup,
      @NonNull CardView joinVqCardview, @NonNull LottieAnimationView loaderAnimationView,
      @NonNull PtrDisneyContainer pullToRefreshContainer, @NonNull RecyclerView rvContent,
      @NonNull LinearLayout spinnerAnimationView) {
    this.rootView = rootView;
    this.bounds = bounds;
    this.continueButton = continueButton;
    this.continueButtonContainer = continueButtonContainer;
    this.continueButtonContainerElevationGradient = continueButtonContainerElevationGradient;
    this.continueLoaderText = continueLoaderText;
    this.joinQueueGroup = joinQueueGroup;
    this.joinVqCardview = joinVqCardview;
    this.loaderAnimationView = loaderAnimationView;
    this.pullToRefreshContainer = pullToRefreshContainer;
    this.rvContent = rvContent;
    this.spinnerAnimationView = spinnerAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * One descendant search is done per field, eleven in all on success; the first null ends the
   * run, and only that id is reported even if later views are also absent.
   */
  @NonNull
  public static JoinQueueBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    missingId: {
      // bounds is checked first, so a layout missing both bounds and continue_button reports
      // bounds.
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

      // The failing id is join_queue_group, not the field name joinQueueGroup, so the message
      // names the layout's id.
      id = IdResources.join_queue_group;
      Group joinQueueGroup = ViewBindings.findChildViewById(rootView, id);
      if (joinQueueGroup == null) {
        break missingId;
      }

      // Uses join_vq_cardview. No other binding here reads that id, so it marks a view found only
      // in this layout.
      id = IdResources.join_vq_cardview;
      CardView joinVqCardview = ViewBindings.findChildViewById(rootView, id);
      if (joinVqCardview == null) {
        break missingId;
      }

      id = IdResources.loader_animation_view;
      LottieAnimationView loaderAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loaderAnimationView == null) {
        break missingId;
      }

      id = IdResources.pullToRefreshContainer;
      PtrDisneyContainer pullToRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshContainer == null) {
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

      // Reached only when all eleven lookups are non-null. The cast of the root throws
      // ClassCastException if bind was given a view that is not a ConstraintLayout.
      return new JoinQueueBinding((ConstraintLayout) rootView, bounds, continueButton,
          continueButtonContainer, continueButtonContainerElevationGradient, continueLoaderText,
          joinQueueGroup, joinVqCardview, loaderAnimationView, pullToRefreshContainer, rvContent,
          spinnerAnimationView);
    }
    // Example: with every view present except rv_content, the ten lookups before it succeed, the
    // break leaves rv_content in id, and the message reads Missing required view with ID: followed
    // by a name of the form package:id/rv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
