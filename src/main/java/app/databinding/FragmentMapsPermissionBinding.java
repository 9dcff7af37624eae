/*
 * Holds typed references to the toolbar, a toggle switch with its label, and the description text
 * of layout fragment_map_permission, whose root is a LinearLayout. inflate builds the layout,
 * attaches it to a parent if asked, and passes the root to bind. bind resolves each view by id
 * once into final fields, which getRoot and callers read afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.evtetec.wdpro.support.widget.TaltaTo;

/**
 * Typed references to the views of layout fragment_map_permission.
 */
public final class FragmentMapsPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TaltaTo toolbar;

  @NonNull
  public final TextView googleMapPermissionToggleLabel;

  /**
   * A SwitchCompat from AppCompat, so its checked state and change listener come from that class
   * rather than from the platform Switch.
   */
  @NonNull
  public final SwitchCompat googleMapPermissionToggle;

  @NonNull
  public final TextView txtGoogleMapPermissionDescription;

  private FragmentMapsPermissionBinding(@NonNull LinearLayout rootView, @NonNull TaltaTo toolbar, @NonNull TextView googleMapPermissionToggleLabel, @NonNull SwitchCompat googleMapPermissionToggle, @NonNull TextView txtGoogleMapPermissionDescription) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.googleMapPermissionToggleLabel = googleMapPermissionToggleLabel;
    this.googleMapPermissionToggle = googleMapPermissionToggle;
    this.txtGoogleMapPermissionDescription = txtGoogleMapPermissionDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapsPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root. When attachToParent is
    // true, addView below attaches it, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_map_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsPermissionBinding bind(@NonNull View rootView) {
    // The view with id toolbar must be a TaltaTo, because assigning the lookup result to this type
    // throws ClassCastException otherwise.
    TaltaTo toolbar = rootView.findViewById(R.id.toolbar);
    TextView googleMapPermissionToggleLabel = rootView.findViewById(R.id.google_map_permission_toggle_label);
    SwitchCompat googleMapPermissionToggle = rootView.findViewById(R.id.googleMapPermissionToggle);
    TextView txtGoogleMapPermissionDescription = rootView.findViewById(R.id.txt_google_map_permission_description);
    // Throws ClassCastException unless rootView is a LinearLayout.
    return new FragmentMapsPermissionBinding((LinearLayout) rootView, toolbar, googleMapPermissionToggleLabel, googleMapPermissionToggle, txtGoogleMapPermissionDescription);
  }
}
