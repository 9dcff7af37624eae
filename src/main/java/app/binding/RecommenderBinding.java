/*
 * Binds the twelve named children of a recommender layout, including the continue button area,
 * loading animation and text, a card view, a RecyclerView, a selection group and a tab menu, to
 * one object kept with the ConstraintLayout root. The static bind method is the only way to create
 * an instance. It looks up each child in declaration order, and at the first absent one leaves the
 * labeled block and throws a NullPointerException carrying that id's resource name. When all
 * children are found, they are passed to the private constructor in that same order, and getRoot
 * returns the root that was given to bind.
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
import app.resources2.IdResources;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.recommender.ui.tab.TabMenuView;

public final class RecommenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout bounds;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ConstraintLayout continueButtonContainer;

  /**
   * Typed as plain View, so a child of any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View continueButtonContainerElevationGradient;

  @NonNull
  public final TextView continueLoaderText;

  /**
   * A Lottie view from the imported animation library; like every field here, its absence makes
   * bind throw.
   */
  @NonNull
  public final LottieAnimationView loaderAnimationView;

  @NonNull
  public final CardView mustDosCardview;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * A constraint-layout Group, which changes the visibility of the views it references rather than
   * containing them.
   */
  @NonNull
  public final Group selectionGroup;

  @NonNull
  public final LinearLayout spinnerAnimationView;

  /**
   * Also a plain View, so this lookup can fail only through a missing id, never through a class
   * mismatch.
   */
  @NonNull
  public final View tabMenuGradient;

  @NonNull
  public final TabMenuView tabMenuList;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private; the parameter order must match the call in bind. Several neighbouring parameters
   * share a type (two ConstraintLayouts, two Views), so a swap would compile but attach the wrong
   * child.
   */
  private RecommenderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bounds,
      @NonNull Button continueButton, @NonNull ConstraintLayout continueButtonContainer,
      @NonNull View continueButtonContainerElevationGradient,
      @NonNull TextView continueLoaderText, @NonNull LottieAnimationView loaderAnimationView,
      @NonNull CardView mustDosCardview, @NonNull RecyclerView rvContent,
      @NonNull Group selectionGroup, @NonNull LinearLayout spinnerAnimationView,
      @NonNull View tabMenuGradient, @NonNull TabMenuView tabMenuList) {
    this.rootView = rootView;
    this.bounds = bounds;
    this.continueButton = continueButton;
    this.continueButtonContainer = continueButtonContainer;
    this.continueButtonContainerElevationGradient = continueButtonContainerElevationGradient;
    this.continueLoaderText = continueLoaderText;
    this.loaderAnimationView = loaderAnimationView;
    this.mustDosCardview = mustDosCardview;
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

  @NonNull
  public static RecommenderBinding bind(@NonNull View view) {
    // Declared outside the labeled block so that, after a break, the throw below sees the id that
    // was just searched.
    int id;
    missingId: {
      // Uses the same IdResources constants as PreferencesBinding for bounds and the
      // continue-button views, but looks them up only under this binding's own root.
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
      View continueButtonContainerElevationGradient = ViewBindings.findChildViewById(view, id);
      if (continueButtonContainerElevationGradient == null) {
        break missingId;
      }

      id = IdResources.continue_loader_text;
      TextView continueLoaderText = ViewBindings.findChildViewById(view, id);
      if (continueLoaderText == null) {
        break missingId;
      }

      id = IdResources.loader_animation_view;
      LottieAnimationView loaderAnimationView = ViewBindings.findChildViewById(view, id);
      if (loaderAnimationView == null) {
        break missingId;
      }

      id = IdResources.must_dos_cardview;
      CardView mustDosCardview = ViewBindings.findChildViewById(view, id);
      if (mustDosCardview == null) {
        break missingId;
      }

      // The cast to RecyclerView happens at this assignment, because findChildViewById is generic,
      // so a child of another class with this id throws ClassCastException instead of reaching the
      // break.
      id = IdResources.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(view, id);
      if (rvContent == null) {
        break missingId;
      }

      id = IdResources.selection_group;
      Group selectionGroup = ViewBindings.findChildViewById(view, id);
      if (selectionGroup == null) {
        break missingId;
      }

      id = IdResources.spinner_animation_view;
      LinearLayout spinnerAnimationView = ViewBindings.findChildViewById(view, id);
      if (spinnerAnimationView == null) {
        break missingId;
      }

      id = IdResources.tab_menu_gradient;
      View tabMenuGradient = ViewBindings.findChildViewById(view, id);
      if (tabMenuGradient == null) {
        break missingId;
      }

      id = IdResources.tab_menu_list;
      TabMenuView tabMenuList = ViewBindings.findChildViewById(view, id);
      if (tabMenuList == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a missing child is reported
      // before a root of the wrong class would raise ClassCastException.
      return new RecommenderBinding((ConstraintLayout) view, bounds, continueButton,
          continueButtonContainer, continueButtonContainerElevationGradient, continueLoaderText,
          loaderAnimationView, mustDosCardview, rvContent, selectionGroup, spinnerAnimationView,
          tabMenuGradient, tabMenuList);
    }
    // Reached only through a break. If both must_dos_cardview and tab_menu_list are absent, the
    // message names must_dos_cardview, since the search stops at the first failure.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
