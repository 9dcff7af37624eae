/*
 * View binding for the party selection layout, built the same way as the other generated bindings.
 * bind checks the three ids in the order loader, animation, guest list and stops at the first one
 * absent, whose name goes into a NullPointerException.
 */
package com.evtetec.wdpro.mmdp.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.wdpro.mmdp.R;
import com.evtetec.wdpro.support.widget.Loader;

/**
 * Binds the party selection screen: the guest list, the easter egg animation over it and the
 * screen's loader.
 */
public final class MmdpFragmentPartySelectionBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Loader allScreenLoader;

  public final LottieAnimationView easterLottie;

  public final RecyclerView guestListRecycler;

  private MmdpFragmentPartySelectionBinding(FrameLayout rootView, Loader allScreenLoader,
      LottieAnimationView easterLottie, RecyclerView guestListRecycler) {
    this.rootView = rootView;
    this.allScreenLoader = allScreenLoader;
    this.easterLottie = easterLottie;
    this.guestListRecycler = guestListRecycler;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MmdpFragmentPartySelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the layout root itself. It is added to
    // parent only on request, and parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.mmdp_fragment_party_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MmdpFragmentPartySelectionBinding bind(View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view. For
    // example, when easterLottie is absent, id is R.id.easterLottie and guestListRecycler is never
    // looked up.
    int id;
    missingId: {
      id = R.id.allScreenLoader;
      Loader allScreenLoader = ViewBindings.findChildViewById(rootView, id);
      if (allScreenLoader == null) {
        break missingId;
      }

      id = R.id.easterLottie;
      LottieAnimationView easterLottie = ViewBindings.findChildViewById(rootView, id);
      if (easterLottie == null) {
        break missingId;
      }

      id = R.id.guestListRecycler;
      RecyclerView guestListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (guestListRecycler == null) {
        break missingId;
      }

      // All three lookups succeeded. The root must be the layout's FrameLayout, or the cast
      // throws.
      return new MmdpFragmentPartySelectionBinding((FrameLayout) rootView, allScreenLoader,
          easterLottie, guestListRecycler);
    }
    // This is reached only through a break, and getResourceName gives the full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
