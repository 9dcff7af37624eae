/*
 * Holds the avatar, welcome text, user data container and user name of one more_profile_header
 * layout. FragmentBaymaxMoreBinding.bind calls bind here with its profile_header view, so that
 * view is the root this class casts; inflate builds the header on its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Typed references to the views of layout more_profile_header.
 */
public final class MoreProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView welcomeText;

  @NonNull
  public final LinearLayout userDataContainer;

  @NonNull
  public final TextView userName;

  private MoreProfileHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage, @NonNull TextView welcomeText, @NonNull LinearLayout userDataContainer, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.welcomeText = welcomeText;
    this.userDataContainer = userDataContainer;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout parameters of the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to addView below, which throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.more_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreProfileHeaderBinding bind(@NonNull View rootView) {
    ImageView avatarImage = rootView.findViewById(R.id.avatarImage);
    TextView welcomeText = rootView.findViewById(R.id.welcome_text);
    // userName is looked up from the root, not from userDataContainer, so it resolves wherever it
    // sits in the tree.
    LinearLayout userDataContainer = rootView.findViewById(R.id.user_data_container);
    TextView userName = rootView.findViewById(R.id.user_name);
    // The cast throws ClassCastException unless the root is a LinearLayout.
    return new MoreProfileHeaderBinding((LinearLayout) rootView, avatarImage, welcomeText, userDataContainer, userName);
  }
}
