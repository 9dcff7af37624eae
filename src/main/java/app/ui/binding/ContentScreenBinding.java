/*
 * Binds the content_screen layout to typed references. inflate builds the view tree from
 * R.layout.content_screen, optionally adds it to a parent, and passes the root to bind. bind finds
 * each required child by id and builds one ContentScreenBinding whose fields are all final.
 * recyclerSection and filterBar are stored as nested RecyclerBinding and HeaderRowBinding objects
 * built from their views, not as raw views. bind can also be called directly on a tree inflated
 * elsewhere. Each call yields a new, unshared binding, and the first missing child ends
 * construction with a NullPointerException that names its id.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.hkdlcore.views.components.HKDLToolbar;
import com.evtetec.hkdluilib.view.labelcontent.LabelContentListView;
import com.evtetec.hkdluilib.view.labelcontent.LabelContentView;
import com.evtetec.hkdluilib.view.noticebar.NoticeBar;
import com.evtetec.hkdluilib.view.textbutton.TextIconButton;
import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are created only through bind, so every public field is guaranteed non-null and fixed
 * for the binding's lifetime; callers read views straight from the fields instead of calling
 * findViewById themselves.
 */
public final class ContentScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object passed to bind, narrowed
   * to LinearLayout by the cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelContentListView labelContentList1;

  /**
   * Holds a binding for the child with id recyclerSection, not that child view itself; the child
   * is reachable only through this nested binding.
   */
  @NonNull
  public final RecyclerBinding recyclerSection;

  /**
   * Like recyclerSection, this is a nested binding built from the child with id filterBar rather
   * than the view.
   */
  @NonNull
  public final HeaderRowBinding filterBar;

  @NonNull
  public final LinearLayout actionSection;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final TextView parkListText;

  @NonNull
  public final View liveVideoDivider;

  @NonNull
  public final TextView parkTitleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout labelContent1;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final NoticeBar noticeBarTop;

  @NonNull
  public final View noticeDivider;

  @NonNull
  public final LabelContentView labelContentView;

  @NonNull
  public final LinearLayout labelContent2;

  @NonNull
  public final LinearLayout labelContent3;

  @NonNull
  public final LinearLayout liveVideoText1;

  @NonNull
  public final ImageView scheduleParkLogo;

  @NonNull
  public final LinearLayout liveVideoText2;

  @NonNull
  public final View sectionDivider;

  @NonNull
  public final LinearLayout noticeBarTopLayout;

  @NonNull
  public final CardView parkTitleCard;

  @NonNull
  public final TextView promoView1Title;

  @NonNull
  public final TextView promoView2Text;

  @NonNull
  public final LinearLayout promoView1;

  @NonNull
  public final TextView scheduleMonthText1;

  @NonNull
  public final RecyclerView parkListRecyclerView;

  @NonNull
  public final TextIconButton actionBtn;

  @NonNull
  public final View titleCloseLeftPadding;

  @NonNull
  public final HKDLToolbar actionBar;

  @NonNull
  public final TextView scheduleMonthText2;

  @NonNull
  public final TextView scheduleTitleText1;

  @NonNull
  public final TextView scheduleTitleText2;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final LabelContentListView labelContentList2;

  @NonNull
  public final LinearLayout wrapper;

  /**
   * Private so that bind is the only way in, and bind calls it only after every lookup has
   * succeeded. Arguments are positional and many share a type (a dozen TextViews, several
   * LinearLayouts and plain Views), so the call in bind must keep exactly this order; swapping two
   * same-typed arguments still compiles but wires fields to the wrong views.
   */
  private ContentScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LabelContentListView labelContentList1, @NonNull RecyclerBinding recyclerSection,
      @NonNull HeaderRowBinding filterBar, @NonNull LinearLayout actionSection,
      @NonNull View actionDivider, @NonNull ImageView icon,
      @NonNull LinearLayout bottomContent, @NonNull TextView parkListText,
      @NonNull View liveVideoDivider, @NonNull TextView parkTitleText,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout labelContent1,
      @NonNull NestedScrollView contentScrollView, @NonNull NoticeBar noticeBarTop,
      @NonNull View noticeDivider, @NonNull LabelContentView labelContentView,
      @NonNull LinearLayout labelContent2, @NonNull LinearLayout labelContent3,
      @NonNull LinearLayout liveVideoText1, @NonNull ImageView scheduleParkLogo,
      @NonNull LinearLayout liveVideoText2, @NonNull View sectionDivider,
      @NonNull LinearLayout noticeBarTopLayout, @NonNull CardView parkTitleCard,
      @NonNull TextView promoView1Title, @NonNull TextView promoView2Text,
      @NonNull LinearLayout promoView1, @NonNull TextView scheduleMonthText1,
      @NonNull RecyclerView parkListRecyclerView, @NonNull TextIconButton actionBtn,
      @NonNull View titleCloseLeftPadding, @NonNull HKDLToolbar actionBar,
      @NonNull TextView scheduleMonthText2, @NonNull TextView scheduleTitleText1,
      @NonNull TextView scheduleTitleText2, @NonNull TextView subtitleText,
      @NonNull TextView noticeText, @NonNull TextView summaryText,
      @NonNull LabelContentListView labelContentList2, @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.labelContentList1 = labelContentList1;
    this.recyclerSection = recyclerSection;
    this.filterBar = filterBar;
    this.actionSection = actionSection;
    this.actionDivider = actionDivider;
    this.icon = icon;
    this.bottomContent = bottomContent;
    this.parkListText = parkListText;
    this.liveVideoDivider = liveVideoDivider;
    this.parkTitleText = parkTitleText;
    this.contentLayout = contentLayout;
    this.labelContent1 = labelContent1;
    this.contentScrollView = contentScrollView;
    this.noticeBarTop = noticeBarTop;
    this.noticeDivider = noticeDivider;
    this.labelContentView = labelContentView;
    this.labelContent2 = labelContent2;
    this.labelContent3 = labelContent3;
    this.liveVideoText1 = liveVideoText1;
    this.scheduleParkLogo = scheduleParkLogo;
    this.liveVideoText2 = liveVideoText2;
    this.sectionDivider = sectionDivider;
    this.noticeBarTopLayout = noticeBarTopLayout;
    this.parkTitleCard = parkTitleCard;
    this.promoView1Title = promoView1Title;
    this.promoView2Text = promoView2Text;
    this.promoView1 = promoView1;
    this.scheduleMonthText1 = scheduleMonthText1;
    this.parkListRecyclerView = parkListRecyclerView;
    this.actionBtn = actionBtn;
    this.titleCloseLeftPadding = titleCloseLeftPadding;
    this.actionBar = actionBar;
    this.scheduleMonthText2 = scheduleMonthText2;
    this.scheduleTitleText1 = scheduleTitleText1;
    this.scheduleTitleText2 = scheduleTitleText2;
    this.subtitleText = subtitleText;
    this.noticeText = noticeText;
    this.summaryText = summaryText;
    this.labelContentList2 = labelContentList2;
    this.wrapper = wrapper;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to LinearLayout, so callers can use
   * layout methods on it without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. As is usual with LayoutInflater, layout params for the
   * root are then not created from any parent, so the caller must supply them when adding the root
   * somewhere.
   */
  @NonNull
  public static ContentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static ContentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With true, LayoutInflater would return the parent
    // instead of the layout root, and bind needs the root. Passing parent still lets the inflater
    // build layout params that fit it.
    View root = inflater.inflate(R.layout.content_screen, parent, false);
    if (attachToParent) {
      // addView appends the root after the parent's existing children, using the layout params
      // created during inflation.
      parent.addView(root);
    }
    // Binding happens after the attach, so if a required child is missing, the exception is thrown
    // with the root already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing every id looked up below; views can come from any
   * source, not only from inflate here.
   */
  @NonNull
  public static ContentScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labelled block has two exits. Success returns from inside it, and every failed check
    // breaks out to the error path after it. id is declared outside the block so it still holds
    // the failing id once the break leaves the block.
    missingId: {
      id = R.id.labelContentList1;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A child with this id but a different class fails with a ClassCastException
      // here, not with the missing-view error.
      LabelContentListView labelContentList1 = ViewBindings.findChildViewById(rootView, id);
      if (labelContentList1 == null) {
        break missingId;
      }

      // Included layouts are fetched as plain View because only their ids matter here; the typed
      // wrapping happens on the next step.
      id = R.id.recyclerSection;
      View recyclerSection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSection == null) {
        break missingId;
      }
      // Any exception thrown by RecyclerBinding.bind passes straight out of this method, since
      // nothing here catches it.
      RecyclerBinding binding_recyclerSection = RecyclerBinding.bind(recyclerSection);

      id = R.id.filterBar;
      View filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }
      // Same pattern as recyclerSection: the found view is wrapped by HeaderRowBinding.bind, and
      // failures there pass out uncaught.
      HeaderRowBinding binding_filterBar = HeaderRowBinding.bind(filterBar);

      id = R.id.actionSection;
      LinearLayout actionSection = ViewBindings.findChildViewById(rootView, id);
      if (actionSection == null) {
        break missingId;
      }

      id = R.id.actionDivider;
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.bottomContent;
      LinearLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.parkListText;
      TextView parkListText = ViewBindings.findChildViewById(rootView, id);
      if (parkListText == null) {
        break missingId;
      }

      id = R.id.liveVideoDivider;
      View liveVideoDivider = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoDivider == null) {
        break missingId;
      }

      id = R.id.parkTitleText;
      TextView parkTitleText = ViewBindings.findChildViewById(rootView, id);
      if (parkTitleText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.labelContent1;
      LinearLayout labelContent1 = ViewBindings.findChildViewById(rootView, id);
      if (labelContent1 == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      // noticeBarTop and noticeBarTopLayout are separate ids, each checked on its own, so either
      // one can be the id reported as missing.
      id = R.id.noticeBarTop;
      NoticeBar noticeBarTop = ViewBindings.findChildViewById(rootView, id);
      if (noticeBarTop == null) {
        break missingId;
      }

      id = R.id.noticeDivider;
      View noticeDivider = ViewBindings.findChildViewById(rootView, id);
      if (noticeDivider == null) {
        break missingId;
      }

      id = R.id.labelContentView;
      LabelContentView labelContentView = ViewBindings.findChildViewById(rootView, id);
      if (labelContentView == null) {
        break missingId;
      }

      id = R.id.labelContent2;
      LinearLayout labelContent2 = ViewBindings.findChildViewById(rootView, id);
      if (labelContent2 == null) {
        break missingId;
      }

      id = R.id.labelContent3;
      LinearLayout labelContent3 = ViewBindings.findChildViewById(rootView, id);
      if (labelContent3 == null) {
        break missingId;
      }

      id = R.id.liveVideoText1;
      LinearLayout liveVideoText1 = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoText1 == null) {
        break missingId;
      }

      id = R.id.scheduleParkLogo;
      ImageView scheduleParkLogo = ViewBindings.findChildViewById(rootView, id);
      if (scheduleParkLogo == null) {
        break missingId;
      }

      id = R.id.liveVideoText2;
      LinearLayout liveVideoText2 = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoText2 == null) {
        break missingId;
      }

      id = R.id.sectionDivider;
      View sectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionDivider == null) {
        break missingId;
      }

      id = R.id.noticeBarTopLayout;
      LinearLayout noticeBarTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeBarTopLayout == null) {
        break missingId;
      }

      id = R.id.parkTitleCard;
      CardView parkTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (parkTitleCard == null) {
        break missingId;
      }

      id = R.id.promoView1Title;
      TextView promoView1Title = ViewBindings.findChildViewById(rootView, id);
      if (promoView1Title == null) {
        break missingId;
      }

      id = R.id.promoView2Text;
      TextView promoView2Text = ViewBindings.findChildViewById(rootView, id);
      if (promoView2Text == null) {
        break missingId;
      }

      id = R.id.promoView1;
      LinearLayout promoView1 = ViewBindings.findChildViewById(rootView, id);
      if (promoView1 == null) {
        break missingId;
      }

      id = R.id.scheduleMonthText1;
      TextView scheduleMonthText1 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleMonthText1 == null) {
        break missingId;
      }

      // Only the RecyclerView's presence is checked; its adapter and layout manager are not
      // touched here and are left for the caller to set.
      id = R.id.parkListRecyclerView;
      RecyclerView parkListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (parkListRecyclerView == null) {
        break missingId;
      }

      id = R.id.actionBtn;
      TextIconButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.titleCloseLeftPadding;
      View titleCloseLeftPadding = ViewBindings.findChildViewById(rootView, id);
      if (titleCloseLeftPadding == null) {
        break missingId;
      }

      id = R.id.actionBar;
      HKDLToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.scheduleMonthText2;
      TextView scheduleMonthText2 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleMonthText2 == null) {
        break missingId;
      }

      id = R.id.scheduleTitleText1;
      TextView scheduleTitleText1 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitleText1 == null) {
        break missingId;
      }

      id = R.id.scheduleTitleText2;
      TextView scheduleTitleText2 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitleText2 == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.noticeText;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.labelContentList2;
      LabelContentListView labelContentList2 = ViewBindings.findChildViewById(rootView, id);
      if (labelContentList2 == null) {
        break missingId;
      }

      // This is the last check, so when any earlier child is missing, the lookups after it are
      // skipped and only that first missing id is reported.
      id = R.id.wrapper;
      LinearLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only when all forty child lookups found a view. The cast to LinearLayout throws
      // ClassCastException if the root is some other ViewGroup, even when every child was found.
      return new ContentScreenBinding((LinearLayout) rootView, labelContentList1,
          binding_recyclerSection, binding_filterBar, actionSection, actionDivider, icon,
          bottomContent, parkListText, liveVideoDivider, parkTitleText, contentLayout,
          labelContent1, contentScrollView, noticeBarTop, noticeDivider, labelContentView,
          labelContent2, labelContent3, liveVideoText1, scheduleParkLogo, liveVideoText2,
          sectionDivider, noticeBarTopLayout, parkTitleCard, promoView1Title, promoView2Text,
          promoView1, scheduleMonthText1, parkListRecyclerView, actionBtn, titleCloseLeftPadding,
          actionBar, scheduleMonthText2, scheduleTitleText1, scheduleTitleText2, subtitleText,
          noticeText, summaryText, labelContentList2, wrapper);
    }
    // Reached only by a break, with id holding the failing lookup. Example: labelContentList1 is
    // found but recyclerSection is not, so id is R.id.recyclerSection and getResourceName returns
    // the full name in package:type/entry form, ending in "id/recyclerSection". The local String
    // shares the label's name without conflict, because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name, e.g. "Missing required view with
    // ID: " followed by the name ending in "id/recyclerSection".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
