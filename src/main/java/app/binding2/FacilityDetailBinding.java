/*
 * Binds the facility detail layout's two required views: inflate creates the layout unattached and
 * passes it to bind, which looks up each view in turn and throws for the first one it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dashboard.res.LayoutIds;
import app.dashboard.res.ViewIds;

import com.evtetec.wdpro.support.widget.TaltaTo;

/**
 * Holds typed references to the views of LayoutIds.fragment_facility_detail, the facility detail
 * screen: its collapsing header and the list of detail sections.
 */
public final class FacilityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView detailRecyclerView;

  @NonNull
  public final TaltaTo detailTaltaTo;

  private FacilityDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView detailRecyclerView,
      @NonNull TaltaTo detailTaltaTo) {
    this.rootView = rootView;
    this.detailRecyclerView = detailRecyclerView;
    this.detailTaltaTo = detailTaltaTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacilityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own root and not the parent.
    View root = inflater.inflate(LayoutIds.fragment_facility_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacilityDetailBinding bind(@NonNull View rootView) {
    // id holds the first view that was not found.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view. For
    // example, a found list but no detailTaltaTo breaks with id equal to ViewIds.detailTaltaTo.
    // Finding both returns inside the block, so the throw below runs only after a break.
    missingId: {
      id = ViewIds.detailRecyclerView;
      RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.detailTaltaTo;
      TaltaTo detailTaltaTo = ViewBindings.findChildViewById(rootView, id);
      if (detailTaltaTo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FacilityDetailBinding((LinearLayout) rootView, detailRecyclerView, detailTaltaTo);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
