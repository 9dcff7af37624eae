/*
 * Binds the commerce_text_field_v2 layout: a LinearLayout root with a label, a Material
 * TextInputLayout, a TextInputEditText, an indicator view, an error text with its own container,
 * and a show text view. inflate produces the views and delegates to bind. bind resolves all seven
 * children in a fixed order and throws on the first missing one, so every field of a returned
 * binding is set.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CommerceTextFieldV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * editText and editTextContainer are resolved by separate IDs, so callers reach the input and
   * its Material container directly without walking the tree.
   */
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout editTextContainer;

  @NonNull
  public final TextView error;

  /**
   * Both error and errorContainer are required; removing either from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView show;

  private CommerceTextFieldV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editText, @NonNull TextInputLayout editTextContainer,
      @NonNull TextView error, @NonNull LinearLayout errorContainer, @NonNull View indicator,
      @NonNull TextView label, @NonNull TextView show) {
    this.rootView = rootView;
    this.editText = editText;
    this.editTextContainer = editTextContainer;
    this.error = error;
    this.errorContainer = errorContainer;
    this.indicator = indicator;
    this.label = label;
    this.show = show;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceTextFieldV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceTextFieldV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the parent still supplies layout params during
    // inflation; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.commerce_text_field_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommerceTextFieldV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Worked case: if the layout lacks both indicator and show, lookups run through errorContainer
    // and stop at indicator, and the exception names indicator, never show.
    missingId: {
      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editTextContainer;
      TextInputLayout editTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTextContainer == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.show;
      TextView show = ViewBindings.findChildViewById(rootView, id);
      if (show == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CommerceTextFieldV2Binding((LinearLayout) rootView, editText, editTextContainer,
          error, errorContainer, indicator, label, show);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
