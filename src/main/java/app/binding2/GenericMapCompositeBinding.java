/*
 * Binds the generic map composite layout, whose root is a ConstraintLayout, to typed fields for
 * six children: a CoordinatorLayout, a DrawerPillButton, a LoadingView and three
 * FragmentContainerViews. inflate builds the tree from LayoutIds.fragment_generic_map_composite
 * and hands it to bind. bind resolves the children in order and either returns the complete
 * binding or throws, naming the first absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.views.loading.LoadingView;
import com.evtetec.wdpro.support.widget.DrawerPillButton;

import app.dashboard.res.LayoutIds;
import app.dashboard.res.ViewIds;

public final class GenericMapCompositeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout bottomSheetContainer;

  @NonNull
  public final DrawerPillButton buttonShowList;

  @NonNull
  public final FragmentContainerView headerFragmentContainerView;

  @NonNull
  public final FragmentContainerView listFragmentContainerView;

  @NonNull
  public final LoadingView loadingVw;

  @NonNull
  public final FragmentContainerView mapFragmentContainerView;

  /**
   * Only stores references; bind, its one caller in this class, has already null-checked every
   * child before calling it.
   */
  private GenericMapCompositeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout bottomSheetContainer, @NonNull DrawerPillButton buttonShowList,
      @NonNull FragmentContainerView headerFragmentContainerView,
      @NonNull FragmentContainerView listFragmentContainerView, @NonNull LoadingView loadingVw,
      @NonNull FragmentContainerView mapFragmentContainerView) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.buttonShowList = buttonShowList;
    this.headerFragmentContainerView = headerFragmentContainerView;
    this.listFragmentContainerView = listFragmentContainerView;
    this.loadingVw = loadingVw;
    this.mapFragmentContainerView = mapFragmentContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericMapCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params unless attachToParent is true, in which
    // case parent must not be null.
    View root = inflater.inflate(LayoutIds.fragment_generic_map_composite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericMapCompositeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // The lookup order decides which id is reported when several are absent. If both loading_vw
    // and mapFragmentContainerView are missing, only loading_vw is named, since the break happens
    // at the first failure.
    missingId: {
      id = ViewIds.bottomSheetContainer;
      CoordinatorLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = ViewIds.button_show_list;
      DrawerPillButton buttonShowList = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowList == null) {
        break missingId;
      }

      id = ViewIds.headerFragmentContainerView;
      FragmentContainerView headerFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (headerFragmentContainerView == null) {
        break missingId;
      }

      id = ViewIds.listFragmentContainerView;
      FragmentContainerView listFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (listFragmentContainerView == null) {
        break missingId;
      }

      id = ViewIds.loading_vw;
      LoadingView loadingVw = ViewBindings.findChildViewById(rootView, id);
      if (loadingVw == null) {
        break missingId;
      }

      id = ViewIds.mapFragmentContainerView;
      FragmentContainerView mapFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-view error.
      return new GenericMapCompositeBinding((ConstraintLayout) rootView, bottomSheetContainer,
          buttonShowList, headerFragmentContainerView, listFragmentContainerView, loadingVw,
          mapFragmentContainerView);
    }
    // id still holds the failed lookup's id, because nothing reassigns it after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
