/*
 * Binds a layout consisting of a single TextView; bind() null-checks and casts the root, and
 * maMessageTextView and getRoot() return that same view.
 */
package com.evtetec.wdpro.ma.support.list_ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.ma.support.list_ui.R;

public final class MaSimpleMessageViewBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView maMessageTextView;

  public static MaSimpleMessageViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MaSimpleMessageViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind() receives the TextView itself; with attachToParent true
    // it is then added to a parent that must be non-null.
    View root = inflater.inflate(R.layout.ma_simple_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  private MaSimpleMessageViewBinding(TextView rootView,
      TextView maMessageTextView) {
    this.rootView = rootView;
    this.maMessageTextView = maMessageTextView;
  }

  public static MaSimpleMessageViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: a root that is not a TextView fails with ClassCastException at this cast.
    TextView maMessageTextView = (TextView) rootView;

    return new MaSimpleMessageViewBinding((TextView) rootView, maMessageTextView);
  }
}
