/*
 * Wraps a layout whose root view is itself a HyperionButton, and exposes that one view as both the
 * root and the button field. Both inflate overloads end in bind, which checks the root and casts
 * it, so every entry point yields the same shape of binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.wdpro.support.views.HyperionButton;

import res.R;

public final class ButtonBinding implements ViewBinding {
  @NonNull
  private final HyperionButton rootView;

  @NonNull
  public final HyperionButton button;

  private ButtonBinding(@NonNull HyperionButton rootView, @NonNull HyperionButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public HyperionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. Attaching is then
    // done explicitly, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HyperionButton button = (HyperionButton) rootView;

    return new ButtonBinding((HyperionButton) rootView, button);
  }
}
