/*
 * Binds the commerce_showtime_selection layout to typed fields: a LinearLayout root with an image,
 * a RecyclerView and six text views. Inflation always goes through bind, which looks up the eight
 * children in a fixed order and stores each ID in the shared id variable before its lookup. The
 * binding is built only if all are found. Any single missing child aborts the whole bind with a
 * NullPointerException, so no partial binding is ever returned.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceShowtimeSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDurations;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNoAvailable;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvShowtime;

  private CommerceShowtimeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull TextView tvDurations,
      @NonNull TextView tvLocation, @NonNull TextView tvNoAvailable, @NonNull TextView tvReminder,
      @NonNull TextView tvShow, @NonNull TextView tvShowtime) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.tvDurations = tvDurations;
    this.tvLocation = tvLocation;
    this.tvNoAvailable = tvNoAvailable;
    this.tvReminder = tvReminder;
    this.tvShow = tvShow;
    this.tvShowtime = tvShowtime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceShowtimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceShowtimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here but false for attaching lets the root pick up the parent's layout params
    // without being added; the manual addView then attaches it when asked. If attachToParent is
    // true, parent is required, since addView is called on it.
    View root = inflater.inflate(R.layout.commerce_showtime_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommerceShowtimeSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // naming that view.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDurations;
      TextView tvDurations = ViewBindings.findChildViewById(rootView, id);
      if (tvDurations == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNoAvailable;
      TextView tvNoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAvailable == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tvShow;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tvShowtime;
      TextView tvShowtime = ViewBindings.findChildViewById(rootView, id);
      if (tvShowtime == null) {
        break missingId;
      }

      return new CommerceShowtimeSelectionBinding((LinearLayout) rootView, imageView, recyclerView,
          tvDurations, tvLocation, tvNoAvailable, tvReminder, tvShow, tvShowtime);
    }
    // For instance, if tvReminder is the only child absent, the first five lookups succeed, id is
    // left at R.id.tvReminder, and the thrown message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
