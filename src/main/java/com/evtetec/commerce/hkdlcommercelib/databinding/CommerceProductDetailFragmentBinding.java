/*
 * Binds the views of the product detail fragment layout to typed, final fields so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or call bind directly on a root that is already
 * inflated. bind resolves every listed child by id in a fixed sequence and wraps the emptyView
 * child in its own nested binding. Only after all lookups succeed does it run the private
 * constructor, so a returned instance has every field set. If any child is missing, no instance is
 * created and a NullPointerException names the first id that was not found.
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

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayout;
import com.evtetec.hkdluilib.view.noticebar.NoticeBar;
import com.evtetec.hkdluilib.view.selectquantity.SelectQuantityButton;
import com.evtetec.wdpro.support.views.HyperionButton;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances only hold references: every field is final and is assigned once in the constructor,
 * and only bind can reach the constructor.
 */
public final class CommerceProductDetailFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object that was passed to bind,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * addToBasket and buyNow are both HyperionButton views under different ids, and bind requires
     * both; addToBasket is checked first, so it is the one reported when both are missing.
     */
    @NonNull
    public final HyperionButton addToBasket;

    @NonNull
    public final LinearLayout additionalInformationContainer;

    @NonNull
    public final LinearLayout additionalInformationContentList;

    @NonNull
    public final View additionalInformationDivider;

    @NonNull
    public final TextView additionalInformationTitle;

    @NonNull
    public final LinearLayout additionalInformationTitleContainer;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final HyperionButton buyNow;

    /**
     * bind only locates this ComposeView; nothing in this class gives it composable content, so it
     * shows nothing until a caller sets some.
     */
    @NonNull
    public final ComposeView composeDialog;

    @NonNull
    public final TextView content;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Unlike the other fields, this holds a nested binding rather than a view; its root is the
     * child found under the emptyView id, and callers reach that subtree's views through this
     * object.
     */
    @NonNull
    public final CommerceEmptyViewBinding emptyView;

    @NonNull
    public final LinearLayout emptyViewContainer;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final ImageStyleTextLayout headerDiscount;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final TextView headerSubtitle;

    @NonNull
    public final ConstraintLayout headerSubtitleContainer;

    @NonNull
    public final TextView headerSubtitleLabel;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final ImageView iconAdditionalInformationArrow;

    @NonNull
    public final LinearLayout importantNoteContainer;

    @NonNull
    public final TextView importantNoteContent;

    @NonNull
    public final View importantNoteDivider;

    @NonNull
    public final TextView importantNoteTitle;

    @NonNull
    public final TextView itemPrice;

    @NonNull
    public final LinearLayout loCheckout;

    @NonNull
    public final LinearLayout loLocation;

    @NonNull
    public final NoticeBar noticeBar;

    @NonNull
    public final LinearLayout noticeBarContainer;

    @NonNull
    public final View optionDivider;

    /**
     * Located the same way as composeDialog; its content is likewise left for the caller to set.
     */
    @NonNull
    public final ComposeView optionPickerCompose;

    @NonNull
    public final LinearLayout poiInformationContainer;

    @NonNull
    public final TextView poiInformationContent;

    @NonNull
    public final View poiInformationDivider;

    @NonNull
    public final TextView poiInformationRemark;

    @NonNull
    public final TextView poiInformationTitle;

    /**
     * None of the three RecyclerView fields gets an adapter or layout manager here, so a caller
     * must supply both before any items appear.
     */
    @NonNull
    public final RecyclerView recyclerViewOptionPicker;

    @NonNull
    public final RecyclerView recyclerViewPoiInformation;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SelectQuantityButton selectQuantity;

    @NonNull
    public final LinearLayout stickyBottomContainer;

    @NonNull
    public final LinearLayout textIconListContainer;

    /**
     * toolBar and toolBarError are separate views with distinct ids, and bind fails unless both
     * exist in the layout.
     */
    @NonNull
    public final HKDLToolbar toolBar;

    @NonNull
    public final HKDLToolbar toolBarError;

    @NonNull
    public final TextView tvViewLocation;

    /**
     * Inflates with no parent, so the root's layout parameters from the XML are not generated and
     * the root is not attached anywhere; use the three-argument form when a container is known.
     */
    public static CommerceProductDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached, then adds the root by hand when attachToParent is true; parent
     * must then be non-null or addView throws a NullPointerException. When attachToParent is
     * false, parent still supplies layout parameters for the root but is not changed.
     */
    public static CommerceProductDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root itself rather than parent, and
        // bind needs that root as its starting point.
        View root = inflater.inflate(R.layout.commerce_product_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a required view is missing, the root has already
        // been added to parent when the exception is thrown.
        return bind(root);
    }

    /**
     * The return type is narrowed from View to ConstraintLayout, so callers get the concrete
     * layout type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Private: bind is the only caller, and it passes the arguments in field order after checking
     * each one for null.
     */
    private CommerceProductDetailFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull HyperionButton addToBasket,
            @NonNull LinearLayout additionalInformationContainer,
            @NonNull LinearLayout additionalInformationContentList,
            @NonNull View additionalInformationDivider,
            @NonNull TextView additionalInformationTitle,
            @NonNull LinearLayout additionalInformationTitleContainer,
            @NonNull AppBarLayout appBarLayout, @NonNull HyperionButton buyNow,
            @NonNull ComposeView composeDialog, @NonNull TextView content,
            @NonNull LinearLayout contentContainer, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull CommerceEmptyViewBinding emptyView,
            @NonNull LinearLayout emptyViewContainer, @NonNull LinearLayout headerContainer,
            @NonNull ImageStyleTextLayout headerDiscount, @NonNull View headerDivider,
            @NonNull TextView headerSubtitle, @NonNull ConstraintLayout headerSubtitleContainer,
            @NonNull TextView headerSubtitleLabel, @NonNull TextView headerTitle,
            @NonNull ImageView iconAdditionalInformationArrow,
            @NonNull LinearLayout importantNoteContainer,
            @NonNull TextView importantNoteContent, @NonNull View importantNoteDivider,
            @NonNull TextView importantNoteTitle, @NonNull TextView itemPrice,
            @NonNull LinearLayout loCheckout, @NonNull LinearLayout loLocation,
            @NonNull NoticeBar noticeBar, @NonNull LinearLayout noticeBarContainer,
            @NonNull View optionDivider, @NonNull ComposeView optionPickerCompose,
            @NonNull LinearLayout poiInformationContainer,
            @NonNull TextView poiInformationContent, @NonNull View poiInformationDivider,
            @NonNull TextView poiInformationRemark, @NonNull TextView poiInformationTitle,
            @NonNull RecyclerView recyclerViewOptionPicker,
            @NonNull RecyclerView recyclerViewPoiInformation, @NonNull RecyclerView rvImage,
            @NonNull NestedScrollView scrollView, @NonNull SelectQuantityButton selectQuantity,
            @NonNull LinearLayout stickyBottomContainer,
            @NonNull LinearLayout textIconListContainer, @NonNull HKDLToolbar toolBar,
            @NonNull HKDLToolbar toolBarError, @NonNull TextView tvViewLocation) {
        this.rootView = rootView;
        this.addToBasket = addToBasket;
        this.additionalInformationContainer = additionalInformationContainer;
        this.additionalInformationContentList = additionalInformationContentList;
        this.additionalInformationDivider = additionalInformationDivider;
        this.additionalInformationTitle = additionalInformationTitle;
        this.additionalInformationTitleContainer = additionalInformationTitleContainer;
        this.appBarLayout = appBarLayout;
        this.buyNow = buyNow;
        this.composeDialog = composeDialog;
        this.content = content;
        this.contentContainer = contentContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyView = emptyView;
        this.emptyViewContainer = emptyViewContainer;
        this.headerContainer = headerContainer;
        this.headerDiscount = headerDiscount;
        this.headerDivider = headerDivider;
        this.headerSubtitle = headerSubtitle;
        this.headerSubtitleContainer = headerSubtitleContainer;
        this.headerSubtitleLabel = headerSubtitleLabel;
        this.headerTitle = headerTitle;
        this.iconAdditionalInformationArrow = iconAdditionalInformationArrow;
        this.importantNoteContainer = importantNoteContainer;
        this.importantNoteContent = importantNoteContent;
        this.importantNoteDivider = importantNoteDivider;
        this.importantNoteTitle = importantNoteTitle;
        this.itemPrice = itemPrice;
        this.loCheckout = loCheckout;
        this.loLocation = loLocation;
        this.noticeBar = noticeBar;
        this.noticeBarContainer = noticeBarContainer;
        this.optionDivider = optionDivider;
        this.optionPickerCompose = optionPickerCompose;
        this.poiInformationContainer = poiInformationContainer;
        this.poiInformationContent = poiInformationContent;
        this.poiInformationDivider = poiInformationDivider;
        this.poiInformationRemark = poiInformationRemark;
        this.poiInformationTitle = poiInformationTitle;
        this.recyclerViewOptionPicker = recyclerViewOptionPicker;
        this.recyclerViewPoiInformation = recyclerViewPoiInformation;
        this.rvImage = rvImage;
        this.scrollView = scrollView;
        this.selectQuantity = selectQuantity;
        this.stickyBottomContainer = stickyBottomContainer;
        this.textIconListContainer = textIconListContainer;
        this.toolBar = toolBar;
        this.toolBarError = toolBarError;
        this.tvViewLocation = tvViewLocation;
    }

    /**
     * view must be the root of this layout; lookups search beneath it through
     * ViewBindings.findChildViewById, and the final cast requires view itself to be a
     * ConstraintLayout.
     */
    public static CommerceProductDetailFragmentBinding bind(@NonNull View view) {
        // Holds the id being looked up at each step, so after a break it identifies exactly which
        // child was missing.
        int id;
        // The labelled block gives every failed lookup a single exit: a break skips the return and
        // falls through to the exception, so no separate throw is needed for each view.
        missingId: {
            // Each step assigns id before it searches. The order of these steps decides which id
            // is reported when several are missing, because the first failure ends the block.
            id = R.id.addToBasket;
            HyperionButton addToBasket = ViewBindings.findChildViewById(view, id);
            if (addToBasket == null) {
                break missingId;
            }
            id = R.id.additionalInformationContainer;
            LinearLayout additionalInformationContainer = ViewBindings.findChildViewById(view, id);
            if (additionalInformationContainer == null) {
                break missingId;
            }
            id = R.id.additionalInformationContentList;
            LinearLayout additionalInformationContentList = ViewBindings.findChildViewById(view, id);
            if (additionalInformationContentList == null) {
                break missingId;
            }
            id = R.id.additionalInformationDivider;
            View additionalInformationDivider = ViewBindings.findChildViewById(view, id);
            if (additionalInformationDivider == null) {
                break missingId;
            }
            id = R.id.additionalInformationTitle;
            TextView additionalInformationTitle = ViewBindings.findChildViewById(view, id);
            if (additionalInformationTitle == null) {
                break missingId;
            }
            id = R.id.additionalInformationTitleContainer;
            LinearLayout additionalInformationTitleContainer = ViewBindings.findChildViewById(view, id);
            if (additionalInformationTitleContainer == null) {
                break missingId;
            }
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.buyNow;
            HyperionButton buyNow = ViewBindings.findChildViewById(view, id);
            if (buyNow == null) {
                break missingId;
            }
            id = R.id.composeDialog;
            ComposeView composeDialog = ViewBindings.findChildViewById(view, id);
            if (composeDialog == null) {
                break missingId;
            }
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(view, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.contentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(view, id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(view, id);
            if (coordinatorLayout == null) {
                break missingId;
            }
            id = R.id.emptyView;
            // Looked up as a plain View because only its nested binding is stored.
            View emptyView = ViewBindings.findChildViewById(view, id);
            if (emptyView == null) {
                break missingId;
            }
            // The nested bind runs at once, before the remaining lookups; any exception it throws
            // propagates from here unchanged rather than through the missingId path.
            CommerceEmptyViewBinding binding_emptyView = CommerceEmptyViewBinding.bind(emptyView);
            id = R.id.emptyViewContainer;
            LinearLayout emptyViewContainer = ViewBindings.findChildViewById(view, id);
            if (emptyViewContainer == null) {
                break missingId;
            }
            id = R.id.headerContainer;
            LinearLayout headerContainer = ViewBindings.findChildViewById(view, id);
            if (headerContainer == null) {
                break missingId;
            }
            id = R.id.headerDiscount;
            ImageStyleTextLayout headerDiscount = ViewBindings.findChildViewById(view, id);
            if (headerDiscount == null) {
                break missingId;
            }
            id = R.id.headerDivider;
            View headerDivider = ViewBindings.findChildViewById(view, id);
            if (headerDivider == null) {
                break missingId;
            }
            id = R.id.headerSubtitle;
            TextView headerSubtitle = ViewBindings.findChildViewById(view, id);
            if (headerSubtitle == null) {
                break missingId;
            }
            id = R.id.headerSubtitleContainer;
            ConstraintLayout headerSubtitleContainer = ViewBindings.findChildViewById(view, id);
            if (headerSubtitleContainer == null) {
                break missingId;
            }
            id = R.id.headerSubtitleLabel;
            TextView headerSubtitleLabel = ViewBindings.findChildViewById(view, id);
            if (headerSubtitleLabel == null) {
                break missingId;
            }
            id = R.id.headerTitle;
            TextView headerTitle = ViewBindings.findChildViewById(view, id);
            if (headerTitle == null) {
                break missingId;
            }
            id = R.id.iconAdditionalInformationArrow;
            ImageView iconAdditionalInformationArrow = ViewBindings.findChildViewById(view, id);
            if (iconAdditionalInformationArrow == null) {
                break missingId;
            }
            id = R.id.importantNoteContainer;
            LinearLayout importantNoteContainer = ViewBindings.findChildViewById(view, id);
            if (importantNoteContainer == null) {
                break missingId;
            }
            id = R.id.importantNoteContent;
            TextView importantNoteContent = ViewBindings.findChildViewById(view, id);
            if (importantNoteContent == null) {
                break missingId;
            }
            id = R.id.importantNoteDivider;
            View importantNoteDivider = ViewBindings.findChildViewById(view, id);
            if (importantNoteDivider == null) {
                break missingId;
            }
            id = R.id.importantNoteTitle;
            TextView importantNoteTitle = ViewBindings.findChildViewById(view, id);
            if (importantNoteTitle == null) {
                break missingId;
            }
            id = R.id.itemPrice;
            TextView itemPrice = ViewBindings.findChildViewById(view, id);
            if (itemPrice == null) {
                break missingId;
            }
            id = R.id.loCheckout;
            LinearLayout loCheckout = ViewBindings.findChildViewById(view, id);
            if (loCheckout == null) {
                break missingId;
            }
            id = R.id.loLocation;
            LinearLayout loLocation = ViewBindings.findChildViewById(view, id);
            if (loLocation == null) {
                break missingId;
            }
            id = R.id.noticeBar;
            NoticeBar noticeBar = ViewBindings.findChildViewById(view, id);
            if (noticeBar == null) {
                break missingId;
            }
            id = R.id.noticeBarContainer;
            LinearLayout noticeBarContainer = ViewBindings.findChildViewById(view, id);
            if (noticeBarContainer == null) {
                break missingId;
            }
            id = R.id.optionDivider;
            View optionDivider = ViewBindings.findChildViewById(view, id);
            if (optionDivider == null) {
                break missingId;
            }
            id = R.id.optionPickerCompose;
            ComposeView optionPickerCompose = ViewBindings.findChildViewById(view, id);
            if (optionPickerCompose == null) {
                break missingId;
            }
            id = R.id.poiInformationContainer;
            LinearLayout poiInformationContainer = ViewBindings.findChildViewById(view, id);
            if (poiInformationContainer == null) {
                break missingId;
            }
            id = R.id.poiInformationContent;
            TextView poiInformationContent = ViewBindings.findChildViewById(view, id);
            if (poiInformationContent == null) {
                break missingId;
            }
            id = R.id.poiInformationDivider;
            View poiInformationDivider = ViewBindings.findChildViewById(view, id);
            if (poiInformationDivider == null) {
                break missingId;
            }
            id = R.id.poiInformationRemark;
            TextView poiInformationRemark = ViewBindings.findChildViewById(view, id);
            if (poiInformationRemark == null) {
                break missingId;
            }
            id = R.id.poiInformationTitle;
            TextView poiInformationTitle = ViewBindings.findChildViewById(view, id);
            if (poiInformationTitle == null) {
                break missingId;
            }
            id = R.id.recyclerViewOptionPicker;
            RecyclerView recyclerViewOptionPicker = ViewBindings.findChildViewById(view, id);
            if (recyclerViewOptionPicker == null) {
                break missingId;
            }
            id = R.id.recyclerViewPoiInformation;
            RecyclerView recyclerViewPoiInformation = ViewBindings.findChildViewById(view, id);
            if (recyclerViewPoiInformation == null) {
                break missingId;
            }
            id = R.id.rvImage;
            RecyclerView rvImage = ViewBindings.findChildViewById(view, id);
            if (rvImage == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.selectQuantity;
            SelectQuantityButton selectQuantity = ViewBindings.findChildViewById(view, id);
            if (selectQuantity == null) {
                break missingId;
            }
            id = R.id.stickyBottomContainer;
            LinearLayout stickyBottomContainer = ViewBindings.findChildViewById(view, id);
            if (stickyBottomContainer == null) {
                break missingId;
            }
            id = R.id.textIconListContainer;
            LinearLayout textIconListContainer = ViewBindings.findChildViewById(view, id);
            if (textIconListContainer == null) {
                break missingId;
            }
            id = R.id.toolBar;
            HKDLToolbar toolBar = ViewBindings.findChildViewById(view, id);
            if (toolBar == null) {
                break missingId;
            }
            id = R.id.toolBarError;
            HKDLToolbar toolBarError = ViewBindings.findChildViewById(view, id);
            if (toolBarError == null) {
                break missingId;
            }
            id = R.id.tvViewLocation;
            TextView tvViewLocation = ViewBindings.findChildViewById(view, id);
            if (tvViewLocation == null) {
                break missingId;
            }
            // Reached only when all lookups succeeded. The cast comes after the searches, so a
            // root of the wrong type fails with ClassCastException rather than with a missing-id
            // message.
            return new CommerceProductDetailFragmentBinding((ConstraintLayout) view, addToBasket,
                additionalInformationContainer, additionalInformationContentList,
                additionalInformationDivider, additionalInformationTitle,
                additionalInformationTitleContainer, appBarLayout, buyNow, composeDialog, content,
                contentContainer, coordinatorLayout, binding_emptyView, emptyViewContainer,
                headerContainer, headerDiscount, headerDivider, headerSubtitle,
                headerSubtitleContainer, headerSubtitleLabel, headerTitle, iconAdditionalInformationArrow,
                importantNoteContainer, importantNoteContent, importantNoteDivider, importantNoteTitle,
                itemPrice, loCheckout, loLocation, noticeBar, noticeBarContainer, optionDivider,
                optionPickerCompose, poiInformationContainer, poiInformationContent,
                poiInformationDivider, poiInformationRemark, poiInformationTitle,
                recyclerViewOptionPicker, recyclerViewPoiInformation, rvImage, scrollView,
                selectQuantity, stickyBottomContainer, textIconListContainer, toolBar, toolBarError,
                tvViewLocation);
        }
        // Turns the numeric id into its full resource name for the message. For example, if every
        // view up to appBarLayout exists but buyNow does not, id still holds R.id.buyNow and the
        // name has the form package:id/buyNow. The local variable shares the label's name, which
        // Java allows because labels and variables are in separate namespaces.
        String missingId = view.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
