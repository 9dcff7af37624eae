/*
 * Inflates or binds a layout whose root is a LinearLayoutCompat and exposes its required children
 * as typed fields, including two TextViews, their FrameLayout companions, a Group and a Slider.
 * inflate creates the hierarchy unattached, optionally adds it to parent, and then delegates to
 * bind. bind looks up each child by id in turn and throws a NullPointerException naming the first
 * one that is missing. The root itself is also exposed, as timePeriod.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.recommender.core.di.Slider;

import app.resources2.IdResources;
import app.resources2.LayoutResources;

public final class TimePeriodBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final TextView endTime;

  public final FrameLayout endTimeAccessibility;

  public final ConstraintLayout selectTimeItem;

  public final Group sliderGroup;

  public final Slider sliderView;

  public final TextView startTime;

  public final FrameLayout startTimeAccessibility;

  /**
   * Holds the root view itself, the same object getRoot returns, not a looked-up child.
   */
  public final LinearLayoutCompat timePeriod;

  public final FrameLayout timeSliderText;

  private TimePeriodBinding(LinearLayoutCompat rootView, TextView endTime,
      FrameLayout endTimeAccessibility, ConstraintLayout selectTimeItem, Group sliderGroup,
      Slider sliderView, TextView startTime, FrameLayout startTimeAccessibility,
      LinearLayoutCompat timePeriod, FrameLayout timeSliderText) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.endTimeAccessibility = endTimeAccessibility;
    this.selectTimeItem = selectTimeItem;
    this.sliderGroup = sliderGroup;
    this.sliderView = sliderView;
    this.startTime = startTime;
    this.startTimeAccessibility = startTimeAccessibility;
    this.timePeriod = timePeriod;
    this.timeSliderText = timeSliderText;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static TimePeriodBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the new root instead of parent; parent is still used for
    // layout params, and addView below does the attaching.
    View root = inflater.inflate(LayoutResources.time_period, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TimePeriodBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdResources.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = IdResources.end_time_accessibility;
      FrameLayout endTimeAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (endTimeAccessibility == null) {
        break missingId;
      }

      id = IdResources.select_time_item;
      ConstraintLayout selectTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeItem == null) {
        break missingId;
      }

      id = IdResources.slider_group;
      Group sliderGroup = ViewBindings.findChildViewById(rootView, id);
      if (sliderGroup == null) {
        break missingId;
      }

      id = IdResources.slider_view;
      // The Slider type is applied by casting the lookup's generic result, so a view of a
      // different class under slider_view fails here with ClassCastException.
      Slider sliderView = ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }

      id = IdResources.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = IdResources.start_time_accessibility;
      FrameLayout startTimeAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (startTimeAccessibility == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root. The cast sits between lookups, so a
      // root that is not a LinearLayoutCompat throws ClassCastException before time_slider_text is
      // checked.
      LinearLayoutCompat timePeriod = (LinearLayoutCompat) rootView;

      id = IdResources.time_slider_text;
      FrameLayout timeSliderText = ViewBindings.findChildViewById(rootView, id);
      if (timeSliderText == null) {
        break missingId;
      }

      return new TimePeriodBinding((LinearLayoutCompat) rootView, endTime, endTimeAccessibility,
          selectTimeItem, sliderGroup, sliderView, startTime, startTimeAccessibility, timePeriod,
          timeSliderText);
    }
    // Example: with end_time present but end_time_accessibility missing, id holds
    // end_time_accessibility, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
