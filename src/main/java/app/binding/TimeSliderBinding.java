/*
 * Binds a layout rooted at a FrameLayout to typed references for its required children, including
 * an AdjustableTimeSlider, several TextViews, a Group, a CardView and a ConstraintLayout. bind
 * resolves nine ids in the order written and stops at the first one not found, throwing a
 * NullPointerException with that id's resource name. The tenth child field is the root view
 * itself, not a lookup. The private constructor is reached only when all nine lookups succeed and
 * the root casts to FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.recommender.ui.common.AdjustableTimeSlider;

import app.resources2.IdResources;

public final class TimeSliderBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so bind requires a FrameLayout root, and getRoot returns it with that
   * type.
   */
  private final FrameLayout rootView;

  public final AdjustableTimeSlider adjustableTimeSlider;

  public final TextView disclaimerIcon;

  public final LinearLayout disclaimerLayout;

  public final Group timeSliderAndDisclaimerGroup;

  public final TextView timeSliderComponentDetails;

  public final TextView timeSliderComponentDisclaimer;

  public final TextView timeSliderComponentTitle;

  public final CardView timeSliderContainer;

  public final ConstraintLayout timeSliderContainerLayout;

  /**
   * The same object as rootView; both fields are filled from the one root passed to bind.
   */
  public final FrameLayout timeSliderLayout;

  private TimeSliderBinding(FrameLayout rootView, AdjustableTimeSlider adjustableTimeSlider,
      TextView disclaimerIcon, LinearLayout disclaimerLayout, Group timeSliderAndDisclaimerGroup,
      TextView timeSliderComponentDetails, TextView timeSliderComponentDisclaimer,
      TextView timeSliderComponentTitle, CardView timeSliderContainer,
      ConstraintLayout timeSliderContainerLayout, FrameLayout timeSliderLayout) {
    this.rootView = rootView;
    this.adjustableTimeSlider = adjustableTimeSlider;
    this.disclaimerIcon = disclaimerIcon;
    this.disclaimerLayout = disclaimerLayout;
    this.timeSliderAndDisclaimerGroup = timeSliderAndDisclaimerGroup;
    this.timeSliderComponentDetails = timeSliderComponentDetails;
    this.timeSliderComponentDisclaimer = timeSliderComponentDisclaimer;
    this.timeSliderComponentTitle = timeSliderComponentTitle;
    this.timeSliderContainer = timeSliderContainer;
    this.timeSliderContainerLayout = timeSliderContainerLayout;
    this.timeSliderLayout = timeSliderLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate method here, so callers inflate the layout themselves and bind then works
   * on that root.
   */
  public static TimeSliderBinding bind(View rootView) {
    int id;
    missingId: {
      // This is the first lookup, so a missing adjustableTimeSlider is reported before any other
      // id is checked.
      id = IdResources.adjustableTimeSlider;
      AdjustableTimeSlider adjustableTimeSlider = ViewBindings.findChildViewById(rootView, id);
      if (adjustableTimeSlider == null) {
        break missingId;
      }

      id = IdResources.disclaimer_icon;
      TextView disclaimerIcon = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerIcon == null) {
        break missingId;
      }

      id = IdResources.disclaimer_layout;
      LinearLayout disclaimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerLayout == null) {
        break missingId;
      }

      id = IdResources.timeSliderAndDisclaimerGroup;
      // A Group is found like any other view; if its id is absent, bind stops just as it would for
      // a missing visible view.
      Group timeSliderAndDisclaimerGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeSliderAndDisclaimerGroup == null) {
        break missingId;
      }

      id = IdResources.timeSliderComponentDetails;
      TextView timeSliderComponentDetails = ViewBindings.findChildViewById(rootView, id);
      if (timeSliderComponentDetails == null) {
        break missingId;
      }

      id = IdResources.timeSliderComponentDisclaimer;
      TextView timeSliderComponentDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (timeSliderComponentDisclaimer == null) {
        break missingId;
      }

      id = IdResources.timeSliderComponentTitle;
      TextView timeSliderComponentTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeSliderComponentTitle == null) {
        break missingId;
      }

      id = IdResources.timeSliderContainer;
      CardView timeSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeSliderContainer == null) {
        break missingId;
      }

      id = IdResources.timeSliderContainerLayout;
      ConstraintLayout timeSliderContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeSliderContainerLayout == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so it can never be the missing id. A root that is
      // not a FrameLayout throws ClassCastException here, after every lookup has passed.
      FrameLayout timeSliderLayout = (FrameLayout) rootView;

      return new TimeSliderBinding((FrameLayout) rootView, adjustableTimeSlider, disclaimerIcon,
          disclaimerLayout, timeSliderAndDisclaimerGroup, timeSliderComponentDetails,
          timeSliderComponentDisclaimer, timeSliderComponentTitle, timeSliderContainer,
          timeSliderContainerLayout, timeSliderLayout);
    }
    // Example: if all ids through timeSliderComponentTitle are found but timeSliderContainer is
    // missing, id equals timeSliderContainer and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
