/*
 * Declares the data-binding class for the commerce_collectable_list_cell layout. It holds seven
 * view references (section image and name, percentage text, progress card, achievement image, play
 * button and a collectables container) and a bindable CollectableListItem named section. inflate
 * and bind pass this layout ID to ViewDataBinding and cast the result to this type, so the
 * concrete class for the layout supplies setSection. getSection returns whatever was last stored,
 * or null before any call.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.commerce.hkdlcommercelib.features.collectable.model.CollectableListItem;
import com.evtetec.wdpro.support.views.HyperionButton;

public abstract class CommerceCollectableListCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView achievement;

  @NonNull
  public final LinearLayout collectablesLayout;

  @NonNull
  public final TextView percentTextView;

  @NonNull
  public final HyperionButton playButton;

  @NonNull
  public final CardView progressBar;

  @NonNull
  public final ImageView sectionImageView;

  @NonNull
  public final TextView sectionName;

  /**
   * Holds the last item stored by the subclass's setSection; getSection returns this reference
   * unchanged.
   */
  @Bindable
  protected CollectableListItem mSection;

  /**
   * The views must be passed in this parameter order. _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected CommerceCollectableListCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView achievement, LinearLayout collectablesLayout,
      TextView percentTextView, HyperionButton playButton, CardView progressBar,
      ImageView sectionImageView, TextView sectionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievement = achievement;
    this.collectablesLayout = collectablesLayout;
    this.percentTextView = percentTextView;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.sectionImageView = sectionImageView;
    this.sectionName = sectionName;
  }

  /**
   * Concrete subclasses store the item in mSection; how it reaches the views is decided there.
   */
  public abstract void setSection(@Nullable CollectableListItem section);

  @Nullable
  public CollectableListItem getSection() {
    return mSection;
  }

  @NonNull
  public static CommerceCollectableListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default DataBindingComponent, which is null unless the app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommerceCollectableListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so no container's layout params are applied to the row's
    // root.
    return inflateInternal(inflater, R.layout.commerce_collectable_list_cell, null, false, component);
  }

  @NonNull
  public static CommerceCollectableListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the row is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommerceCollectableListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.commerce_collectable_list_cell, root, attachToRoot, component);
  }

  @NonNull
  public static CommerceCollectableListCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommerceCollectableListCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from commerce_collectable_list_cell.
    return (CommerceCollectableListCellBinding) bind(component, view, R.layout.commerce_collectable_list_cell);
  }
}
