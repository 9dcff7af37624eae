/*
 * Holds typed references to the call-to-action button and the two text views of a maintenance
 * layout, found once under a given root view. The static bind method looks up each child by id in
 * a fixed order and stops at the first one that is absent, throwing with that id's resource name.
 * Otherwise it wraps the root, cast to ConstraintLayout, together with the three views, and
 * getRoot returns that same root.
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

public final class MaintenanceBinding implements ViewBinding {
  @NonNull
  public final Button maintenanceCtaButton;

  @NonNull
  public final TextView maintenanceDescription;

  @NonNull
  public final TextView maintenanceTitle;

  @NonNull
  private final ConstraintLayout rootView;

  private MaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button maintenanceCtaButton, @NonNull TextView maintenanceDescription,
      @NonNull TextView maintenanceTitle) {
    this.rootView = rootView;
    this.maintenanceCtaButton = maintenanceCtaButton;
    this.maintenanceDescription = maintenanceDescription;
    this.maintenanceTitle = maintenanceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceBinding bind(@NonNull View view) {
    // Declared outside the labeled block so the throw after it can still read whichever id was
    // being looked up when a break left the block.
    int id;
    missingId: {
      id = IdResources.maintenance_cta_button;
      Button maintenanceCtaButton = ViewBindings.findChildViewById(view, id);
      if (maintenanceCtaButton == null) {
        break missingId;
      }

      id = IdResources.maintenance_description;
      TextView maintenanceDescription = ViewBindings.findChildViewById(view, id);
      if (maintenanceDescription == null) {
        break missingId;
      }

      id = IdResources.maintenance_title;
      TextView maintenanceTitle = ViewBindings.findChildViewById(view, id);
      if (maintenanceTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a root of the wrong class would raise ClassCastException.
      return new MaintenanceBinding((ConstraintLayout) view, maintenanceCtaButton,
          maintenanceDescription, maintenanceTitle);
    }
    // getResourceName gives the full package:type/entry form; if the title lookup broke, the
    // message ends with id/maintenance_title.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
