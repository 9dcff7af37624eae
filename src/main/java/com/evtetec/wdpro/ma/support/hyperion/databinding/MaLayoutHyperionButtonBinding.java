/*
 * Binds the views of the ma_layout_hyperion_button layout to typed fields so callers need no
 * lookups of their own. inflate() builds the view tree and passes its root to bind(), which treats
 * the root as the card container and finds the icon, text, flow helper and widgets container
 * beneath it. If any of these four is absent, bind() stops at the first missing one and throws a
 * NullPointerException naming its resource. Because the root is the card, buttonContainerCard and
 * getRoot() return the same object.
 */
package com.evtetec.wdpro.ma.support.hyperion.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.wdpro.ma.support.assets.view.MAAssetView;
import com.evtetec.wdpro.ma.support.hyperion.R;
import com.google.android.material.card.MaterialCardView;

public final class MaLayoutHyperionButtonBinding implements ViewBinding {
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

  private MaLayoutHyperionButtonBinding(@NonNull MaterialCardView rootView,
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
  public static MaLayoutHyperionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaLayoutHyperionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root and parent only
    // supplies layout params; attaching is then done by hand when asked.
    View root = inflater.inflate(R.layout.ma_layout_hyperion_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaLayoutHyperionButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found;
    // if buttonText is missing, the message reports buttonText even though buttonIcon was found.
    missingId: {
      // The root itself serves as the card field; a root of any other type throws
      // ClassCastException here, before any lookup runs.
      MaterialCardView buttonContainerCard = (MaterialCardView) rootView;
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

      return new MaLayoutHyperionButtonBinding((MaterialCardView) rootView, buttonContainerCard,
          buttonIcon, buttonText, flowHelper, widgetsContainerCl);
    }
    // getResourceName turns the numeric id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
