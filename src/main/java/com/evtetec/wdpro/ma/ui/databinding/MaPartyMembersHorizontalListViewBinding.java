/*
 * Binds the horizontal party member list layout: a ConstraintLayout root with a single
 * RecyclerView child. The inflate overloads inflate detached, attach on request and delegate to
 * bind. bind requires the RecyclerView to be present under the root and throws, naming that id, if
 * it is not.
 */
package com.evtetec.wdpro.ma.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.ma.ui.R;

public final class MaPartyMembersHorizontalListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView partyMembersListRecyclerView;

  private MaPartyMembersHorizontalListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView partyMembersListRecyclerView) {
    this.rootView = rootView;
    this.partyMembersListRecyclerView = partyMembersListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaPartyMembersHorizontalListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaPartyMembersHorizontalListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, so inflate is always told not to attach.
    // Parent still provides layout parameters.
    View root = inflater.inflate(R.layout.ma_party_members_horizontal_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaPartyMembersHorizontalListViewBinding bind(@NonNull View rootView) {
    // There is only one lookup, so the error path can only ever report
    // partyMembersListRecyclerView.
    int id;
    missingId: {
      id = R.id.partyMembersListRecyclerView;
      RecyclerView partyMembersListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (partyMembersListRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after the lookup succeeds, so a root of another type
      // throws ClassCastException here.
      return new MaPartyMembersHorizontalListViewBinding((ConstraintLayout) rootView,
          partyMembersListRecyclerView);
    }
    // getResourceName gives the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
