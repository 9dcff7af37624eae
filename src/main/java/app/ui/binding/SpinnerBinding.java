/*
 * Binds a loading overlay: a ConstraintLayout root holding a LoadingSpinner and a content
 * LinearLayout. Only bind is offered, and FragmentHostBinding calls it for its header view. The
 * two children are looked up in order, and the first absent one is reported by its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.widget.LoadingSpinner;

import res.R;

public final class SpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingSpinner spinner;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ConstraintLayout overlay;

  private SpinnerBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingSpinner spinner,
      @NonNull LinearLayout content, @NonNull ConstraintLayout overlay) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.content = content;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.spinner;
      LoadingSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // overlay is not looked up because it is the root itself, so overlay and getRoot return the
      // same object. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout overlay = (ConstraintLayout) rootView;

      return new SpinnerBinding((ConstraintLayout) rootView, spinner, content, overlay);
    }
    // If content is absent, the spinner has already been found and id holds R.id.content for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
