/*
 * Holds the two call-to-action buttons and the title and description text views of an
 * "unavailable" layout, found once under a ConstraintLayout root. The static bind method resolves
 * the four children in declaration order. At the first absent one, it throws a
 * NullPointerException that names the id. Otherwise it builds the object, and getRoot returns the
 * root passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.IdResources;

public final class UnavailableBinding implements ViewBinding {
  /**
   * Bound from the cta_button_1 id; ctaButton2 below comes from cta_button_2, and the two are
   * distinct required children.
   */
  @NonNull
  public final Button ctaButton1;

  @NonNull
  public final Button ctaButton2;

  @NonNull
  public final TextView unavailableDescription;

  @NonNull
  public final TextView unavailableTitle;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so bind is the only caller. ctaButton1 and ctaButton2 are both Buttons, so swapping
   * them in the call would compile but exchange the two views.
   */
  private UnavailableBinding(@NonNull ConstraintLayout rootView, @NonNull Button ctaButton1,
      @NonNull Button ctaButton2, @NonNull TextView unavailableDescription,
      @NonNull TextView unavailableTitle) {
    this.rootView = rootView;
    this.ctaButton1 = ctaButton1;
    this.ctaButton2 = ctaButton2;
    this.unavailableDescription = unavailableDescription;
    this.unavailableTitle = unavailableTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnavailableBinding bind(@NonNull View view) {
    // Declared outside the labeled block so the throw can report the id whose lookup broke out of
    // it.
    int id;
    missingId: {
      id = IdResources.cta_button_1;
      Button ctaButton1 = ViewBindings.findChildViewById(view, id);
      if (ctaButton1 == null) {
        break missingId;
      }

      id = IdResources.cta_button_2;
      // The generic lookup casts to Button at this assignment, so a child of another class with
      // this id throws ClassCastException here.
      Button ctaButton2 = ViewBindings.findChildViewById(view, id);
      if (ctaButton2 == null) {
        break missingId;
      }

      id = IdResources.unavailable_description;
      TextView unavailableDescription = ViewBindings.findChildViewById(view, id);
      if (unavailableDescription == null) {
        break missingId;
      }

      id = IdResources.unavailable_title;
      TextView unavailableTitle = ViewBindings.findChildViewById(view, id);
      if (unavailableTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new UnavailableBinding((ConstraintLayout) view, ctaButton1, ctaButton2,
          unavailableDescription, unavailableTitle);
    }
    // If cta_button_2 is absent, id still holds that constant, so the message ends with
    // id/cta_button_2.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
