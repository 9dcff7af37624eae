/*
 * Gives typed access to the empty-state block: an image, a title, content text and an action
 * button inside a LinearLayout. inflate builds it from its layout resource and hands the root to
 * bind, which finds each child by id and throws on the first one absent. The same bind is called
 * by ActivityWebLoginBinding when the block is nested in the web login screen, so the block can be
 * used alone or inside that screen.
 */
package com.evtetec.hkdlprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.hkdlprofile.R;
import com.evtetec.wdpro.support.views.HyperionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HyperionButton btnAction;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * The same object as the root returned by getRoot, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final LinearLayout viewContainer;

  private ProfileEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull HyperionButton btnAction, @NonNull ImageView imgEmpty,
      @NonNull TextView tvEmptyContent, @NonNull TextView tvEmptyTitle,
      @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.imgEmpty = imgEmpty;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyTitle = tvEmptyTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root stays unattached and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root itself when asked, so the method always returns the
    // block's own root; attachToParent true with a null parent throws on the next line.
    View root = inflater.inflate(R.layout.profile_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEmptyViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The children are checked in a fixed order (button, image, content, title), and the order
      // decides which id is reported when several are missing.
      id = R.id.btnAction;
      HyperionButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmptyContent;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // The root layout itself is the view container.
      LinearLayout viewContainer = (LinearLayout) rootView;

      // The cast needs the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ProfileEmptyViewBinding((LinearLayout) rootView, btnAction, imgEmpty, tvEmptyContent,
          tvEmptyTitle, viewContainer);
    }
    // Because id keeps the last value tried, a missing title yields a message ending with the
    // resource name of R.id.tvEmptyTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
