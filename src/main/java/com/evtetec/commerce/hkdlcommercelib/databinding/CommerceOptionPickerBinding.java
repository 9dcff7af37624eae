/*
 * Binds the option picker layout: a LinearLayout root holding a title TextView, an
 * ImageStyleTextLayout subtitle, a RecyclerView and an emptyOptionsLabel TextView. inflate creates
 * it from R.layout.commerce_option_picker and hands it to bind. bind requires all four children
 * and otherwise throws a NullPointerException naming the first missing id.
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
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayout;

public final class CommerceOptionPickerBinding implements ViewBinding {
    /**
     * Not a separate child: bind sets this to the root LinearLayout itself.
     */
    public final LinearLayout container;
    public final TextView emptyOptionsLabel;
    public final RecyclerView recyclerView;
    private final LinearLayout rootView;
    public final ImageStyleTextLayout subtitle;
    public final TextView title;

    public static CommerceOptionPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the view is added via addView, which needs a non-null
     * viewGroup. When it is false, attaching is left to the caller.
     */
    public static CommerceOptionPickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.commerce_option_picker, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private CommerceOptionPickerBinding(LinearLayout rootView, LinearLayout container, TextView emptyOptionsLabel, RecyclerView recyclerView, ImageStyleTextLayout subtitle, TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.emptyOptionsLabel = emptyOptionsLabel;
        this.recyclerView = recyclerView;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static CommerceOptionPickerBinding bind(View view) {
        // The root is cast before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException before the missing-view checks run.
        LinearLayout linearLayout = (LinearLayout) view;
        // Lookups run in the order emptyOptionsLabel, recyclerView, subtitle, title, with id
        // updated before each one so the throw below names the first missing view. For instance, a
        // layout lacking only title fails after three successful lookups, with title's resource
        // name in the message.
        int id = R.id.emptyOptionsLabel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.subtitle;
                ImageStyleTextLayout imageStyleTextLayout = (ImageStyleTextLayout) ViewBindings.findChildViewById(view, id);
                if (imageStyleTextLayout != null) {
                    id = R.id.title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        return new CommerceOptionPickerBinding(linearLayout, linearLayout, textView, recyclerView, imageStyleTextLayout, titleView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
