/*
 * Binds a warning view whose layout is inflated straight into a caller-supplied parent, which then
 * acts as the binding's root. inflate requires a parent, adds the layout content to it, and calls
 * bind on that parent. bind resolves six required children: flow, icon card and icon, retry text,
 * an accessibility view and the warning text. It throws on the first one that is absent.
 */
package com.evtetec.wdpro.ma.view_commons.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;

import com.evtetec.wdpro.ma.support.assets.view.MAAssetView;
import com.evtetec.wdpro.ma.view_commons.R;

public final class MaWarningViewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind, which after inflate is the caller's parent rather than
   * a view created here.
   */
  private final View rootView;

  public final Flow flow;

  public final CardView iconContainerCardView;

  public final MAAssetView iconImageView;

  public final TextView retryText;

  public final View warningAccessibilityView;

  public final TextView warningTextView;

  private MaWarningViewBinding(View rootView, Flow flow,
      CardView iconContainerCardView, MAAssetView iconImageView,
      TextView retryText, View warningAccessibilityView,
      TextView warningTextView) {
    this.rootView = rootView;
    this.flow = flow;
    this.iconContainerCardView = iconContainerCardView;
    this.iconImageView = iconImageView;
    this.retryText = retryText;
    this.warningAccessibilityView = warningAccessibilityView;
    this.warningTextView = warningTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The root is not cast, so any View can be bound, as long as the six ids are found under it.
   */
  public static MaWarningViewBinding bind(View rootView) {
    // Looks up each required child view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.flow;
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.iconContainerCardView;
      CardView iconContainerCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (iconContainerCardView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      MAAssetView iconImageView = (MAAssetView) ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.retryText;
      TextView retryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.warningAccessibilityView;
      // Kept as a plain View with no cast, so any view type carrying this id is accepted.
      View warningAccessibilityView = ViewBindings.findChildViewById(rootView, id);
      if (warningAccessibilityView == null) {
        break missingId;
      }

      id = R.id.warningTextView;
      TextView warningTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      return new MaWarningViewBinding(rootView, flow, iconContainerCardView, iconImageView,
          retryText, warningAccessibilityView, warningTextView);
    }
    // Reached only by a break, so id names the first lookup that came back null, and the message
    // reports that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MaWarningViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected up front, because the layout is attached into parent and parent is
    // then used as the root for binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. Its return value is
    // ignored, and bind searches parent for the children instead.
    inflater.inflate(R.layout.ma_warning_view, parent);
    return bind(parent);
  }
}
