/*
 * Typed access to the one required view of the CTA row: inflate builds the row and hands it to
 * bind, which looks the section up and throws if the layout lacks it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dashboard.res.R;

import com.evtetec.wdpro.support.views.CTASection;

/**
 * Holds typed references to the views of R.layout.cta_item, the facility detail screen's row of
 * calls to action (CtaSectionAdapter): its CTA section.
 */
public final class CtaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CTASection itemCtaSection;

  private CtaItemBinding(@NonNull LinearLayout rootView, @NonNull CTASection itemCtaSection) {
    this.rootView = rootView;
    this.itemCtaSection = itemCtaSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so root is the row itself rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.cta_item, parent, false);
    // With attachToParent true, parent must be non-null even though it is marked nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtaItemBinding bind(@NonNull View rootView) {
    int id = R.id.item_cta_section;
    // Searches rootView's descendants for the id and returns null if none matches.
    CTASection itemCtaSection = ViewBindings.findChildViewById(rootView, id);
    if (itemCtaSection == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout's root must be a LinearLayout, or this cast throws.
    return new CtaItemBinding((LinearLayout) rootView, itemCtaSection);
  }
}
