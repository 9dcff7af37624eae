/*
 * Holds typed references to every child of the basket item layout: text views for name,
 * description, hint, location, expiry date, quantity and totals, plus two more text views, an
 * image, two LinearLayouts, a showtime RecyclerView and three separator views. It is used on its
 * own through inflate, or nested inside CommerceDpaAddedToBasketBinding, which calls bind on a
 * view it found. bind checks seventeen children in a fixed order and builds the binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceDpaBasketItemBinding implements ViewBinding {
    /**
     * The layout root; when this binding is nested, it is the view found under the parent's
     * loBasket id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * btnModify and btnRemove are typed as TextView, so any TextView subclass in the layout
     * satisfies their lookups.
     */
    @NonNull
    public final TextView btnModify;

    @NonNull
    public final TextView btnRemove;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout loAdjustment;

    @NonNull
    public final LinearLayout loInfo;

    /**
     * Exposed bare: this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerViewShowtime;

    @NonNull
    public final TextView tvCheckoutTotal;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvDescriptionHint;

    @NonNull
    public final TextView tvExpiryDate;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvTotal;

    /**
     * The three separators are typed as plain View, so any view class can fill those ids.
     */
    @NonNull
    public final View vSeparatorTop;

    @NonNull
    public final View vShowtimeSeparatorBottom;

    @NonNull
    public final View vShowtimeSeparatorTop;

    @NonNull
    public static CommerceDpaBasketItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommerceDpaBasketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; a true attachToParent requires a non-null parent, because
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.commerce_dpa_basket_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private CommerceDpaBasketItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnModify,
                                         @NonNull TextView btnRemove, @NonNull ImageView imageView,
                                         @NonNull LinearLayout loAdjustment, @NonNull LinearLayout loInfo,
                                         @NonNull RecyclerView recyclerViewShowtime,
                                         @NonNull TextView tvCheckoutTotal, @NonNull TextView tvDescription,
                                         @NonNull TextView tvDescriptionHint, @NonNull TextView tvExpiryDate,
                                         @NonNull TextView tvLocation, @NonNull TextView tvName,
                                         @NonNull TextView tvQuantity, @NonNull TextView tvTotal,
                                         @NonNull View vSeparatorTop, @NonNull View vShowtimeSeparatorBottom,
                                         @NonNull View vShowtimeSeparatorTop) {
        this.rootView = rootView;
        this.btnModify = btnModify;
        this.btnRemove = btnRemove;
        this.imageView = imageView;
        this.loAdjustment = loAdjustment;
        this.loInfo = loInfo;
        this.recyclerViewShowtime = recyclerViewShowtime;
        this.tvCheckoutTotal = tvCheckoutTotal;
        this.tvDescription = tvDescription;
        this.tvDescriptionHint = tvDescriptionHint;
        this.tvExpiryDate = tvExpiryDate;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvQuantity = tvQuantity;
        this.tvTotal = tvTotal;
        this.vSeparatorTop = vSeparatorTop;
        this.vShowtimeSeparatorBottom = vShowtimeSeparatorBottom;
        this.vShowtimeSeparatorTop = vShowtimeSeparatorTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommerceDpaBasketItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error code, with id still
        // holding the failed id.
        missingId: {
            id = R.id.btnModify;
            // The generic findChildViewById infers TextView from the target, so a view of another
            // class under this id throws ClassCastException here instead of being reported as
            // missing.
            TextView btnModify = ViewBindings.findChildViewById(rootView, id);
            if (btnModify == null) {
                break missingId;
            }

            id = R.id.btnRemove;
            TextView btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.loAdjustment;
            LinearLayout loAdjustment = ViewBindings.findChildViewById(rootView, id);
            if (loAdjustment == null) {
                break missingId;
            }

            id = R.id.loInfo;
            LinearLayout loInfo = ViewBindings.findChildViewById(rootView, id);
            if (loInfo == null) {
                break missingId;
            }

            // A miss here stops the walk, so later ids such as tvTotal are never checked; each
            // call reports only one missing id.
            id = R.id.recyclerViewShowtime;
            RecyclerView recyclerViewShowtime = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewShowtime == null) {
                break missingId;
            }

            id = R.id.tvCheckoutTotal;
            TextView tvCheckoutTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckoutTotal == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvDescriptionHint;
            TextView tvDescriptionHint = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionHint == null) {
                break missingId;
            }

            id = R.id.tvExpiryDate;
            TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiryDate == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvQuantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.vSeparatorTop;
            // Typed as View, so this lookup can fail only when the id is absent, never because of
            // the view's class.
            View vSeparatorTop = ViewBindings.findChildViewById(rootView, id);
            if (vSeparatorTop == null) {
                break missingId;
            }

            id = R.id.vShowtimeSeparatorBottom;
            View vShowtimeSeparatorBottom = ViewBindings.findChildViewById(rootView, id);
            if (vShowtimeSeparatorBottom == null) {
                break missingId;
            }

            id = R.id.vShowtimeSeparatorTop;
            View vShowtimeSeparatorTop = ViewBindings.findChildViewById(rootView, id);
            if (vShowtimeSeparatorTop == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, which matches the lookup order; rootView
            // is cast to LinearLayout.
            return new CommerceDpaBasketItemBinding((LinearLayout) rootView, btnModify, btnRemove, imageView,
                    loAdjustment, loInfo, recyclerViewShowtime, tvCheckoutTotal, tvDescription, tvDescriptionHint,
                    tvExpiryDate, tvLocation, tvName, tvQuantity, tvTotal, vSeparatorTop, vShowtimeSeparatorBottom,
                    vShowtimeSeparatorTop);
        }
        // Turns the failed id into a readable resource name, so the exception points at the
        // missing layout child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
