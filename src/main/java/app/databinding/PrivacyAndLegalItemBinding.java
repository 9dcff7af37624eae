/*
 * Holds the single TextView that layout privacy_and_legal_element inflates to. Both inflate
 * overloads build the view and hand it to bind, which wraps it as the binding's root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.TextView;

/**
 * Typed references to the views of layout privacy_and_legal_element.
 */
public final class PrivacyAndLegalItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PrivacyAndLegalItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyAndLegalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyAndLegalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the view unattached and adds it to the parent afterwards when asked. Passing
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.privacy_and_legal_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyAndLegalItemBinding bind(@NonNull View rootView) {
    // The layout's root must be a TextView, or this cast throws.
    return new PrivacyAndLegalItemBinding((TextView) rootView);
  }
}
