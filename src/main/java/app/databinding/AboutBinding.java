/*
 * Holds typed references to the views of layout fragment_about, whose root is a ScrollView. A
 * caller gets an instance either from inflate, which builds the layout and then hands its root to
 * bind, or from bind directly on a root it already has. bind looks up each child view by id once,
 * and the private constructor stores the results in final fields, so the references stay fixed for
 * the life of the object. getRoot returns the stored root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Typed references to the views of layout fragment_about.
 */
public final class AboutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ScrollView rather than as the
   * plain View that ViewBinding declares.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView aboutLogo;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final LinearLayout disneylandVersionLayout;

  @NonNull
  public final TextView versionNameLabel;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final TextView buildNameLabel;

  @NonNull
  public final TextView buildName;

  @NonNull
  public final TextView txtCopyright;

  @NonNull
  public final View dividerViewAbout;

  @NonNull
  public final TextView txtLoveHearing;

  @NonNull
  public final Button btnEmailUs;

  @NonNull
  public final TextView aboutPolicy;

  @NonNull
  public final LinearLayout aboutLegalElements;

  @NonNull
  public final LinearLayout blockedOutMessageContainer;

  @NonNull
  public final TextView blockedOutCalendarAssistance;

  /**
   * Only bind calls this. The arguments are positional and many share the TextView type, so the
   * order here must match the call in bind exactly; otherwise two views would swap fields with no
   * compile error.
   */
  private AboutBinding(@NonNull ScrollView rootView, @NonNull ImageView aboutLogo, @NonNull TextView txtAppName, @NonNull LinearLayout disneylandVersionLayout, @NonNull TextView versionNameLabel, @NonNull TextView versionName, @NonNull TextView buildNameLabel, @NonNull TextView buildName, @NonNull TextView txtCopyright, @NonNull View dividerViewAbout, @NonNull TextView txtLoveHearing, @NonNull Button btnEmailUs, @NonNull TextView aboutPolicy, @NonNull LinearLayout aboutLegalElements, @NonNull LinearLayout blockedOutMessageContainer, @NonNull TextView blockedOutCalendarAssistance) {
    this.rootView = rootView;
    this.aboutLogo = aboutLogo;
    this.txtAppName = txtAppName;
    this.disneylandVersionLayout = disneylandVersionLayout;
    this.versionNameLabel = versionNameLabel;
    this.versionName = versionName;
    this.buildNameLabel = buildNameLabel;
    this.buildName = buildName;
    this.txtCopyright = txtCopyright;
    this.dividerViewAbout = dividerViewAbout;
    this.txtLoveHearing = txtLoveHearing;
    this.btnEmailUs = btnEmailUs;
    this.aboutPolicy = aboutPolicy;
    this.aboutLegalElements = aboutLegalElements;
    this.blockedOutMessageContainer = blockedOutMessageContainer;
    this.blockedOutCalendarAssistance = blockedOutCalendarAssistance;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes from XML take effect only once the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the call returns the layout root rather than the parent. The parent
    // is used only to build matching layout parameters, and attaching, if asked for, happens in
    // the next step.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // When attachToParent is true, parent must be non-null, because parent.addView would otherwise
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Each lookup searches rootView and its descendants by id. The fields are marked non-null, so
    // the view passed in must contain every one of these ids.
    ImageView aboutLogo = rootView.findViewById(R.id.about_logo);
    TextView txtAppName = rootView.findViewById(R.id.txt_app_name);
    LinearLayout disneylandVersionLayout = rootView.findViewById(R.id.disneyland_version_layout);
    TextView versionNameLabel = rootView.findViewById(R.id.version_name_label);
    TextView versionName = rootView.findViewById(R.id.version_name);
    TextView buildNameLabel = rootView.findViewById(R.id.build_name_label);
    TextView buildName = rootView.findViewById(R.id.build_name);
    TextView txtCopyright = rootView.findViewById(R.id.txt_copyright);
    View dividerViewAbout = rootView.findViewById(R.id.divider_view_about);
    TextView txtLoveHearing = rootView.findViewById(R.id.txt_love_hearing);
    Button btnEmailUs = rootView.findViewById(R.id.btn_email_us);
    TextView aboutPolicy = rootView.findViewById(R.id.about_policy);
    LinearLayout aboutLegalElements = rootView.findViewById(R.id.about_legal_elements);
    LinearLayout blockedOutMessageContainer = rootView.findViewById(R.id.blocked_out_message_container);
    TextView blockedOutCalendarAssistance = rootView.findViewById(R.id.blocked_out_calendar_assistance);
    // The cast throws ClassCastException unless rootView is a ScrollView, so bind accepts only a
    // root of that type.
    return new AboutBinding((ScrollView) rootView, aboutLogo, txtAppName, disneylandVersionLayout, versionNameLabel, versionName, buildNameLabel, buildName, txtCopyright, dividerViewAbout, txtLoveHearing, btnEmailUs, aboutPolicy, aboutLegalElements, blockedOutMessageContainer, blockedOutCalendarAssistance);
  }
}
