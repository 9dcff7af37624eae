/*
 * Binds the loading view layout: an error icon, header, message, Lottie spinner and try-again
 * text. inflate creates the tree detached and may add it to a parent. bind checks the five
 * children in order and throws NullPointerException naming the first missing id. The root doubles
 * as container.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.support.widget.TaltaTo;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView errorIcon;

  @NonNull
  public final TaltaTo header;

  @NonNull
  public final TextView message;

  @NonNull
  public final LottieAnimationView spinner;

  @NonNull
  public final TextView tryAgainButton;

  private LoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView errorIcon,
      @NonNull TaltaTo header, @NonNull TextView message,
      @NonNull LottieAnimationView spinner, @NonNull TextView tryAgainButton) {
    this.rootView = rootView;
    this.container = container;
    this.errorIcon = errorIcon;
    this.header = header;
    this.message = message;
    this.spinner = spinner;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the inflated layout. With
    // attachToParent true, the parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run as error icon, header, message, spinner, then try-again button. If both the
      // header and the spinner are missing, the exception names only the header, because the first
      // failure breaks out.
      id = ViewIds.error_icon;
      TextView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = ViewIds.header;
      TaltaTo header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.spinner;
      LottieAnimationView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = ViewIds.try_again_button;
      TextView tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object already held as container, so both
      // fields point to one view.
      return new LoadingViewBinding((ConstraintLayout) rootView, container, errorIcon, header, message,
          spinner, tryAgainButton);
    }
    // Only a break reaches this line, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
