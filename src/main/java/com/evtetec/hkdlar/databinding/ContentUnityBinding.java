/*
 * Wraps the content_unity layout in a holder for its ConstraintLayout root and its FrameLayout
 * child with the ID fragment_unity_placeholder, which must be present. Both inflate overloads pass
 * the new root to bind, and bind looks up that child. The holder is built only when the child is
 * found. Otherwise bind throws a NullPointerException whose message names the missing ID.
 */
package com.evtetec.hkdlar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.hkdlar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentUnityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentContentUnity;

  @NonNull
  public final FrameLayout fragmentUnityPlaceholder;

  private ContentUnityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentContentUnity,
      @NonNull FrameLayout fragmentUnityPlaceholder) {
    this.rootView = rootView;
    this.fragmentContentUnity = fragmentContentUnity;
    this.fragmentUnityPlaceholder = fragmentUnityPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUnityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUnityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only lends layout params; attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.content_unity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUnityBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, the code breaks out of this labeled block with id still holding the ID it
    // was searching for, so the code after the block can report it.
    missingId: {
      ConstraintLayout fragmentContentUnity = (ConstraintLayout) rootView;

      id = R.id.fragment_unity_placeholder;
      // findChildViewById searches the root's child views for this ID and returns null when none
      // matches.
      FrameLayout fragmentUnityPlaceholder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnityPlaceholder == null) {
        break missingId;
      }

      return new ContentUnityBinding((ConstraintLayout) rootView, fragmentContentUnity,
          fragmentUnityPlaceholder);
    }
    // getResourceName gives the ID in package:type/entry form, which makes the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
