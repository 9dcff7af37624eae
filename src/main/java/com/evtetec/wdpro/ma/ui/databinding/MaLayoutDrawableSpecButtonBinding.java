/*
 * Binds the card button layout: the root MaterialCardView doubles as buttonContainerCard, and bind
 * finds the icon, text, Flow helper and inner ConstraintLayout beneath it. The inflate overloads
 * load the layout detached, add it to the parent when asked, then delegate to bind, so every
 * instance passes bind's checks. A binding is built only when all four children are found.
 * Otherwise bind throws, naming the first id that is absent.
 */
package com.evtetec.wdpro.ma.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.ma.support.assets.view.MAAssetView;
import com.evtetec.wdpro.ma.ui.R;
import com.google.android.material.card.MaterialCardView;

public final class MaLayoutDrawableSpecButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView buttonContainerCard;

  @NonNull
  public final MAAssetView buttonIcon;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final Flow flowHelper;

  @NonNull
  public final ConstraintLayout widgetsContainerCl;

  private MaLayoutDrawableSpecButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView buttonContainerCard, @NonNull MAAssetView buttonIcon,
      @NonNull TextView buttonText, @NonNull Flow flowHelper,
      @NonNull ConstraintLayout widgetsContainerCl) {
    this.rootView = rootView;
    this.buttonContainerCard = buttonContainerCard;
    this.buttonIcon = buttonIcon;
    this.buttonText = buttonText;
    this.flowHelper = flowHelper;
    this.widgetsContainerCl = widgetsContainerCl;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MaLayoutDrawableSpecButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaLayoutDrawableSpecButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still supplies layout
    // parameters. The addView below is the only attach step.
    View root = inflater.inflate(R.layout.ma_layout_drawable_spec_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaLayoutDrawableSpecButtonBinding bind(@NonNull View rootView) {
    // The root itself is the card, so it is cast rather than searched for. A root of another type
    // throws ClassCastException before any lookup.
    MaterialCardView buttonContainerCard = (MaterialCardView) rootView;

    // id is assigned before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the shared error path.
    // For example, if buttonIcon and buttonText exist but flowHelper does not, id equals
    // R.id.flowHelper at the break, widgetsContainerCl is never searched, and the message names
    // the flowHelper resource.
    missingId: {
      id = R.id.buttonIcon;
      MAAssetView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.flowHelper;
      Flow flowHelper = ViewBindings.findChildViewById(rootView, id);
      if (flowHelper == null) {
        break missingId;
      }

      id = R.id.widgetsContainerCl;
      ConstraintLayout widgetsContainerCl = ViewBindings.findChildViewById(rootView, id);
      if (widgetsContainerCl == null) {
        break missingId;
      }

      return new MaLayoutDrawableSpecButtonBinding((MaterialCardView) rootView,
          buttonContainerCard, buttonIcon, buttonText, flowHelper, widgetsContainerCl);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, giving a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
