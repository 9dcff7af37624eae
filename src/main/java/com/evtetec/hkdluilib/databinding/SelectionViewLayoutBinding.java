/*
 * Declares the data-binding base for selection_view_layout. It holds the three bound child views
 * and the title and description values, while the setters that push those values into the views
 * are left to a subclass. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID. The
 * non-deprecated overloads supply DataBindingUtil's default component.
 */
package com.evtetec.hkdluilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.hkdluilib.R;

public abstract class SelectionViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView descTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Last value passed to setTitle. The subclass writes it and getTitle reads it back; it is null
   * until set.
   */
  protected String mTitle;

  protected String mDescription;

  protected SelectionViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descTextView, RecyclerView recyclerView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTextView = descTextView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract, so the concrete binding decides how the value is recorded and when it reaches
   * titleTextView.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static SelectionViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectionViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast expects the data-binding machinery to return a SelectionViewLayoutBinding subclass
    // for this layout ID.
    return ((SelectionViewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.selection_view_layout, root, attachToRoot, component));
  }

  @NonNull
  public static SelectionViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectionViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attaching.
    return ((SelectionViewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.selection_view_layout, null, false, component));
  }

  @NonNull
  public static SelectionViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectionViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from selection_view_layout; the cast expects the
    // result to be this type.
    return (SelectionViewLayoutBinding)ViewDataBinding.bind(component, view, R.layout.selection_view_layout);
  }
}
