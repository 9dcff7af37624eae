/*
 * Wraps the activity_unity layout, whose root view is itself a CoordinatorLayout, in a typed
 * holder. Both inflate overloads inflate the layout and pass the root to bind. bind casts the root
 * and stores it twice, as rootView and activityUnity, so both fields point to one object.
 */
package com.evtetec.hkdlar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evtetec.hkdlar.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityUnityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout activityUnity;

  private ActivityUnityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityUnity) {
    this.rootView = rootView;
    this.activityUnity = activityUnity;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the parent only supplies layout params, and attaching happens
    // below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_unity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view that is not a CoordinatorLayout fails here with a ClassCastException.
    CoordinatorLayout activityUnity = (CoordinatorLayout) rootView;

    return new ActivityUnityBinding((CoordinatorLayout) rootView, activityUnity);
  }
}
