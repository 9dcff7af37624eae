/*
 * Wraps an inflated layout whose root is a ConstraintLayout and keeps a typed reference to its one
 * required ImageView, looked up once in bind so callers do not search by id again.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;

public final class BackgroundImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backgroundImage;

  private BackgroundImageBinding(ConstraintLayout rootView, ImageView backgroundImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BackgroundImageBinding bind(View rootView) {
    int id;
    // Leaving this block by break means the lookup failed; id still holds the id that was not
    // found, and the exception below names it.
    missingId: {
      id = IdResources.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      return new BackgroundImageBinding((ConstraintLayout) rootView, backgroundImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
