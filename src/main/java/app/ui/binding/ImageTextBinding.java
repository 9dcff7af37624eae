/*
 * Binds a detail layout under a ConstraintLayout root: a styled text layout, title and subtitle
 * texts, a details row, an icon and three labels. bind searches for the eight children one after
 * another and builds the binding only when all are found. The first absent one stops the search,
 * and its resource name goes into a thrown NullPointerException. Both inflate overloads call bind
 * after inflating, so they share these checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayout;

import res.R;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageStyleTextLayout textLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout detailsRow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  private ImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageStyleTextLayout textLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout detailsRow, @NonNull ImageView icon,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree) {
    this.rootView = rootView;
    this.textLayout = textLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailsRow = detailsRow;
    this.icon = icon;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only informs layout parameters. Attaching
    // is done explicitly and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // id is reassigned before each lookup, so on a break it names the view that was not found
    // rather than the last one found.
    missingId: {
      id = R.id.text_layout;
      ImageStyleTextLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // Title and subtitle come from the detail_title and detail_subtitle ids, not from ids that
      // match the field names.
      id = R.id.detail_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detail_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.details_row;
      // Assigning the generic lookup result to a typed variable inserts a cast. A view with this
      // id but of another type therefore throws ClassCastException rather than breaking out.
      LinearLayout detailsRow = ViewBindings.findChildViewById(rootView, id);
      if (detailsRow == null) {
        break missingId;
      }

      id = R.id.detail_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // The root cast requires the top view of the inflated layout to be a ConstraintLayout.
      return new ImageTextBinding((ConstraintLayout) rootView, textLayout, titleText, subtitleText,
          detailsRow, icon, labelOne, labelTwo, labelThree);
    }
    // For example, if label_two is missing, six lookups succeed, label_three is never searched,
    // and the message names label_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
