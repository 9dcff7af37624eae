/*
 * Binds an image card: a LinearLayout root holding a card list view, an image, title and subtitle
 * texts, a divider and three footer texts. bind resolves all eight children in a fixed order
 * before it builds the binding, so a partly built binding never escapes. The first absent child
 * ends the search and is reported by its resource name in a NullPointerException. Both inflate
 * overloads end in bind, so they share these checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.hkdluilib.view.imagecard.ImageCardListView;

import res.R;

public final class ImageCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCardListView cardList;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerOne;

  @NonNull
  public final TextView footerTwo;

  @NonNull
  public final TextView footerThree;

  private ImageCardBinding(@NonNull LinearLayout rootView, @NonNull ImageCardListView cardList,
      @NonNull ImageView image, @NonNull TextView titleText, @NonNull View divider,
      @NonNull TextView subtitleText, @NonNull TextView footerOne, @NonNull TextView footerTwo,
      @NonNull TextView footerThree) {
    this.rootView = rootView;
    this.cardList = cardList;
    this.image = image;
    this.titleText = titleText;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.footerOne = footerOne;
    this.footerTwo = footerTwo;
    this.footerThree = footerThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent, when given, only supplies
    // layout parameters, and attaching happens just below.
    View root = inflater.inflate(R.layout.image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Leaving this block by break skips the return and falls through to the error below, with id
    // still holding the last id tried.
    missingId: {
      id = R.id.card_list;
      ImageCardListView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The title and subtitle fields are found under the card_title and card_subtitle ids, which
      // differ from the field names.
      id = R.id.card_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is kept as a plain View, so any view type with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_one;
      TextView footerOne = ViewBindings.findChildViewById(rootView, id);
      if (footerOne == null) {
        break missingId;
      }

      id = R.id.footer_two;
      TextView footerTwo = ViewBindings.findChildViewById(rootView, id);
      if (footerTwo == null) {
        break missingId;
      }

      id = R.id.footer_three;
      TextView footerThree = ViewBindings.findChildViewById(rootView, id);
      if (footerThree == null) {
        break missingId;
      }

      // Each child's type is checked where the generic lookup result is assigned to its typed
      // variable. Only the root needs an explicit cast, which throws if the root is not a
      // LinearLayout.
      return new ImageCardBinding((LinearLayout) rootView, cardList, image, titleText, divider,
          subtitleText, footerOne, footerTwo, footerThree);
    }
    // For example, with footer_two absent, six lookups succeed, footer_three is never searched,
    // and the message names footer_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
