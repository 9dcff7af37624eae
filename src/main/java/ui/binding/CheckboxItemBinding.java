/*
 * Wraps the checkbox row layout. inflate builds the view tree detached and optionally adds it to a
 * parent. bind then looks up each required child by id and throws NullPointerException naming the
 * first one missing. The root must be a ConstraintLayout, and it doubles as checkboxContainer.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class CheckboxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkboxBackgroundIcon;

  @NonNull
  public final Barrier checkboxBarrier;

  @NonNull
  public final ConstraintLayout checkboxContainer;

  @NonNull
  public final TextView checkboxIcon;

  @NonNull
  public final TextView checkboxTitle;

  private CheckboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkboxBackgroundIcon, @NonNull Barrier checkboxBarrier,
      @NonNull ConstraintLayout checkboxContainer, @NonNull TextView checkboxIcon,
      @NonNull TextView checkboxTitle) {
    this.rootView = rootView;
    this.checkboxBackgroundIcon = checkboxBackgroundIcon;
    this.checkboxBarrier = checkboxBarrier;
    this.checkboxContainer = checkboxContainer;
    this.checkboxIcon = checkboxIcon;
    this.checkboxTitle = checkboxTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the inflated layout itself comes back.
    // Attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.hyperion_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a break leaves this block holding the id that failed. For
    // example, if the barrier is absent, the exception names ViewIds.checkboxBarrier even though
    // the background icon before it was found.
    missingId: {
      id = ViewIds.checkboxBackgroundIcon;
      TextView checkboxBackgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBackgroundIcon == null) {
        break missingId;
      }

      id = ViewIds.checkboxBarrier;
      Barrier checkboxBarrier = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBarrier == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than looked up. A root of another
      // type throws ClassCastException here, but only after the first two lookups pass.
      ConstraintLayout checkboxContainer = (ConstraintLayout) rootView;

      id = ViewIds.checkboxIcon;
      TextView checkboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIcon == null) {
        break missingId;
      }

      id = ViewIds.checkboxTitle;
      TextView checkboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTitle == null) {
        break missingId;
      }

      return new CheckboxItemBinding((ConstraintLayout) rootView, checkboxBackgroundIcon,
          checkboxBarrier, checkboxContainer, checkboxIcon, checkboxTitle);
    }
    // Only a break reaches this line. It turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
