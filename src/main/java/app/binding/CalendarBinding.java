/*
 * Collects typed references to the child views of a calendar screen whose root is a LinearLayout,
 * so callers reach each view through a public final field instead of repeated id lookups. The
 * static bind method resolves every required child id in a fixed order. It then either builds the
 * instance through the private constructor or throws an exception naming the first id that had no
 * view. getRoot hands back the same view that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;

public final class CalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarMainBody;

  @NonNull
  public final TextView dateNotAvailable;

  @NonNull
  public final ConstraintLayout dateParkContent;

  @NonNull
  public final ConstraintLayout dateParkSelectorCardview;

  @NonNull
  public final ConstraintLayout dateSegment;

  @NonNull
  public final ConstraintLayout errorSegment;

  @NonNull
  public final View hr;

  @NonNull
  public final TextView linkEntitlementsDeepLink;

  @NonNull
  public final FrameLayout loadingAnimation;

  @NonNull
  public final TextView popupDialogActivityTitle;

  /**
   * Not a child lookup: bind stores the root view itself here, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout popupSubmenuContainer;

  @NonNull
  public final TextView selectDateDetails;

  private CalendarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout calendarMainBody,
      @NonNull TextView dateNotAvailable, @NonNull ConstraintLayout dateParkContent,
      @NonNull ConstraintLayout dateParkSelectorCardview, @NonNull ConstraintLayout dateSegment,
      @NonNull ConstraintLayout errorSegment, @NonNull View hr,
      @NonNull TextView linkEntitlementsDeepLink, @NonNull FrameLayout loadingAnimation,
      @NonNull TextView popupDialogActivityTitle, @NonNull LinearLayout popupSubmenuContainer,
      @NonNull TextView selectDateDetails) {
    this.rootView = rootView;
    this.calendarMainBody = calendarMainBody;
    this.dateNotAvailable = dateNotAvailable;
    this.dateParkContent = dateParkContent;
    this.dateParkSelectorCardview = dateParkSelectorCardview;
    this.dateSegment = dateSegment;
    this.errorSegment = errorSegment;
    this.hr = hr;
    this.linkEntitlementsDeepLink = linkEntitlementsDeepLink;
    this.loadingAnimation = loadingAnimation;
    this.popupDialogActivityTitle = popupDialogActivityTitle;
    this.popupSubmenuContainer = popupSubmenuContainer;
    this.selectDateDetails = selectDateDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and overwritten before every lookup, so after a break it
    // still holds the id that failed, which the code after the block reports. For example, if
    // calendar_main_body is found but the date_not_available_ lookup returns null, the remaining
    // nine lookups are skipped and id keeps that second value.
    int id;
    missingId: {
      id = IdResources.calendar_main_body;
      // findChildViewById searches below rootView, never rootView itself, and its generic result
      // is cast to the variable type, so a view with this id but another class fails with
      // ClassCastException instead of returning null.
      LinearLayout calendarMainBody = ViewBindings.findChildViewById(rootView, id);
      if (calendarMainBody == null) {
        break missingId;
      }

      id = IdResources.date_not_available_;
      TextView dateNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (dateNotAvailable == null) {
        break missingId;
      }

      id = IdResources.date_park_content;
      ConstraintLayout dateParkContent = ViewBindings.findChildViewById(rootView, id);
      if (dateParkContent == null) {
        break missingId;
      }

      id = IdResources.date_park_selector_cardview;
      ConstraintLayout dateParkSelectorCardview = ViewBindings.findChildViewById(rootView, id);
      if (dateParkSelectorCardview == null) {
        break missingId;
      }

      id = IdResources.dateSegment;
      ConstraintLayout dateSegment = ViewBindings.findChildViewById(rootView, id);
      if (dateSegment == null) {
        break missingId;
      }

      id = IdResources.errorSegment;
      ConstraintLayout errorSegment = ViewBindings.findChildViewById(rootView, id);
      if (errorSegment == null) {
        break missingId;
      }

      id = IdResources.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = IdResources.link_entitlements_deep_link;
      TextView linkEntitlementsDeepLink = ViewBindings.findChildViewById(rootView, id);
      if (linkEntitlementsDeepLink == null) {
        break missingId;
      }

      id = IdResources.loading_animation;
      FrameLayout loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = IdResources.popup_dialog_activity_title;
      TextView popupDialogActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupDialogActivityTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here, before selectDateDetails is checked.
      LinearLayout popupSubmenuContainer = (LinearLayout) rootView;

      id = IdResources.selectDateDetails;
      TextView selectDateDetails = ViewBindings.findChildViewById(rootView, id);
      if (selectDateDetails == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, which is what backs the NonNull annotations
      // on the fields.
      return new CalendarBinding((LinearLayout) rootView, calendarMainBody, dateNotAvailable,
          dateParkContent, dateParkSelectorCardview, dateSegment, errorSegment, hr,
          linkEntitlementsDeepLink, loadingAnimation, popupDialogActivityTitle,
          popupSubmenuContainer, selectDateDetails);
    }
    // Reached only through a break: getResourceName turns the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
