/*
 * Declares the data-binding class for the commerce_collectable_detail_fragment layout. It holds
 * final references to twenty-one views, including the toolbar, swipe refresher, scroll view,
 * bottom sheet, badge list and text fields, plus a bindable section variable of type
 * CollectableListItem. The static inflate and bind methods pass this layout's ID to
 * ViewDataBinding's inflateInternal and bind. The cast in bind assumes the object returned for
 * that layout is a subclass such as CommerceCollectableDetailFragmentBindingImpl. That subclass
 * implements setSection: it stores the item in mSection and requests a rebind that refreshes the
 * title, description and percentage text.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.commerce.hkdlcommercelib.features.collectable.model.CollectableListItem;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;
import com.evtetec.wdpro.support.views.HyperionButton;

public abstract class CommerceCollectableDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final HyperionButton buttonBottom;

  @NonNull
  public final HyperionButton buttonPlay;

  @NonNull
  public final CardView cardViewBadge;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final ConstraintLayout layoutBadge;

  @NonNull
  public final LinearLayout layoutBadgeHeader;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RecyclerView recyclerViewBadge;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final NestedScrollView scrollViewMain;

  @NonNull
  public final TextView textViewCompletion;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewMemories;

  @NonNull
  public final TextView textViewPercentage;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final HKDLToolbar toolBar;

  @NonNull
  public final View topSpace;

  /**
   * Current value of the section variable. The subclass sets it in setSection and then announces
   * the change under BR.section. It is null until something is set.
   */
  @Bindable
  protected CollectableListItem mSection;

  /**
   * The views arrive already resolved from the subclass and must be passed in exactly this order.
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  protected CommerceCollectableDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSheetContainer, View bottomSpace,
      HyperionButton buttonBottom, HyperionButton buttonPlay, CardView cardViewBadge,
      ImageView imageViewBack, ImageView imageViewBackground, ConstraintLayout layoutBadge,
      LinearLayout layoutBadgeHeader, ConstraintLayout layoutBottom, LinearLayout layoutHeader,
      RecyclerView recyclerViewBadge, SwipeRefreshLayout refresher, NestedScrollView scrollViewMain,
      TextView textViewCompletion, TextView textViewDesc, TextView textViewMemories,
      TextView textViewPercentage, TextView textViewTitle, HKDLToolbar toolBar, View topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSpace = bottomSpace;
    this.buttonBottom = buttonBottom;
    this.buttonPlay = buttonPlay;
    this.cardViewBadge = cardViewBadge;
    this.imageViewBack = imageViewBack;
    this.imageViewBackground = imageViewBackground;
    this.layoutBadge = layoutBadge;
    this.layoutBadgeHeader = layoutBadgeHeader;
    this.layoutBottom = layoutBottom;
    this.layoutHeader = layoutHeader;
    this.recyclerViewBadge = recyclerViewBadge;
    this.refresher = refresher;
    this.scrollViewMain = scrollViewMain;
    this.textViewCompletion = textViewCompletion;
    this.textViewDesc = textViewDesc;
    this.textViewMemories = textViewMemories;
    this.textViewPercentage = textViewPercentage;
    this.textViewTitle = textViewTitle;
    this.toolBar = toolBar;
    this.topSpace = topSpace;
  }

  /**
   * Implementations store the item and schedule a rebind; null is accepted, and the bound text
   * then becomes null.
   */
  public abstract void setSection(@Nullable CollectableListItem section);

  /**
   * Returns the last stored item without copying it, or null before any setSection.
   */
  @Nullable
  public CollectableListItem getSection() {
    return mSection;
  }

  @NonNull
  public static CommerceCollectableDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent set for the app, which is null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommerceCollectableDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds getRoot to a hierarchy itself.
    return inflateInternal(inflater, R.layout.commerce_collectable_detail_fragment, null, false, component);
  }

  @NonNull
  public static CommerceCollectableDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated tree is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommerceCollectableDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.commerce_collectable_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CommerceCollectableDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommerceCollectableDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The layout ID selects the binding class, and the cast
    // assumes the view came from commerce_collectable_detail_fragment.
    return (CommerceCollectableDetailFragmentBinding) bind(component, view, R.layout.commerce_collectable_detail_fragment);
  }
}
