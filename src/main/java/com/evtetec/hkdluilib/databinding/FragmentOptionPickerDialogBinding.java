/*
 * Wraps the fragment_option_picker_dialog layout and gives typed, non-null references to its root
 * and three child views. Callers either use an inflate overload, which ends in bind, or pass an
 * already inflated root straight to bind. Either way a binding is returned only once every
 * required child has been found.
 */
package com.evtetec.hkdluilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.hkdluilib.R;

public final class FragmentOptionPickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root itself rather than looking it up, so
   * both fields refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView done;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public static FragmentOptionPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than the
    // parent, and the root is added by hand below. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException after inflating.
    View root = inflater.inflate(R.layout.fragment_option_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentOptionPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView done,
      @NonNull LinearLayout optionContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.done = done;
    this.optionContainer = optionContainer;
    this.title = title;
  }

  @NonNull
  public static FragmentOptionPickerDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.optionContainer;
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentOptionPickerDialogBinding((ConstraintLayout) rootView, container, done,
          optionContainer, title);
    }
    // id still holds the last ID tried. For example, if done and optionContainer were found but
    // title was not, the message names the title resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
