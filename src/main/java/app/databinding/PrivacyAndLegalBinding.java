/*
 * Holds typed references to a TaltaTo view and a LinearLayout container of layout
 * fragment_privacy_and_legal_view, whose root is also a LinearLayout. inflate builds the layout
 * and hands the root to bind, which finds both children by id and stores them in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import com.evtetec.wdpro.support.widget.TaltaTo;

/**
 * Typed references to the views of layout fragment_privacy_and_legal_view.
 */
public final class PrivacyAndLegalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TaltaTo privacyAndLegalTaltaTo;

  @NonNull
  public final LinearLayout privacyAndLegalElements;

  private PrivacyAndLegalBinding(@NonNull LinearLayout rootView, @NonNull TaltaTo privacyAndLegalTaltaTo, @NonNull LinearLayout privacyAndLegalElements) {
    this.rootView = rootView;
    this.privacyAndLegalTaltaTo = privacyAndLegalTaltaTo;
    this.privacyAndLegalElements = privacyAndLegalElements;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyAndLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyAndLegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is returned rather than the parent. addView below
    // attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_privacy_and_legal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyAndLegalBinding bind(@NonNull View rootView) {
    TaltaTo privacyAndLegalTaltaTo = rootView.findViewById(R.id.privacyAndLegalTaltaTo);
    LinearLayout privacyAndLegalElements = rootView.findViewById(R.id.privacyAndLegalElements);
    // The cast throws ClassCastException unless rootView is a LinearLayout.
    // privacyAndLegalElements is looked up separately by its own id.
    return new PrivacyAndLegalBinding((LinearLayout) rootView, privacyAndLegalTaltaTo, privacyAndLegalElements);
  }
}
