/*
 * Wraps the fragment_unity_loading layout, whose root is a FrameLayout, in a typed holder. The
 * inflate overloads create the view tree and pass its root to bind. bind rejects null, casts the
 * root and keeps the single view under two fields, rootView and fragmentUnityLoading.
 */
package com.evtetec.hkdlar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.hkdlar.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentUnityLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentUnityLoading;

  private FragmentUnityLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentUnityLoading) {
    this.rootView = rootView;
    this.fragmentUnityLoading = fragmentUnityLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView below attaches the view, and it
    // throws if attachToParent is true but the parent is null.
    View root = inflater.inflate(R.layout.fragment_unity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnityLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException when the inflated or supplied root is not a
    // FrameLayout.
    FrameLayout fragmentUnityLoading = (FrameLayout) rootView;

    return new FragmentUnityLoadingBinding((FrameLayout) rootView, fragmentUnityLoading);
  }
}
