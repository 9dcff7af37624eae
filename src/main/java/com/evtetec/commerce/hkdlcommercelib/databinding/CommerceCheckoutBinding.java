/*
 * Connects the commerce_checkout layout to typed references to its views. The inflate methods
 * build the view tree from that layout and hand its root to bind. bind looks up each required
 * child by resource id and passes them all to the private constructor. An instance exists only
 * when every lookup succeeds, so every public field is non-null afterwards; otherwise the first
 * missing view stops bind with a NullPointerException naming its resource. The emptyView child is
 * wrapped in its own CommerceEmptyViewBinding rather than kept as a plain view, and container is
 * the root itself rather than a separate child.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.commerce.hkdlcommercelib.view.TextFieldView;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayout;
import com.evtetec.hkdluilib.view.labelcontent.LabelContentListView;
import com.evtetec.hkdluilib.view.noticebar.NoticeBar;
import com.evtetec.wdpro.support.views.HyperionButton;

/**
 * Instances are immutable holders: all references are final and set once in the constructor, so a
 * binding stays tied to the one view tree it was built from, and binding another tree means
 * calling bind or inflate again.
 */
public final class CommerceCheckoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores this same object in container as
   * well.
   */
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null once bind returns, and each holds the descendant
   * found under the R.id of the same name, typed as the class bind requests for it.
   */
  public final LabelContentListView amountCalColumn;

  public final View amountCalColumnDivider;

  public final RecyclerView availableItemRecyclerView;

  public final LinearLayout changeCardContainer;

  public final TextView changeCardContent;

  public final View changeCardDivider;

  public final TextView changeCardTitle;

  public final HyperionButton checkoutButton;

  public final LinearLayout checkoutInfoContainer;

  public final HyperionButton cleaAllButton;

  public final TextView cleanVoucherLabel;

  public final View contactDivider;

  public final LinearLayout contactInfoContainer;

  public final ImageView contactInfoIcon;

  public final TextView contactInfoLabel;

  public final TextView contactInfoSubtitle;

  public final TextView contactInfoTitle;

  public final LinearLayout contactInfoTitleContainer;

  public final TextView contactInfoTnc;

  /**
   * Not a separate child: bind fills it by casting the root view, so for every instance this is
   * the same object that getRoot returns.
   */
  public final ConstraintLayout container;

  public final TextFieldView email;

  public final TextView emptyItemListText;

  /**
   * Holds a nested binding for the view under R.id.emptyView, so that view's own children are
   * reached through this object rather than by further lookups on the root.
   */
  public final CommerceEmptyViewBinding emptyView;

  public final NoticeBar errorNoticeBar;

  public final TextFieldView firstName;

  public final TextView itemCount;

  public final LinearLayout itemCountContainer;

  public final ImageView itemCountIcon;

  public final TextFieldView lastName;

  public final NestedScrollView nsv;

  public final LinearLayout paymentMethodContainer;

  public final View paymentMethodDivider;

  public final ImageStyleTextLayout paymentMethodError;

  public final ImageView paymentMethodIcon;

  public final TextView paymentMethodLabel;

  public final TextView paymentMethodTitle;

  public final LinearLayout paymentMethodTitleContainer;

  public final RecyclerView rvPayment;

  public final LinearLayout stickyBottomContainer;

  public final TextView subtitle;

  public final LinearLayout tncContainer;

  public final HKDLToolbar toolbar;

  public final TextView totalSum;

  public final LinearLayout totalSumContainer;

  public final TextView totalSumLabel;

  public final NoticeBar unavailableItemNoticeBar;

  public final RecyclerView unavailableItemRecyclerView;

  public final NoticeBar updatedItemNoticeBar;

  public final RecyclerView updatedItemRecyclerView;

  public final TextView viewVoucherLabel;

  public final ImageView voucherIcon;

  public final TextView voucherTitle;

  public final LinearLayout voucherTitleContainer;

  /**
   * Private so that bind is the only way to create an instance, which means every argument has
   * already been checked for null. The parameter order must match the argument list at the end of
   * bind exactly, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private CommerceCheckoutBinding(ConstraintLayout rootView,
      LabelContentListView amountCalColumn, View amountCalColumnDivider,
      RecyclerView availableItemRecyclerView, LinearLayout changeCardContainer,
      TextView changeCardContent, View changeCardDivider,
      TextView changeCardTitle, HyperionButton checkoutButton,
      LinearLayout checkoutInfoContainer, HyperionButton cleaAllButton,
      TextView cleanVoucherLabel, View contactDivider,
      LinearLayout contactInfoContainer, ImageView contactInfoIcon,
      TextView contactInfoLabel, TextView contactInfoSubtitle,
      TextView contactInfoTitle, LinearLayout contactInfoTitleContainer,
      TextView contactInfoTnc, ConstraintLayout container,
      TextFieldView email, TextView emptyItemListText,
      CommerceEmptyViewBinding emptyView, NoticeBar errorNoticeBar,
      TextFieldView firstName, TextView itemCount,
      LinearLayout itemCountContainer, ImageView itemCountIcon,
      TextFieldView lastName, NestedScrollView nsv,
      LinearLayout paymentMethodContainer, View paymentMethodDivider,
      ImageStyleTextLayout paymentMethodError, ImageView paymentMethodIcon,
      TextView paymentMethodLabel, TextView paymentMethodTitle,
      LinearLayout paymentMethodTitleContainer, RecyclerView rvPayment,
      LinearLayout stickyBottomContainer, TextView subtitle,
      LinearLayout tncContainer, HKDLToolbar toolbar,
      TextView totalSum, LinearLayout totalSumContainer,
      TextView totalSumLabel, NoticeBar unavailableItemNoticeBar,
      RecyclerView unavailableItemRecyclerView, NoticeBar updatedItemNoticeBar,
      RecyclerView updatedItemRecyclerView, TextView viewVoucherLabel,
      ImageView voucherIcon, TextView voucherTitle,
      LinearLayout voucherTitleContainer) {
    // Plain assignments with no checks of their own; the null checks all happen in bind before
    // this runs.
    this.rootView = rootView;
    this.amountCalColumn = amountCalColumn;
    this.amountCalColumnDivider = amountCalColumnDivider;
    this.availableItemRecyclerView = availableItemRecyclerView;
    this.changeCardContainer = changeCardContainer;
    this.changeCardContent = changeCardContent;
    this.changeCardDivider = changeCardDivider;
    this.changeCardTitle = changeCardTitle;
    this.checkoutButton = checkoutButton;
    this.checkoutInfoContainer = checkoutInfoContainer;
    this.cleaAllButton = cleaAllButton;
    this.cleanVoucherLabel = cleanVoucherLabel;
    this.contactDivider = contactDivider;
    this.contactInfoContainer = contactInfoContainer;
    this.contactInfoIcon = contactInfoIcon;
    this.contactInfoLabel = contactInfoLabel;
    this.contactInfoSubtitle = contactInfoSubtitle;
    this.contactInfoTitle = contactInfoTitle;
    this.contactInfoTitleContainer = contactInfoTitleContainer;
    this.contactInfoTnc = contactInfoTnc;
    this.container = container;
    this.email = email;
    this.emptyItemListText = emptyItemListText;
    this.emptyView = emptyView;
    this.errorNoticeBar = errorNoticeBar;
    this.firstName = firstName;
    this.itemCount = itemCount;
    this.itemCountContainer = itemCountContainer;
    this.itemCountIcon = itemCountIcon;
    this.lastName = lastName;
    this.nsv = nsv;
    this.paymentMethodContainer = paymentMethodContainer;
    this.paymentMethodDivider = paymentMethodDivider;
    this.paymentMethodError = paymentMethodError;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentMethodLabel = paymentMethodLabel;
    this.paymentMethodTitle = paymentMethodTitle;
    this.paymentMethodTitleContainer = paymentMethodTitleContainer;
    this.rvPayment = rvPayment;
    this.stickyBottomContainer = stickyBottomContainer;
    this.subtitle = subtitle;
    this.tncContainer = tncContainer;
    this.toolbar = toolbar;
    this.totalSum = totalSum;
    this.totalSumContainer = totalSumContainer;
    this.totalSumLabel = totalSumLabel;
    this.unavailableItemNoticeBar = unavailableItemNoticeBar;
    this.unavailableItemRecyclerView = unavailableItemRecyclerView;
    this.updatedItemNoticeBar = updatedItemNoticeBar;
    this.updatedItemRecyclerView = updatedItemRecyclerView;
    this.viewVoucherLabel = viewVoucherLabel;
    this.voucherIcon = voucherIcon;
    this.voucherTitle = voucherTitle;
    this.voucherTitleContainer = voucherTitleContainer;
  }

  /**
   * Satisfies the ViewBinding contract with the return type narrowed to ConstraintLayout, so
   * callers get the concrete root type without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no parent supplies layout params to the root;
   * the caller must add getRoot() to a container itself.
   */
  public static CommerceCheckoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it to build the root's layout params even though
   * attaching is done separately below. Setting attachToParent to true requires a non-null parent,
   * since otherwise parent.addView throws a NullPointerException.
   */
  public static CommerceCheckoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below because LayoutInflater.inflate returns the parent
    // rather than the inflated view when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.commerce_checkout, parent, false);
    // Attaching before bind means the view is already in the parent even if bind then throws for a
    // missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a tree created by inflate and one handed to bind
    // directly get identical checks.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as it came from this layout; rootView
   * must be a ConstraintLayout or the casts below throw ClassCastException.
   */
  public static CommerceCheckoutBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labelled block gives failures a single exit: every break jumps past the return to the
    // error code after the block, carrying the id of the view just looked up.
    missingId: {
      // Setting id before each lookup keeps it pointing at the view under test. Lookups run in
      // field order, so if several views are missing, only the first in this order is named.
      // ViewBindings.findChildViewById searches the views beneath rootView.
      id = R.id.amountCalColumn;
      // The result is cast to the local's declared type at this assignment, so a view of another
      // class under this id throws ClassCastException here instead of being reported as missing.
      LabelContentListView amountCalColumn = ViewBindings.findChildViewById(rootView, id);
      if (amountCalColumn == null) {
        break missingId;
      }

      id = R.id.amountCalColumnDivider;
      View amountCalColumnDivider = ViewBindings.findChildViewById(rootView, id);
      if (amountCalColumnDivider == null) {
        break missingId;
      }

      id = R.id.availableItemRecyclerView;
      RecyclerView availableItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (availableItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.changeCardContainer;
      LinearLayout changeCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeCardContainer == null) {
        break missingId;
      }

      id = R.id.changeCardContent;
      TextView changeCardContent = ViewBindings.findChildViewById(rootView, id);
      if (changeCardContent == null) {
        break missingId;
      }

      id = R.id.changeCardDivider;
      View changeCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (changeCardDivider == null) {
        break missingId;
      }

      id = R.id.changeCardTitle;
      TextView changeCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeCardTitle == null) {
        break missingId;
      }

      id = R.id.checkoutButton;
      HyperionButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.checkoutInfoContainer;
      LinearLayout checkoutInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkoutInfoContainer == null) {
        break missingId;
      }

      id = R.id.cleaAllButton;
      HyperionButton cleaAllButton = ViewBindings.findChildViewById(rootView, id);
      if (cleaAllButton == null) {
        break missingId;
      }

      id = R.id.cleanVoucherLabel;
      TextView cleanVoucherLabel = ViewBindings.findChildViewById(rootView, id);
      if (cleanVoucherLabel == null) {
        break missingId;
      }

      id = R.id.contactDivider;
      View contactDivider = ViewBindings.findChildViewById(rootView, id);
      if (contactDivider == null) {
        break missingId;
      }

      id = R.id.contactInfoContainer;
      LinearLayout contactInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoContainer == null) {
        break missingId;
      }

      id = R.id.contactInfoIcon;
      ImageView contactInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoIcon == null) {
        break missingId;
      }

      id = R.id.contactInfoLabel;
      TextView contactInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoLabel == null) {
        break missingId;
      }

      id = R.id.contactInfoSubtitle;
      TextView contactInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.contactInfoTitle;
      TextView contactInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoTitle == null) {
        break missingId;
      }

      id = R.id.contactInfoTitleContainer;
      LinearLayout contactInfoTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoTitleContainer == null) {
        break missingId;
      }

      id = R.id.contactInfoTnc;
      TextView contactInfoTnc = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoTnc == null) {
        break missingId;
      }

      // No lookup and no id update here: container is the root cast to ConstraintLayout. A later
      // failure therefore always reports one of the looked-up children.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.email;
      TextFieldView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emptyItemListText;
      TextView emptyItemListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyItemListText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Fetched as a plain View because only its presence is checked here; its type and inner
      // views are handled by the nested binding.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The constructor receives this nested binding object, not the raw view, and the emptyView
      // field exposes it. Any checks its bind performs happen at this point, before the remaining
      // lookups.
      CommerceEmptyViewBinding binding_emptyView = CommerceEmptyViewBinding.bind(emptyView);

      id = R.id.errorNoticeBar;
      NoticeBar errorNoticeBar = ViewBindings.findChildViewById(rootView, id);
      if (errorNoticeBar == null) {
        break missingId;
      }

      id = R.id.firstName;
      TextFieldView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.itemCount;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.itemCountContainer;
      LinearLayout itemCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemCountContainer == null) {
        break missingId;
      }

      id = R.id.itemCountIcon;
      ImageView itemCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCountIcon == null) {
        break missingId;
      }

      id = R.id.lastName;
      TextFieldView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.paymentMethodContainer;
      LinearLayout paymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodDivider;
      View paymentMethodDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDivider == null) {
        break missingId;
      }

      id = R.id.paymentMethodError;
      ImageStyleTextLayout paymentMethodError = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodError == null) {
        break missingId;
      }

      id = R.id.paymentMethodIcon;
      ImageView paymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.paymentMethodLabel;
      TextView paymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.paymentMethodTitle;
      TextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.paymentMethodTitleContainer;
      LinearLayout paymentMethodTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitleContainer == null) {
        break missingId;
      }

      id = R.id.rvPayment;
      RecyclerView rvPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvPayment == null) {
        break missingId;
      }

      id = R.id.stickyBottomContainer;
      LinearLayout stickyBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickyBottomContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tncContainer;
      LinearLayout tncContainer = ViewBindings.findChildViewById(rootView, id);
      if (tncContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HKDLToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalSum;
      TextView totalSum = ViewBindings.findChildViewById(rootView, id);
      if (totalSum == null) {
        break missingId;
      }

      id = R.id.totalSumContainer;
      LinearLayout totalSumContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalSumContainer == null) {
        break missingId;
      }

      id = R.id.totalSumLabel;
      TextView totalSumLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalSumLabel == null) {
        break missingId;
      }

      id = R.id.unavailableItemNoticeBar;
      NoticeBar unavailableItemNoticeBar = ViewBindings.findChildViewById(rootView, id);
      if (unavailableItemNoticeBar == null) {
        break missingId;
      }

      id = R.id.unavailableItemRecyclerView;
      RecyclerView unavailableItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (unavailableItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.updatedItemNoticeBar;
      NoticeBar updatedItemNoticeBar = ViewBindings.findChildViewById(rootView, id);
      if (updatedItemNoticeBar == null) {
        break missingId;
      }

      id = R.id.updatedItemRecyclerView;
      RecyclerView updatedItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (updatedItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewVoucherLabel;
      TextView viewVoucherLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewVoucherLabel == null) {
        break missingId;
      }

      id = R.id.voucherIcon;
      ImageView voucherIcon = ViewBindings.findChildViewById(rootView, id);
      if (voucherIcon == null) {
        break missingId;
      }

      id = R.id.voucherTitle;
      TextView voucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitle == null) {
        break missingId;
      }

      id = R.id.voucherTitleContainer;
      LinearLayout voucherTitleContainer = ViewBindings.findChildViewById(rootView, id);
      // Last required lookup; reaching the return below means every lookup in this block found a
      // view.
      if (voucherTitleContainer == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null. The root is cast again
      // here and also passed as container, giving both fields the same object.
      return new CommerceCheckoutBinding((ConstraintLayout) rootView, amountCalColumn,
          amountCalColumnDivider, availableItemRecyclerView, changeCardContainer, changeCardContent,
          changeCardDivider, changeCardTitle, checkoutButton, checkoutInfoContainer, cleaAllButton,
          cleanVoucherLabel, contactDivider, contactInfoContainer, contactInfoIcon,
          contactInfoLabel, contactInfoSubtitle, contactInfoTitle, contactInfoTitleContainer,
          contactInfoTnc, container, email, emptyItemListText, binding_emptyView, errorNoticeBar,
          firstName, itemCount, itemCountContainer, itemCountIcon, lastName, nsv,
          paymentMethodContainer, paymentMethodDivider, paymentMethodError, paymentMethodIcon,
          paymentMethodLabel, paymentMethodTitle, paymentMethodTitleContainer, rvPayment,
          stickyBottomContainer, subtitle, tncContainer, toolbar, totalSum, totalSumContainer,
          totalSumLabel, unavailableItemNoticeBar, unavailableItemRecyclerView,
          updatedItemNoticeBar, updatedItemRecyclerView, viewVoucherLabel, voucherIcon, voucherTitle,
          voucherTitleContainer);
    }
    // Only reached through a break, with id still holding the failed lookup's resource id.
    // getResourceName turns it into the full package:type/entry name; for example, a missing
    // firstName view gives a name ending in id/firstName.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the resource name means a layout that drops or renames a required id fails
    // at bind time, not later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
