/*
 * Binds the package item layout: a LinearLayout root with an image and three TextViews for title,
 * location and durations. Both inflate overloads lead into bind, which casts the root and checks
 * the four children in order. It then builds a binding whose container and rootView are the same
 * root.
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

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommercePackageItemBinding implements ViewBinding {
    /**
     * This is an alias of the root, since bind passes the same LinearLayout for rootView and
     * container.
     */
    public final LinearLayout container;
    public final ImageView imageView;
    private final LinearLayout rootView;
    public final TextView tvDurations;
    public final TextView tvLocation;
    public final TextView tvTitle;

    public static CommercePackageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent calls addView on viewGroup, so viewGroup must not be null in that
     * case.
     */
    public static CommercePackageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.commerce_package_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private CommercePackageItemBinding(LinearLayout rootView, LinearLayout container, ImageView imageView, TextView tvDurations, TextView tvLocation, TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.tvDurations = tvDurations;
        this.tvLocation = tvLocation;
        this.tvTitle = tvTitle;
    }

    public static CommercePackageItemBinding bind(View view) {
        // The root is cast up front, so a root that is not a LinearLayout throws
        // ClassCastException before any child is checked.
        LinearLayout linearLayout = (LinearLayout) view;
        // The lookup order is imageView, tvDurations, tvLocation, tvTitle, and id tracks the
        // current lookup. A layout missing both tvLocation and tvTitle therefore reports
        // tvLocation.
        int id = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tvDurations;
            TextView durationsView = (TextView) ViewBindings.findChildViewById(view, id);
            if (durationsView != null) {
                id = R.id.tvLocation;
                TextView locationView = (TextView) ViewBindings.findChildViewById(view, id);
                if (locationView != null) {
                    id = R.id.tvTitle;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        return new CommercePackageItemBinding(linearLayout, linearLayout, imageView, durationsView, locationView, titleView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
