/*
 * Holds the views of one tip_board layout: a left, middle and right slot, each with its own
 * container and text views, plus two enclosing layouts for the items and the separators. inflate
 * builds the tree detached, attaches it only on request and passes the root to bind. Unlike the
 * other bindings here, bind checks every lookup in a fixed order and stops at the first null one.
 * It hands that id to missing, which throws with the id's resource name, so a bind that returns
 * leaves no field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the views of layout tip_board, the facility detail screen's tip board
 * (TipBoardAdapter): its three slots and their separators. The root is parentConstraintLayout.
 */
public final class TipBoardBinding implements ViewBinding {
  /**
   * Same object as parentConstraintLayout, because bind passes rootView in both positions.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, as are the item containers; if the view under that id is of another
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout itemsConstraintLayout;

  @NonNull
  public final LinearLayout leftDescriptionLinearLayout;

  @NonNull
  public final TextView leftDescriptionMiddleDining;

  @NonNull
  public final TextView leftDescriptionTextView;

  @NonNull
  public final ConstraintLayout leftItemConstrainLayout;

  /**
   * Only the left and right slots have separator fields; the middle slot has none.
   */
  @NonNull
  public final View leftSeparatorView;

  /**
   * Left and middle each have a subtitle, a description LinearLayout and a MiddleDining view; the
   * right slot has none of these.
   */
  @NonNull
  public final TextView leftSubtitleTextView;

  @NonNull
  public final TextView leftTitleOrIconTextView;

  @NonNull
  public final LinearLayout middleDescriptionLinearLayout;

  @NonNull
  public final TextView middleDescriptionMiddleDining;

  @NonNull
  public final TextView middleDescriptionTextView;

  @NonNull
  public final ConstraintLayout middleItemConstrainLayout;

  @NonNull
  public final TextView middleSubtitleTextView;

  @NonNull
  public final TextView middleTitleOrIconTextView;

  /**
   * Not looked up by id: bind passes rootView here, so this field and getRoot give the same view.
   */
  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final TextView rightDescriptionTextView;

  @NonNull
  public final ConstraintLayout rightItemConstrainLayout;

  @NonNull
  public final View rightSeparatorView;

  @NonNull
  public final TextView rightTitleOrIconTextView;

  @NonNull
  public final ConstraintLayout separatorsConstraintLayout;

