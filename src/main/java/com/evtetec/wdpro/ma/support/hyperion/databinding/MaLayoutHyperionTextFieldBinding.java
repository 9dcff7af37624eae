/*
 * Binds the views of the ma_layout_hyperion_text_field layout, namely rightIconCta, a selection
 * marker view, a card container, an edit field and a hint text view, to typed fields. inflate()
 * attaches the layout's views to the caller's parent and binds that parent, so the parent becomes
 * the binding root and getRoot() returns it. bind() needs all five views under that root; it
 * checks them in a fixed order and throws a NullPointerException naming the first missing one
 * instead of returning a partial binding.
 */
package com.evtetec.wdpro.ma.support.hyperion.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtetec.wdpro.ma.support.hyperion.R;
import com.google.android.material.card.MaterialCardView;

public final class MaLayoutHyperionTextFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView rightIconCta;

  @NonNull
  public final View selectionMarkerView;

  @NonNull
  public final MaterialCardView textInputContainer;

  @NonNull
  public final EditText textInputEditText;

  @NonNull
  public final TextView textInputHint;

  private MaLayoutHyperionTextFieldBinding(@NonNull View rootView,
      @NonNull ImageView rightIconCta, @NonNull View selectionMarkerView,
      @NonNull MaterialCardView textInputContainer, @NonNull EditText textInputEditText,
      @NonNull TextView textInputHint) {
    this.rootView = rootView;
    this.rightIconCta = rightIconCta;
    this.selectionMarkerView = selectionMarkerView;
    this.textInputContainer = textInputContainer;
    this.textInputEditText = textInputEditText;
    this.textInputHint = textInputHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaLayoutHyperionTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations do not stop a null at runtime, so this explicit check throws with the argument
    // name before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The attaching form of inflate adds the views as children of parent immediately; calling this
    // twice on one parent adds a second copy.
    inflater.inflate(R.layout.ma_layout_hyperion_text_field, parent);
    return bind(parent);
  }

  @NonNull
  public static MaLayoutHyperionTextFieldBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the exception after a break names the exact missing
    // view; if textInputContainer is absent, the lookups for textInputEditText and textInputHint
    // never run.
    missingId: {
      id = R.id.rightIconCta;
      ImageView rightIconCta = ViewBindings.findChildViewById(rootView, id);
      if (rightIconCta == null) {
        break missingId;
      }

      id = R.id.selectionMarkerView;
      View selectionMarkerView = ViewBindings.findChildViewById(rootView, id);
      if (selectionMarkerView == null) {
        break missingId;
      }

      id = R.id.textInputContainer;
      MaterialCardView textInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (textInputContainer == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      EditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputHint;
      TextView textInputHint = ViewBindings.findChildViewById(rootView, id);
      if (textInputHint == null) {
        break missingId;
      }

      return new MaLayoutHyperionTextFieldBinding(rootView, rightIconCta, selectionMarkerView,
          textInputContainer, textInputEditText, textInputHint);
    }
    // getResourceName converts the numeric id into its package-qualified resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
