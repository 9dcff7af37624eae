/*
 * Binds the views of the commerce_payment_status layout into one object of typed, final
 * references, so callers can reach each child without repeated lookups. Callers either inflate the
 * layout through one of the two inflate methods, which pass the new root to bind, or call bind
 * directly on a root they already have. bind searches the root for every required child by
 * resource ID in a fixed sequence and stops at the first one it cannot find, throwing an exception
 * that names that ID. Only when every child is found does it call the private constructor, so a
 * returned binding never holds a null field. The two included sub-layouts are stored as their own
 * binding objects instead of plain views.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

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

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;
import com.evtetec.hkdluilib.view.labelcontent.LabelContentListView;
import com.evtetec.hkdluilib.view.labelcontent.LabelContentView;
import com.evtetec.hkdluilib.view.noticebar.NoticeBar;
import com.evtetec.hkdluilib.view.textbutton.TextIconButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The Commerce payment status.
 */
public final class CommercePaymentStatusBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to LinearLayout in bind and returned unchanged by getRoot;
   * every other view field is a descendant found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Amount Calculation Column
   */
  @NonNull
  public final LabelContentListView amountCalColumn;

  /**
   * The Bottom buttons
   */
  @NonNull
  public final CommerceBottomButtonsBinding bottomButtons;

  /**
   * The embedded empty view
   */
  @NonNull
  public final CommerceEmptyViewBinding emptyView;

  /**
   * The Header Container
   */
  @NonNull
  public final LinearLayout headerContainer;

  /**
   * The Header divider
   */
  @NonNull
  public final View headerDivider;

  /**
   * The status image
   */
  @NonNull
  public final ImageView imgStatus;

  /**
   * The Container
   */
  @NonNull
  public final LinearLayout importantNoteContainer;

  /**
   * The important note content
   */
  @NonNull
  public final TextView importantNoteContent;

  /**
   * The Important note divider
   */
  @NonNull
  public final View importantNoteDivider;

  /**
   * The important note title
   */
  @NonNull
  public final TextView importantNoteTitle;

  /**
   * Found under R.id.loBuyAgain; like every field here it is final and set once by the
   * constructor, and bind throws rather than leave it null.
   */
  @NonNull
  public final LinearLayout loBuyAgain;

  /**
   * Found under R.id.loSave; bind requires it, so it is never null in a returned binding.
   */
  @NonNull
  public final LinearLayout loSave;

  /**
   * The nested scroll view
   */
  @NonNull
  public final NestedScrollView nsv;

  /**
   * A NoticeBar looked up under R.id.orderDisclaimer; if the view with that ID has another class,
   * the lookup in bind fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final NoticeBar orderDisclaimer;

  /**
   * Typed as plain View, so any view class under R.id.orderDisclaimerDivider is accepted.
   */
  @NonNull
  public final View orderDisclaimerDivider;

  /**
   * The order highlight
   */
  @NonNull
  public final LabelContentView orderHighlight;

  /**
   * The Container
   */
  @NonNull
  public final LinearLayout orderStatusContainer;

  /**
   * The Container
   */
  @NonNull
  public final LinearLayout orderSummaryContainer;

  /**
   * The Container
   */
  @NonNull
  public final LinearLayout orderSummaryTitleContainer;

  /**
   * The QR Code
   */
  @NonNull
  public final ImageView qrCode;

  /**
   * The QR Container
   */
  @NonNull
  public final LinearLayout qrCodeContainer;

  /**
   * The QR Code divider
   */
  @NonNull
  public final View qrCodeDivider;

  /**
   * The QR Code image container
   */
  @NonNull
  public final LinearLayout qrCodeImageContainer;

  /**
   * The QR Code panel container
   */
  @NonNull
  public final CardView qrCodePanelContainer;

  /**
   * The QR Code panel subtitle
   */
  @NonNull
  public final TextView qrCodePanelSubtitle;

  /**
   * The QR Code panel title
   */
  @NonNull
  public final TextView qrCodePanelTitle;

  /**
   * The Container
   */
  @NonNull
  public final LinearLayout qrCodePanelTitleSubtitleContainer;

  /**
   * The QR Code Date/Time
   */
  @NonNull
  public final TextView qrCodeValidDateTime;

  /**
   * The basket item list
   */
  @NonNull
  public final RecyclerView rvBasketItem;

  /**
   * The Terms and Conditions button
   */
  @NonNull
  public final TextIconButton tnc;

  /**
   * View Term and Condition divider
   */
  @NonNull
  public final View tncDivider;

  /**
   * The Toolbar
   */
  @NonNull
  public final HKDLToolbar toolbar;

  /**
   * TextView under R.id.tvBuyAgain, held separately from the loBuyAgain layout; both must be
   * present for bind to succeed.
   */
  @NonNull
  public final TextView tvBuyAgain;

  /**
   * TextView found under R.id.tvNotification and required by bind like the rest.
   */
  @NonNull
  public final TextView tvNotification;

  /**
   * The order count label
   */
  @NonNull
  public final TextView tvOrderCount;

  /**
   * The payment status label
   */
  @NonNull
  public final TextView tvPaymentStatus;

  /**
   * TextView found under R.id.tvSave, held separately from the loSave layout; both are required.
   */
  @NonNull
  public final TextView tvSave;

  /**
   * The "your order" label
   */
  @NonNull
  public final TextView tvYourOrder;

  /**
   * The User Info Column
   */
  @NonNull
  public final LabelContentListView userInfoColumn;

  /**
   * The VL Container
   */
  @NonNull
  public final LinearLayout vlContainer;

  /**
   * Private, so bind is the only way to create an instance; by the time this runs every argument
   * has passed a null check in bind, which is what makes the NonNull annotations hold. Arguments
   * arrive in the same alphabetical order as the fields.
   */
  private CommercePaymentStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LabelContentListView amountCalColumn,
      @NonNull CommerceBottomButtonsBinding bottomButtons,
      @NonNull CommerceEmptyViewBinding emptyView, @NonNull LinearLayout headerContainer,
      @NonNull View headerDivider, @NonNull ImageView imgStatus,
      @NonNull LinearLayout importantNoteContainer, @NonNull TextView importantNoteContent,
      @NonNull View importantNoteDivider, @NonNull TextView importantNoteTitle,
      @NonNull LinearLayout loBuyAgain, @NonNull LinearLayout loSave,
      @NonNull NestedScrollView nsv, @NonNull NoticeBar orderDisclaimer,
      @NonNull View orderDisclaimerDivider, @NonNull LabelContentView orderHighlight,
      @NonNull LinearLayout orderStatusContainer, @NonNull LinearLayout orderSummaryContainer,
      @NonNull LinearLayout orderSummaryTitleContainer, @NonNull ImageView qrCode,
      @NonNull LinearLayout qrCodeContainer, @NonNull View qrCodeDivider,
      @NonNull LinearLayout qrCodeImageContainer, @NonNull CardView qrCodePanelContainer,
      @NonNull TextView qrCodePanelSubtitle, @NonNull TextView qrCodePanelTitle,
      @NonNull LinearLayout qrCodePanelTitleSubtitleContainer, @NonNull TextView qrCodeValidDateTime,
      @NonNull RecyclerView rvBasketItem, @NonNull TextIconButton tnc, @NonNull View tncDivider,
      @NonNull HKDLToolbar toolbar, @NonNull TextView tvBuyAgain, @NonNull TextView tvNotification,
      @NonNull TextView tvOrderCount, @NonNull TextView tvPaymentStatus, @NonNull TextView tvSave,
      @NonNull TextView tvYourOrder, @NonNull LabelContentListView userInfoColumn,
      @NonNull LinearLayout vlContainer) {
    this.rootView = rootView;
    this.amountCalColumn = amountCalColumn;
    this.bottomButtons = bottomButtons;
    this.emptyView = emptyView;
    this.headerContainer = headerContainer;
    this.headerDivider = headerDivider;
    this.imgStatus = imgStatus;
    this.importantNoteContainer = importantNoteContainer;
    this.importantNoteContent = importantNoteContent;
    this.importantNoteDivider = importantNoteDivider;
    this.importantNoteTitle = importantNoteTitle;
    this.loBuyAgain = loBuyAgain;
    this.loSave = loSave;
    this.nsv = nsv;
    this.orderDisclaimer = orderDisclaimer;
    this.orderDisclaimerDivider = orderDisclaimerDivider;
    this.orderHighlight = orderHighlight;
    this.orderStatusContainer = orderStatusContainer;
    this.orderSummaryContainer = orderSummaryContainer;
    this.orderSummaryTitleContainer = orderSummaryTitleContainer;
    this.qrCode = qrCode;
    this.qrCodeContainer = qrCodeContainer;
    this.qrCodeDivider = qrCodeDivider;
    this.qrCodeImageContainer = qrCodeImageContainer;
    this.qrCodePanelContainer = qrCodePanelContainer;
    this.qrCodePanelSubtitle = qrCodePanelSubtitle;
    this.qrCodePanelTitle = qrCodePanelTitle;
    this.qrCodePanelTitleSubtitleContainer = qrCodePanelTitleSubtitleContainer;
    this.qrCodeValidDateTime = qrCodeValidDateTime;
    this.rvBasketItem = rvBasketItem;
    this.tnc = tnc;
    this.tncDivider = tncDivider;
    this.toolbar = toolbar;
    this.tvBuyAgain = tvBuyAgain;
    this.tvNotification = tvNotification;
    this.tvOrderCount = tvOrderCount;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvSave = tvSave;
    this.tvYourOrder = tvYourOrder;
    this.userInfoColumn = userInfoColumn;
    this.vlContainer = vlContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, so adding it to a parent or changing it acts on the
    // one view tree this binding points into.
    return rootView;
  }

  @NonNull
  public static CommercePaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; with a null parent LayoutInflater cannot
    // build layout params for the root, so the layout_ attributes on the root element are dropped
    // until the caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommercePaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below: with true, LayoutInflater.inflate returns
    // the parent instead of the new root, and bind would then search and cast the wrong view.
    // Passing the parent still lets the inflater create matching layout params for the root.
    View root = inflater.inflate(R.layout.commerce_payment_status, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since the new root is added to it
      // directly.
      parent.addView(root);
    }
    // The root is bound after it is attached, so the binding refers to the same views that now sit
    // in the parent.
    return bind(root);
  }

  /**
   * rootView must be the top-level view of this layout: children are searched only beneath it, and
   * it is cast to LinearLayout at the end, which throws ClassCastException for any other view
   * type.
   */
  @NonNull
  public static CommercePaymentStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its ID so it can be reported.
    int id;
    // id is set before each lookup, so when a break leaves this labelled block it still holds the
    // ID that failed; the success path returns from inside, so only a break reaches the code after
    // the block. For example, if amountCalColumn is found but bottomButtons is not, id equals
    // R.id.bottomButtons at the break and the message names that resource.
    missingId: {
      id = R.id.amountCalColumn;
      // The lookup is generic, so its result is cast to the declared type on assignment; a view of
      // the wrong class under this ID throws ClassCastException before the null check is reached.
      LabelContentListView amountCalColumn = ViewBindings.findChildViewById(rootView, id);
      if (amountCalColumn == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      // Held as plain View because this child is stored through its own binding class, not as a
      // view field.
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      // Wrapped only after its null check, so CommerceBottomButtonsBinding.bind never receives
      // null; how it handles its own children is decided in that class.
      CommerceBottomButtonsBinding bottomButtonsBinding = CommerceBottomButtonsBinding.bind(bottomButtons);

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Same pattern as bottomButtons: the constructor receives this nested binding, never the raw
      // View.
      CommerceEmptyViewBinding emptyViewBinding = CommerceEmptyViewBinding.bind(emptyView);

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.importantNoteContainer;
      LinearLayout importantNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (importantNoteContainer == null) {
        break missingId;
      }

      id = R.id.importantNoteContent;
      TextView importantNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (importantNoteContent == null) {
        break missingId;
      }

      id = R.id.importantNoteDivider;
      View importantNoteDivider = ViewBindings.findChildViewById(rootView, id);
      if (importantNoteDivider == null) {
        break missingId;
      }

      id = R.id.importantNoteTitle;
      TextView importantNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (importantNoteTitle == null) {
        break missingId;
      }

      id = R.id.loBuyAgain;
      LinearLayout loBuyAgain = ViewBindings.findChildViewById(rootView, id);
      if (loBuyAgain == null) {
        break missingId;
      }

      id = R.id.loSave;
      LinearLayout loSave = ViewBindings.findChildViewById(rootView, id);
      if (loSave == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.orderDisclaimer;
      NoticeBar orderDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (orderDisclaimer == null) {
        break missingId;
      }

      id = R.id.orderDisclaimerDivider;
      View orderDisclaimerDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDisclaimerDivider == null) {
        break missingId;
      }

      id = R.id.orderHighlight;
      LabelContentView orderHighlight = ViewBindings.findChildViewById(rootView, id);
      if (orderHighlight == null) {
        break missingId;
      }

      id = R.id.orderStatusContainer;
      LinearLayout orderStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusContainer == null) {
        break missingId;
      }

      id = R.id.orderSummaryContainer;
      LinearLayout orderSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryContainer == null) {
        break missingId;
      }

      id = R.id.orderSummaryTitleContainer;
      LinearLayout orderSummaryTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryTitleContainer == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qrCodeContainer;
      LinearLayout qrCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeContainer == null) {
        break missingId;
      }

      id = R.id.qrCodeDivider;
      View qrCodeDivider = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeDivider == null) {
        break missingId;
      }

      id = R.id.qrCodeImageContainer;
      LinearLayout qrCodeImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageContainer == null) {
        break missingId;
      }

      id = R.id.qrCodePanelContainer;
      CardView qrCodePanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodePanelContainer == null) {
        break missingId;
      }

      id = R.id.qrCodePanelSubtitle;
      TextView qrCodePanelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (qrCodePanelSubtitle == null) {
        break missingId;
      }

      id = R.id.qrCodePanelTitle;
      TextView qrCodePanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrCodePanelTitle == null) {
        break missingId;
      }

      id = R.id.qrCodePanelTitleSubtitleContainer;
      LinearLayout qrCodePanelTitleSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodePanelTitleSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.qrCodeValidDateTime;
      TextView qrCodeValidDateTime = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeValidDateTime == null) {
        break missingId;
      }

      id = R.id.rvBasketItem;
      // The RecyclerView is only found here; no adapter or layout manager is set anywhere in this
      // class.
      RecyclerView rvBasketItem = ViewBindings.findChildViewById(rootView, id);
      if (rvBasketItem == null) {
        break missingId;
      }

      id = R.id.tnc;
      TextIconButton tnc = ViewBindings.findChildViewById(rootView, id);
      if (tnc == null) {
        break missingId;
      }

      id = R.id.tncDivider;
      View tncDivider = ViewBindings.findChildViewById(rootView, id);
      if (tncDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // HKDLToolbar is a library class, so the layout must declare that class or a subclass under
      // R.id.toolbar for this assignment to succeed.
      HKDLToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBuyAgain;
      TextView tvBuyAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAgain == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvOrderCount;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvYourOrder;
      TextView tvYourOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvYourOrder == null) {
        break missingId;
      }

      id = R.id.userInfoColumn;
      LabelContentListView userInfoColumn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoColumn == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means every required child was found.
      id = R.id.vlContainer;
      LinearLayout vlContainer = ViewBindings.findChildViewById(rootView, id);
      if (vlContainer == null) {
        break missingId;
      }

      // rootView arrives as a plain View and only becomes the LinearLayout that getRoot returns at
      // this cast.
      return new CommercePaymentStatusBinding((LinearLayout) rootView, amountCalColumn,
          bottomButtonsBinding, emptyViewBinding, headerContainer, headerDivider, imgStatus,
          importantNoteContainer, importantNoteContent, importantNoteDivider, importantNoteTitle,
          loBuyAgain, loSave, nsv, orderDisclaimer, orderDisclaimerDivider, orderHighlight,
          orderStatusContainer, orderSummaryContainer, orderSummaryTitleContainer, qrCode,
          qrCodeContainer, qrCodeDivider, qrCodeImageContainer, qrCodePanelContainer,
          qrCodePanelSubtitle, qrCodePanelTitle, qrCodePanelTitleSubtitleContainer,
          qrCodeValidDateTime, rvBasketItem, tnc, tncDivider, toolbar, tvBuyAgain, tvNotification,
          tvOrderCount, tvPaymentStatus, tvSave, tvYourOrder, userInfoColumn, vlContainer);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form
    // Resources.getResourceName produces, so the message identifies the view by name instead of by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers either get a binding with every field set or an
    // exception; a partly filled binding is never created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