  /**
   * Parameters follow the fields in name order, and the call in bind must match them by position;
   * swapping two of the same type, such as two TextViews, still compiles but binds the wrong
   * views.
   */
  private TipBoardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemsConstraintLayout, @NonNull LinearLayout leftDescriptionLinearLayout, @NonNull TextView leftDescriptionMiddleDining, @NonNull TextView leftDescriptionTextView, @NonNull ConstraintLayout leftItemConstrainLayout, @NonNull View leftSeparatorView, @NonNull TextView leftSubtitleTextView, @NonNull TextView leftTitleOrIconTextView, @NonNull LinearLayout middleDescriptionLinearLayout, @NonNull TextView middleDescriptionMiddleDining, @NonNull TextView middleDescriptionTextView, @NonNull ConstraintLayout middleItemConstrainLayout, @NonNull TextView middleSubtitleTextView, @NonNull TextView middleTitleOrIconTextView, @NonNull ConstraintLayout parentConstraintLayout, @NonNull TextView rightDescriptionTextView, @NonNull ConstraintLayout rightItemConstrainLayout, @NonNull View rightSeparatorView, @NonNull TextView rightTitleOrIconTextView, @NonNull ConstraintLayout separatorsConstraintLayout) {
    this.rootView = rootView;
    this.itemsConstraintLayout = itemsConstraintLayout;
    this.leftDescriptionLinearLayout = leftDescriptionLinearLayout;
    this.leftDescriptionMiddleDining = leftDescriptionMiddleDining;
    this.leftDescriptionTextView = leftDescriptionTextView;
    this.leftItemConstrainLayout = leftItemConstrainLayout;
    this.leftSeparatorView = leftSeparatorView;
    this.leftSubtitleTextView = leftSubtitleTextView;
    this.leftTitleOrIconTextView = leftTitleOrIconTextView;
    this.middleDescriptionLinearLayout = middleDescriptionLinearLayout;
    this.middleDescriptionMiddleDining = middleDescriptionMiddleDining;
    this.middleDescriptionTextView = middleDescriptionTextView;
    this.middleItemConstrainLayout = middleItemConstrainLayout;
    this.middleSubtitleTextView = middleSubtitleTextView;
    this.middleTitleOrIconTextView = middleTitleOrIconTextView;
    this.parentConstraintLayout = parentConstraintLayout;
    this.rightDescriptionTextView = rightDescriptionTextView;
    this.rightItemConstrainLayout = rightItemConstrainLayout;
    this.rightSeparatorView = rightSeparatorView;
    this.rightTitleOrIconTextView = rightTitleOrIconTextView;
    this.separatorsConstraintLayout = separatorsConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent supply layout parameters without attaching; the addView below
    // attaches, and it throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.tip_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipBoardBinding bind(@NonNull View rootView) {
    // This order decides which id is reported when several are absent: with
    // left_subtitle_text_view and right_separator_view both missing, left_subtitle_text_view is
    // named, because it is checked first.
    ConstraintLayout itemsConstraintLayout = rootView.findViewById(R.id.items_constraint_layout);
    if (itemsConstraintLayout == null) {
      // missing always throws; returning its result lets the compiler treat the branch as ending
      // here, so nothing after it runs with a null view.
      return missing(rootView, R.id.items_constraint_layout);
    }
    // From here each left-slot view is checked before any middle-slot view, and those before the
    // right slot's; the two enclosing layouts come first and last.
    LinearLayout leftDescriptionLinearLayout = rootView.findViewById(R.id.left_description_linear_layout);
    if (leftDescriptionLinearLayout == null) {
      return missing(rootView, R.id.left_description_linear_layout);
    }
    TextView leftDescriptionMiddleDining = rootView.findViewById(R.id.left_description_middle_dining);
    if (leftDescriptionMiddleDining == null) {
      return missing(rootView, R.id.left_description_middle_dining);
    }
    TextView leftDescriptionTextView = rootView.findViewById(R.id.left_description_text_view);
    if (leftDescriptionTextView == null) {
      return missing(rootView, R.id.left_description_text_view);
    }
    ConstraintLayout leftItemConstrainLayout = rootView.findViewById(R.id.left_item_constrain_layout);
    if (leftItemConstrainLayout == null) {
      return missing(rootView, R.id.left_item_constrain_layout);
    }
    View leftSeparatorView = rootView.findViewById(R.id.left_separator_view);
    if (leftSeparatorView == null) {
      return missing(rootView, R.id.left_separator_view);
    }
    TextView leftSubtitleTextView = rootView.findViewById(R.id.left_subtitle_text_view);
    if (leftSubtitleTextView == null) {
      return missing(rootView, R.id.left_subtitle_text_view);
    }
    TextView leftTitleOrIconTextView = rootView.findViewById(R.id.left_title_or_icon_text_view);
    if (leftTitleOrIconTextView == null) {
      return missing(rootView, R.id.left_title_or_icon_text_view);
    }
    LinearLayout middleDescriptionLinearLayout = rootView.findViewById(R.id.middle_description_linear_layout);
    if (middleDescriptionLinearLayout == null) {
      return missing(rootView, R.id.middle_description_linear_layout);
    }
    TextView middleDescriptionMiddleDining = rootView.findViewById(R.id.middle_description_middle_dining);
    if (middleDescriptionMiddleDining == null) {
      return missing(rootView, R.id.middle_description_middle_dining);
    }
    TextView middleDescriptionTextView = rootView.findViewById(R.id.middle_description_text_view);
    if (middleDescriptionTextView == null) {
      return missing(rootView, R.id.middle_description_text_view);
    }
    ConstraintLayout middleItemConstrainLayout = rootView.findViewById(R.id.middle_item_constrain_layout);
    if (middleItemConstrainLayout == null) {
      return missing(rootView, R.id.middle_item_constrain_layout);
    }
    TextView middleSubtitleTextView = rootView.findViewById(R.id.middle_subtitle_text_view);
    if (middleSubtitleTextView == null) {
      return missing(rootView, R.id.middle_subtitle_text_view);
    }
    TextView middleTitleOrIconTextView = rootView.findViewById(R.id.middle_title_or_icon_text_view);
    if (middleTitleOrIconTextView == null) {
      return missing(rootView, R.id.middle_title_or_icon_text_view);
    }
    TextView rightDescriptionTextView = rootView.findViewById(R.id.right_description_text_view);
    if (rightDescriptionTextView == null) {
      return missing(rootView, R.id.right_description_text_view);
    }
    ConstraintLayout rightItemConstrainLayout = rootView.findViewById(R.id.right_item_constrain_layout);
    if (rightItemConstrainLayout == null) {
      return missing(rootView, R.id.right_item_constrain_layout);
    }
    View rightSeparatorView = rootView.findViewById(R.id.right_separator_view);
    if (rightSeparatorView == null) {
      return missing(rootView, R.id.right_separator_view);
    }
    TextView rightTitleOrIconTextView = rootView.findViewById(R.id.right_title_or_icon_text_view);
    if (rightTitleOrIconTextView == null) {
      return missing(rootView, R.id.right_title_or_icon_text_view);
    }
    // Checked last, so it is reported only when every view above is present.
    ConstraintLayout separatorsConstraintLayout = rootView.findViewById(R.id.separators_constraint_layout);
    if (separatorsConstraintLayout == null) {
      return missing(rootView, R.id.separators_constraint_layout);
    }
    // rootView appears twice, as the root and as parentConstraintLayout; both casts need the
    // tip_board root to be a ConstraintLayout.
    return new TipBoardBinding((ConstraintLayout) rootView, itemsConstraintLayout, leftDescriptionLinearLayout, leftDescriptionMiddleDining, leftDescriptionTextView, leftItemConstrainLayout, leftSeparatorView, leftSubtitleTextView, leftTitleOrIconTextView, middleDescriptionLinearLayout, middleDescriptionMiddleDining, middleDescriptionTextView, middleItemConstrainLayout, middleSubtitleTextView, middleTitleOrIconTextView, (ConstraintLayout) rootView, rightDescriptionTextView, rightItemConstrainLayout, rightSeparatorView, rightTitleOrIconTextView, separatorsConstraintLayout);
  }

  /**
   * Takes rootView only to reach its Resources for the name lookup.
   */
  private static TipBoardBinding missing(View rootView, int id) {
    // getResourceName gives the package:type/entry form, e.g. <package>:id/left_separator_view,
    // which reads better in the message than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind see NullPointerException for any absent view, with the resource name in its
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
