/*
 * Binds the party member item layout, a LinearLayout root that holds a member icon and a name text
 * view. inflate loads the layout detached, attaches it only if asked, and hands the root to bind.
 * bind finds both children and builds the binding only if both exist. Otherwise it throws with the
 * missing id's resource name.
 */
package com.evtetec.wdpro.ma.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.ma.support.assets.view.MAAssetView;
import com.evtetec.wdpro.ma.ui.R;

public final class MaPartyMemberItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MAAssetView partyMemberIcon;

  @NonNull
  public final TextView partyMemberName;

  private MaPartyMemberItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull MAAssetView partyMemberIcon, @NonNull TextView partyMemberName) {
    this.rootView = rootView;
    this.partyMemberIcon = partyMemberIcon;
    this.partyMemberName = partyMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaPartyMemberItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaPartyMemberItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so addView is the only attach path. A true attachToParent
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.ma_party_member_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaPartyMemberItemViewBinding bind(@NonNull View rootView) {
    // The lookups run icon first, then name. Because id is set before each search, whichever child
    // is missing first is the one named in the exception.
    int id;
    missingId: {
      id = R.id.partyMemberIcon;
      MAAssetView partyMemberIcon = ViewBindings.findChildViewById(rootView, id);
      if (partyMemberIcon == null) {
        break missingId;
      }

      id = R.id.partyMemberName;
      TextView partyMemberName = ViewBindings.findChildViewById(rootView, id);
      if (partyMemberName == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A missing child is therefore reported
      // before a root that is not a LinearLayout would throw ClassCastException.
      return new MaPartyMemberItemViewBinding((LinearLayout) rootView, partyMemberIcon,
          partyMemberName);
    }
    // The int id is resolved to its package:type/entry resource name so the message identifies
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
