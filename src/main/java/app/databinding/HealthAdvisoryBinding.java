/*
 * Holds typed references to a WebView and three buttons (acknowledge, negative and positive) of
 * layout fragment_health_advisory, whose root is a LinearLayout. inflate builds the layout and
 * hands its root to bind, which finds each view by id once. The private constructor stores them in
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
import android.widget.LinearLayout;

/**
 * Typed references to the views of layout fragment_health_advisory.
 */
public final class HealthAdvisoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final Button acknowledgeButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  /**
   * Three parameters are Buttons, so the argument order in bind must match this one. Otherwise the
   * acknowledge, negative and positive fields would swap with no compile error.
   */
  private HealthAdvisoryBinding(@NonNull LinearLayout rootView, @NonNull WebView webView, @NonNull Button acknowledgeButton, @NonNull Button negativeButton, @NonNull Button positiveButton) {
    this.rootView = rootView;
    this.webView = webView;
    this.acknowledgeButton = acknowledgeButton;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthAdvisoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthAdvisoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does that when asked. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_health_advisory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthAdvisoryBinding bind(@NonNull View rootView) {
    WebView webView = rootView.findViewById(R.id.webView);
    Button acknowledgeButton = rootView.findViewById(R.id.acknowledge_button);
    Button negativeButton = rootView.findViewById(R.id.negative_button);
    Button positiveButton = rootView.findViewById(R.id.positive_button);
    return new HealthAdvisoryBinding((LinearLayout) rootView, webView, acknowledgeButton, negativeButton, positiveButton);
  }
}
