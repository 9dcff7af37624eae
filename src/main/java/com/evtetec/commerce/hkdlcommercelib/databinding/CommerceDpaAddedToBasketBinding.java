/*
 * Collects typed references for the added-to-basket screen: a toolbar, two HyperionButtons, four
 * labels, a LinearLayout with its RecyclerView, and an embedded basket item. bind walks the
 * required ids in order, breaks out at the first one not found and throws a NullPointerException
 * with that id's resource name. The loBasket child is not kept as a plain view but wrapped in its
 * own CommerceDpaBasketItemBinding. Binding this screen therefore also checks every view of the
 * nested basket item layout.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class CommerceDpaAddedToBasketBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HyperionButton btnSelectMore;

    @NonNull
    public final HyperionButton btnViewBag;

    @NonNull
    public final TextView lblAddedToBasket;

    @NonNull
    public final TextView lblLumpSum;

    @NonNull
    public final TextView lblRMBIDescription;

    @NonNull
    public final TextView lblTMBITitle;

    /**
     * A nested binding rather than a View: its fields reach the basket item's children directly,
     * and its getRoot returns the view found under the loBasket id.
     */
    @NonNull
    public final CommerceDpaBasketItemBinding loBasket;

    @NonNull
    public final LinearLayout loYMBI;

    @NonNull
    public final RecyclerView recyclerViewYMBI;

    @NonNull
    public final HKDLToolbar toolBar;

    @NonNull
    public static CommerceDpaAddedToBasketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommerceDpaAddedToBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets inflation read the parent's layout params; the
        // explicit addView below attaches only on request, and it needs a non-null parent when it
        // runs.
        View root = inflater.inflate(R.layout.commerce_dpa_added_to_basket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private and takes the nested binding rather than the raw view, so this binding cannot exist
     * without a basket item that has already been checked.
     */
    private CommerceDpaAddedToBasketBinding(@NonNull LinearLayout rootView,
                                            @NonNull HyperionButton btnSelectMore,
                                            @NonNull HyperionButton btnViewBag,
                                            @NonNull TextView lblAddedToBasket,
                                            @NonNull TextView lblLumpSum,
                                            @NonNull TextView lblRMBIDescription,
                                            @NonNull TextView lblTMBITitle,
                                            @NonNull CommerceDpaBasketItemBinding loBasket,
                                            @NonNull LinearLayout loYMBI,
                                            @NonNull RecyclerView recyclerViewYMBI,
                                            @NonNull HKDLToolbar toolBar) {
        this.rootView = rootView;
        this.btnSelectMore = btnSelectMore;
        this.btnViewBag = btnViewBag;
        this.lblAddedToBasket = lblAddedToBasket;
        this.lblLumpSum = lblLumpSum;
        this.lblRMBIDescription = lblRMBIDescription;
        this.lblTMBITitle = lblTMBITitle;
        this.loBasket = loBasket;
        this.loYMBI = loYMBI;
        this.recyclerViewYMBI = recyclerViewYMBI;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommerceDpaAddedToBasketBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before the lookup, so a break leaves id at the failed step, and
        // the code after the block turns it into the message.
        missingId: {
            id = R.id.btnSelectMore;
            HyperionButton btnSelectMore = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectMore == null) {
                break missingId;
            }

            id = R.id.btnViewBag;
            HyperionButton btnViewBag = ViewBindings.findChildViewById(rootView, id);
            if (btnViewBag == null) {
                break missingId;
            }

            id = R.id.lblAddedToBasket;
            TextView lblAddedToBasket = ViewBindings.findChildViewById(rootView, id);
            if (lblAddedToBasket == null) {
                break missingId;
            }

            id = R.id.lblLumpSum;
            TextView lblLumpSum = ViewBindings.findChildViewById(rootView, id);
            if (lblLumpSum == null) {
                break missingId;
            }

            id = R.id.lblRMBIDescription;
            TextView lblRMBIDescription = ViewBindings.findChildViewById(rootView, id);
            if (lblRMBIDescription == null) {
                break missingId;
            }

            id = R.id.lblTMBITitle;
            TextView lblTMBITitle = ViewBindings.findChildViewById(rootView, id);
            if (lblTMBITitle == null) {
                break missingId;
            }

            id = R.id.loBasket;
            // Looked up as a plain View because only the nested binding needs its concrete type.
            View loBasket = ViewBindings.findChildViewById(rootView, id);
            if (loBasket == null) {
                break missingId;
            }
            // If the basket item layout lacks one of its own children, this call throws with that
            // child's id rather than loBasket's, and the remaining lookups here never run.
            CommerceDpaBasketItemBinding binding_loBasket = CommerceDpaBasketItemBinding.bind(loBasket);

            id = R.id.loYMBI;
            LinearLayout loYMBI = ViewBindings.findChildViewById(rootView, id);
            if (loYMBI == null) {
                break missingId;
            }

            id = R.id.recyclerViewYMBI;
            RecyclerView recyclerViewYMBI = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewYMBI == null) {
                break missingId;
            }

            id = R.id.toolBar;
            HKDLToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, and the nested binding is passed where the
            // loBasket view would otherwise go.
            return new CommerceDpaAddedToBasketBinding((LinearLayout) rootView, btnSelectMore, btnViewBag,
                    lblAddedToBasket, lblLumpSum, lblRMBIDescription, lblTMBITitle, binding_loBasket, loYMBI,
                    recyclerViewYMBI, toolBar);
        }
        // Reached only by a break; getResourceName expands the numeric id into a
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
