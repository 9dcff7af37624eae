/*
 * Binds the views of the ma_layout_hyperion_radio_icon_button layout, namely a flow helper, an
 * icon, two text views and an MAHyperionRadioButton, to typed fields. inflate() adds the layout's
 * views directly into the caller's parent and binds that parent, so getRoot() is the parent
 * itself. bind() looks the five views up under the given root in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.evtetec.wdpro.ma.support.hyperion.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;

import com.evtetec.wdpro.ma.support.assets.view.MAAssetView;
import com.evtetec.wdpro.ma.support.hyperion.R;
import com.evtetec.wdpro.ma.support.hyperion.button.MAHyperionRadioButton;

public final class MaLayoutHyperionRadioIconButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Flow flowHelper;

  @NonNull
  public final MAAssetView maIcon;

  @NonNull
  public final TextView maMessageText;

  @NonNull
  public final MAHyperionRadioButton maRadioBtn;

  @NonNull
  public final TextView maText;

  private MaLayoutHyperionRadioIconButtonBinding(@NonNull View rootView,
      @NonNull Flow flowHelper, @NonNull MAAssetView maIcon, @NonNull TextView maMessageText,
      @NonNull MAHyperionRadioButton maRadioBtn, @NonNull TextView maText) {
    this.rootView = rootView;
    this.flowHelper = flowHelper;
    this.maIcon = maIcon;
    this.maMessageText = maMessageText;
    this.maRadioBtn = maRadioBtn;
    this.maText = maText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaLayoutHyperionRadioIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, and the views must attach to a real parent that then
    // serves as the root, so null is rejected here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why parent, not the
    // inflate result, is passed to bind().
    inflater.inflate(R.layout.ma_layout_hyperion_radio_icon_button, parent);
    return bind(parent);
  }

  @NonNull
  public static MaLayoutHyperionRadioIconButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that after a break it holds the id that failed; with
    // ma_icon and ma_text both absent, only ma_icon is reported, since it is checked first.
    missingId: {
      id = R.id.flowHelper;
      Flow flowHelper = ViewBindings.findChildViewById(rootView, id);
      if (flowHelper == null) {
        break missingId;
      }

      id = R.id.ma_icon;
      MAAssetView maIcon = ViewBindings.findChildViewById(rootView, id);
      if (maIcon == null) {
        break missingId;
      }

      id = R.id.ma_message_text;
      TextView maMessageText = ViewBindings.findChildViewById(rootView, id);
      if (maMessageText == null) {
        break missingId;
      }

      id = R.id.ma_radio_btn;
      MAHyperionRadioButton maRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (maRadioBtn == null) {
        break missingId;
      }

      id = R.id.ma_text;
      TextView maText = ViewBindings.findChildViewById(rootView, id);
      if (maText == null) {
        break missingId;
      }

      return new MaLayoutHyperionRadioIconButtonBinding(rootView, flowHelper, maIcon, maMessageText,
          maRadioBtn, maText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
