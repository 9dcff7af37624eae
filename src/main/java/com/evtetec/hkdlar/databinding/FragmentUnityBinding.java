/*
 * Wraps the fragment_unity layout, whose root is a FrameLayout, in a typed holder. Both inflate
 * overloads inflate the layout and hand the root to bind. bind checks it for null, casts it and
 * stores the same object as both rootView and fragmentUnity.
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

public final class FragmentUnityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentUnity;

  private FragmentUnityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentUnity) {
    this.rootView = rootView;
    this.fragmentUnity = fragmentUnity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent only when asked; a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_unity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout fails here with a ClassCastException.
    FrameLayout fragmentUnity = (FrameLayout) rootView;

    return new FragmentUnityBinding((FrameLayout) rootView, fragmentUnity);
  }
}
