/*
 * Binds the section cell layout: a LinearLayout root holding a section button plus a start and an
 * end spacer view. The inflate overloads build it from
 * R.layout.commerce_one_platform_list_section_cell and hand it to bind. bind checks the three
 * children and returns a binding that exposes them along with the root.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class CommerceOnePlatformListSectionCellBinding implements ViewBinding {
    public final HyperionButton btnSection;
    /**
     * This is the same object as rootView, because bind passes the cast root for both parameters.
     */
    public final LinearLayout container;
    public final View endSpace;
    private final LinearLayout rootView;
    public final View startSpace;

    public static CommerceOnePlatformListSectionCellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is added to viewGroup only when z is true, which then needs a non-null viewGroup.
     * Otherwise the parent only informs layout parameters.
     */
    public static CommerceOnePlatformListSectionCellBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        View inflate = inflater.inflate(R.layout.commerce_one_platform_list_section_cell, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private CommerceOnePlatformListSectionCellBinding(LinearLayout rootView, HyperionButton btnSection, LinearLayout container, View endSpace, View startSpace) {
        this.rootView = rootView;
        this.btnSection = btnSection;
        this.container = container;
        this.endSpace = endSpace;
        this.startSpace = startSpace;
    }

    public static CommerceOnePlatformListSectionCellBinding bind(View view) {
        View endSpaceView;
        View startSpaceView;
        int id = R.id.btnSection;
        HyperionButton hyperionButton = (HyperionButton) ViewBindings.findChildViewById(view, id);
        // Short-circuit && runs the lookups in the order btnSection, endSpace, startSpace,
        // reassigning id inline so that on the first null it names that view. For example, with
        // btnSection present and endSpace absent, the message names endSpace and startSpace is
        // never looked up.
        if (hyperionButton != null && (endSpaceView = ViewBindings.findChildViewById(view, (id = R.id.endSpace))) != null && (startSpaceView = ViewBindings.findChildViewById(view, (id = R.id.startSpace))) != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            return new CommerceOnePlatformListSectionCellBinding(linearLayout, hyperionButton, linearLayout, endSpaceView, startSpaceView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
