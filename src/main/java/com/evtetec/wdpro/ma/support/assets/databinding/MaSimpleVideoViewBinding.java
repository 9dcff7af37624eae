/*
 * Binds the one required video view of the simple video layout. bind looks up that child by ID
 * under a given root and throws if it is absent. inflate first adds the layout into a parent and
 * then binds that parent.
 */
package com.evtetec.wdpro.ma.support.assets.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.ma.support.assets.R;
import com.evtetec.wdpro.support.widget.video.VideoDisneyView;

public final class MaSimpleVideoViewBinding implements ViewBinding {
  private final View rootView;

  public final VideoDisneyView disneyVideoView;

  private MaSimpleVideoViewBinding(View rootView, VideoDisneyView disneyVideoView) {
    this.rootView = rootView;
    this.disneyVideoView = disneyVideoView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Searches the descendants of rootView for the ID; the error message carries the full resource
   * name from getResourceName rather than the bare numeric ID.
   */
  public static MaSimpleVideoViewBinding bind(View rootView) {
    int id = R.id.disneyVideoView;
    VideoDisneyView disneyVideoView = ViewBindings.findChildViewById(rootView, id);
    if (disneyVideoView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MaSimpleVideoViewBinding(rootView, disneyVideoView);
  }

  public static MaSimpleVideoViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A parent is required because the layout is attached to it and the parent then serves as the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the layout to the parent, so the
    // lookup in bind runs against the parent.
    inflater.inflate(R.layout.ma_simple_video_view, parent);
    return bind(parent);
  }
}
