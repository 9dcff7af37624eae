/*
 * Binds the section layout, a ConstraintLayout root with one required title TextView. inflate
 * builds the layout from R.layout.commerce_one_platform_list_section and routes it through bind,
 * which also serves views inflated elsewhere.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceOnePlatformListSectionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView title;

    public static CommerceOnePlatformListSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the view is added through addView, so viewGroup must then be
     * non-null.
     */
    public static CommerceOnePlatformListSectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.commerce_one_platform_list_section, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CommerceOnePlatformListSectionBinding(ConstraintLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    /**
     * id is set before the lookup so the failure message can name it. The root is cast to
     * ConstraintLayout only after title is found.
     */
    public static CommerceOnePlatformListSectionBinding bind(View view) {
        int id = R.id.title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new CommerceOnePlatformListSectionBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
