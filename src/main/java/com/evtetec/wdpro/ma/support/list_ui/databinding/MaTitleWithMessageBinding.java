/*
 * Gives typed access to the ma_title_with_message layout: a LinearLayout root holding a title and
 * a message TextView. inflate builds the view and hands it to bind, which finds both texts by ID
 * and casts the root. If either ID is absent, bind throws with that ID's resource name.
 */
package com.evtetec.wdpro.ma.support.list_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.ma.support.list_ui.R;

public final class MaTitleWithMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView maMessage;

  /**
   * Same object as rootView; bind stores the cast root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout maNoGuestsContainer;

  @NonNull
  public final TextView maTitle;

  private MaTitleWithMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView maMessage,
      @NonNull LinearLayout maNoGuestsContainer, @NonNull TextView maTitle) {
    this.rootView = rootView;
    this.maMessage = maMessage;
    this.maNoGuestsContainer = maNoGuestsContainer;
    this.maTitle = maTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaTitleWithMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaTitleWithMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.ma_title_with_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaTitleWithMessageBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.ma_message;
      TextView maMessage = ViewBindings.findChildViewById(rootView, id);
      if (maMessage == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other class throws ClassCastException before ma_title is
      // looked up.
      LinearLayout maNoGuestsContainer = (LinearLayout) rootView;

      id = R.id.ma_title;
      // Checked after ma_message, so a layout missing both reports ma_message.
      TextView maTitle = ViewBindings.findChildViewById(rootView, id);
      if (maTitle == null) {
        break missingId;
      }

      return new MaTitleWithMessageBinding((LinearLayout) rootView, maMessage, maNoGuestsContainer,
          maTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
