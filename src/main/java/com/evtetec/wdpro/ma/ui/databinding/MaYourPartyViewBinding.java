/*
 * Binds the party view layout, a ConstraintLayout holding a change-party button and two parallel
 * sections, eligible and ineligible. Each section has a header text, a horizontal member list, a
 * warning view and that warning's LinearLayout container. The layout also has a separator view and
 * a constraint Group for the ineligible section. The inflate overloads inflate detached, attach on
 * request and delegate to bind. bind looks up all eleven children in a fixed order and builds the
 * binding only when every one is present. The first missing id stops the rest and is named in the
 * thrown exception.
 */
package com.evtetec.wdpro.ma.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.ma.support.hyperion.button.MAHyperionButton;
import com.evtetec.wdpro.ma.ui.R;
import com.evtetec.wdpro.ma.ui.views.party.MAPartyMembersHorizontalListView;
import com.evtetec.wdpro.ma.view_commons.views.MAWarningView;

public final class MaYourPartyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MAHyperionButton changePartyButton;

  @NonNull
  public final TextView eligiblePartyHeaderTextView;

  /**
   * The eligible and ineligible lists share the MAPartyMembersHorizontalListView type, so both
   * sections show members through the same kind of view.
   */
  @NonNull
  public final MAPartyMembersHorizontalListView eligiblePartyListView;

  @NonNull
  public final MAWarningView eligiblePartyWarningView;

  @NonNull
  public final LinearLayout eligiblePartyWarningViewContainer;

  /**
   * Typed as plain View, so callers get only View methods on the separator.
   */
  @NonNull
  public final View horizontalSeparatorView;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group ineligiblePartyGroup;

  @NonNull
  public final TextView ineligiblePartyHeaderTextView;

  @NonNull
  public final MAPartyMembersHorizontalListView ineligiblePartyListView;

  @NonNull
  public final MAWarningView ineligiblePartyWarningView;

  @NonNull
  public final LinearLayout ineligiblePartyWarningViewContainer;

  private MaYourPartyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MAHyperionButton changePartyButton, @NonNull TextView eligiblePartyHeaderTextView,
      @NonNull MAPartyMembersHorizontalListView eligiblePartyListView,
      @NonNull MAWarningView eligiblePartyWarningView,
      @NonNull LinearLayout eligiblePartyWarningViewContainer, @NonNull View horizontalSeparatorView,
      @NonNull Group ineligiblePartyGroup, @NonNull TextView ineligiblePartyHeaderTextView,
      @NonNull MAPartyMembersHorizontalListView ineligiblePartyListView,
      @NonNull MAWarningView ineligiblePartyWarningView,
      @NonNull LinearLayout ineligiblePartyWarningViewContainer) {
    this.rootView = rootView;
    this.changePartyButton = changePartyButton;
    this.eligiblePartyHeaderTextView = eligiblePartyHeaderTextView;
    this.eligiblePartyListView = eligiblePartyListView;
    this.eligiblePartyWarningView = eligiblePartyWarningView;
    this.eligiblePartyWarningViewContainer = eligiblePartyWarningViewContainer;
    this.horizontalSeparatorView = horizontalSeparatorView;
    this.ineligiblePartyGroup = ineligiblePartyGroup;
    this.ineligiblePartyHeaderTextView = ineligiblePartyHeaderTextView;
    this.ineligiblePartyListView = ineligiblePartyListView;
    this.ineligiblePartyWarningView = ineligiblePartyWarningView;
    this.ineligiblePartyWarningViewContainer = ineligiblePartyWarningViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaYourPartyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaYourPartyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation. The optional addView below is the only attach step, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.ma_your_party_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaYourPartyViewBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the eleven lookups, so after a break it holds the id that
    // failed.
    int id;
    // The order matters only for error reporting: lookups run from changePartyButton to
    // ineligiblePartyWarningViewContainer, and the first null stops the rest. If only
    // eligiblePartyWarningView were absent, the three lookups before it would succeed. id would be
    // R.id.eligiblePartyWarningView at the break, and the later seven would never be searched.
    missingId: {
      id = R.id.changePartyButton;
      MAHyperionButton changePartyButton = ViewBindings.findChildViewById(rootView, id);
      if (changePartyButton == null) {
        break missingId;
      }

      id = R.id.eligiblePartyHeaderTextView;
      TextView eligiblePartyHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (eligiblePartyHeaderTextView == null) {
        break missingId;
      }

      id = R.id.eligiblePartyListView;
      MAPartyMembersHorizontalListView eligiblePartyListView = ViewBindings.findChildViewById(rootView, id);
      if (eligiblePartyListView == null) {
        break missingId;
      }

      id = R.id.eligiblePartyWarningView;
      MAWarningView eligiblePartyWarningView = ViewBindings.findChildViewById(rootView, id);
      if (eligiblePartyWarningView == null) {
        break missingId;
      }

      id = R.id.eligiblePartyWarningViewContainer;
      LinearLayout eligiblePartyWarningViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (eligiblePartyWarningViewContainer == null) {
        break missingId;
      }

      id = R.id.horizontalSeparatorView;
      // Looked up as plain View, so any view type carrying this id satisfies the check.
      View horizontalSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSeparatorView == null) {
        break missingId;
      }

      id = R.id.ineligiblePartyGroup;
      // A Group is a view in the hierarchy, so it is found by id like the others and is just as
      // required.
      Group ineligiblePartyGroup = ViewBindings.findChildViewById(rootView, id);
      if (ineligiblePartyGroup == null) {
        break missingId;
      }

      id = R.id.ineligiblePartyHeaderTextView;
      TextView ineligiblePartyHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (ineligiblePartyHeaderTextView == null) {
        break missingId;
      }

      id = R.id.ineligiblePartyListView;
      MAPartyMembersHorizontalListView ineligiblePartyListView = ViewBindings.findChildViewById(rootView, id);
      if (ineligiblePartyListView == null) {
        break missingId;
      }

      id = R.id.ineligiblePartyWarningView;
      MAWarningView ineligiblePartyWarningView = ViewBindings.findChildViewById(rootView, id);
      if (ineligiblePartyWarningView == null) {
        break missingId;
      }

      id = R.id.ineligiblePartyWarningViewContainer;
      LinearLayout ineligiblePartyWarningViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (ineligiblePartyWarningViewContainer == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. Missing views are therefore
      // reported before a root that is not a ConstraintLayout would throw ClassCastException.
      return new MaYourPartyViewBinding((ConstraintLayout) rootView, changePartyButton,
          eligiblePartyHeaderTextView, eligiblePartyListView, eligiblePartyWarningView,
          eligiblePartyWarningViewContainer, horizontalSeparatorView, ineligiblePartyGroup,
          ineligiblePartyHeaderTextView, ineligiblePartyListView, ineligiblePartyWarningView,
          ineligiblePartyWarningViewContainer);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // even though only its int id was kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
