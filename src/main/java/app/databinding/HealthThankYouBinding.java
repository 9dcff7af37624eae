/*
 * Holds typed references to the header title, an image, a WebView and a confirm button of layout
 * fragment_health_thank_you, whose root is a LinearLayout. inflate builds the layout, adds it to a
 * parent if asked, and passes the root to bind. bind resolves each id once and stores the views in
 * final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Typed references to the views of layout fragment_health_thank_you.
 */
public final class HealthThankYouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView tmpshowcaseImgvwRight;

  @NonNull
  public final WebView webView;

  @NonNull
  public final Button confirmButton;

  private HealthThankYouBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTitle, @NonNull ImageView tmpshowcaseImgvwRight, @NonNull WebView webView, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.tmpshowcaseImgvwRight = tmpshowcaseImgvwRight;
    this.webView = webView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthThankYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does so when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_health_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthThankYouBinding bind(@NonNull View rootView) {
    TextView headerTitle = rootView.findViewById(R.id.headerTitle);
    ImageView tmpshowcaseImgvwRight = rootView.findViewById(R.id.tmpshowcase_imgvw_right);
    // Uses the same id name, webView, as HealthAdvisoryBinding. The lookup searches only this
    // rootView's subtree, so it finds whichever webView lies under the root passed in.
    WebView webView = rootView.findViewById(R.id.webView);
    Button confirmButton = rootView.findViewById(R.id.confirm_button);
    // Throws ClassCastException if rootView is not a LinearLayout.
    return new HealthThankYouBinding((LinearLayout) rootView, headerTitle, tmpshowcaseImgvwRight, webView, confirmButton);
  }
}
