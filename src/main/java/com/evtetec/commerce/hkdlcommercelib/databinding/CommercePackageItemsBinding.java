/*
 * Binds the package items layout: a LinearLayout root containing a title TextView and a
 * RecyclerView. inflate creates it from R.layout.commerce_package_items and passes it to bind.
 * bind checks both children and returns a binding whose container field is the root itself.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommercePackageItemsBinding implements ViewBinding {
    public final LinearLayout container;
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView tvTitle;

    public static CommercePackageItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * addView runs only when attachToParent is true, and then requires a non-null viewGroup.
     */
    public static CommercePackageItemsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.commerce_package_items, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private CommercePackageItemsBinding(LinearLayout rootView, LinearLayout container, RecyclerView recyclerView, TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    public static CommercePackageItemsBinding bind(View view) {
        // The root is cast first and reused as both rootView and container in the constructor call
        // below.
        LinearLayout linearLayout = (LinearLayout) view;
        // recyclerView is checked before tvTitle, and id follows each lookup, so when both are
        // absent the exception names recyclerView only.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.tvTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new CommercePackageItemsBinding(linearLayout, linearLayout, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
