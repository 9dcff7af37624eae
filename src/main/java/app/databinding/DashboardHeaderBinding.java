/*
 * Holds typed references to the sixteen child views of layout dashboard_header plus its root. Four
 * of the children are Lottie animation views. inflate builds the layout, adds it to a parent if
 * asked, and passes the root to bind, which resolves every id once; the private constructor then
 * stores the results in final fields. The root is held as a plain View, so bind does no cast and
 * accepts a root of any view type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Typed references to the views of layout dashboard_header.
 */
public final class DashboardHeaderBinding implements ViewBinding {
  /**
   * Typed only as View, so getRoot gives callers no container methods; a caller that needs the
   * root as a ViewGroup must cast it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatarImgvw;

  /**
   * badge1, badge2, centerImageView and headerLogo are all LottieAnimationView from the Lottie
   * library. centerImageView is one of them despite its name, so callers drive these through
   * Lottie's animation API.
   */
  @NonNull
  public final LottieAnimationView badge1;

  @NonNull
  public final LottieAnimationView badge2;

  @NonNull
  public final LottieAnimationView centerImageView;

  @NonNull
  public final TextView contextualMessage;

  @NonNull
  public final ImageView headerImgvw;

  @NonNull
  public final LottieAnimationView headerLogo;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final View mapClick;

  @NonNull
  public final FrameLayout mapWrapper;

  @NonNull
  public final View salutationAccessibility;

  @NonNull
  public final View salutationBg;

  @NonNull
  public final LinearLayout salutationGroup;

  @NonNull
  public final TextView salutationHeader;

  @NonNull
  public final TextView salutationName;

  @NonNull
  public final LinearLayout themeableHeaderContainer;

  /**
   * Only bind calls this, with positional arguments. Many parameters share a type
   * (LottieAnimationView, TextView, View), so reordering them in either place would swap fields
   * with no compile error.
   */
  private DashboardHeaderBinding(@NonNull View rootView, @NonNull ImageView avatarImgvw, @NonNull LottieAnimationView badge1, @NonNull LottieAnimationView badge2, @NonNull LottieAnimationView centerImageView, @NonNull TextView contextualMessage, @NonNull ImageView headerImgvw, @NonNull LottieAnimationView headerLogo, @NonNull ProgressBar loading, @NonNull View mapClick, @NonNull FrameLayout mapWrapper, @NonNull View salutationAccessibility, @NonNull View salutationBg, @NonNull LinearLayout salutationGroup, @NonNull TextView salutationHeader, @NonNull TextView salutationName, @NonNull LinearLayout themeableHeaderContainer) {
    this.rootView = rootView;
    this.avatarImgvw = avatarImgvw;
    this.badge1 = badge1;
    this.badge2 = badge2;
    this.centerImageView = centerImageView;
    this.contextualMessage = contextualMessage;
    this.headerImgvw = headerImgvw;
    this.headerLogo = headerLogo;
    this.loading = loading;
    this.mapClick = mapClick;
    this.mapWrapper = mapWrapper;
    this.salutationAccessibility = salutationAccessibility;
    this.salutationBg = salutationBg;
    this.salutationGroup = salutationGroup;
    this.salutationHeader = salutationHeader;
    this.salutationName = salutationName;
    this.themeableHeaderContainer = themeableHeaderContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the returned view is the layout root and not the
    // parent. addView below attaches it when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardHeaderBinding bind(@NonNull View rootView) {
    // Each id is searched in rootView's subtree. The non-null fields hold only if the view passed
    // in contains all sixteen ids.
    ImageView avatarImgvw = rootView.findViewById(R.id.avatar_imgvw);
    LottieAnimationView badge1 = rootView.findViewById(R.id.badge1);
    LottieAnimationView badge2 = rootView.findViewById(R.id.badge2);
    LottieAnimationView centerImageView = rootView.findViewById(R.id.centerImageView);
    TextView contextualMessage = rootView.findViewById(R.id.contextualMessage);
    ImageView headerImgvw = rootView.findViewById(R.id.header_imgvw);
    LottieAnimationView headerLogo = rootView.findViewById(R.id.headerLogo);
    ProgressBar loading = rootView.findViewById(R.id.loading);
    View mapClick = rootView.findViewById(R.id.mapClick);
    FrameLayout mapWrapper = rootView.findViewById(R.id.mapWrapper);
    View salutationAccessibility = rootView.findViewById(R.id.salutation_accessibility);
    View salutationBg = rootView.findViewById(R.id.salutation_bg);
    LinearLayout salutationGroup = rootView.findViewById(R.id.salutation_group);
    TextView salutationHeader = rootView.findViewById(R.id.salutation_header);
    TextView salutationName = rootView.findViewById(R.id.salutation_name);
    LinearLayout themeableHeaderContainer = rootView.findViewById(R.id.themeableHeaderContainer);
    // rootView is passed through without a cast, so any View whose subtree holds these ids can be
    // bound.
    return new DashboardHeaderBinding(rootView, avatarImgvw, badge1, badge2, centerImageView, contextualMessage, headerImgvw, headerLogo, loading, mapClick, mapWrapper, salutationAccessibility, salutationBg, salutationGroup, salutationHeader, salutationName, themeableHeaderContainer);
  }
}
