/*
 * Binds the eight child views of the product information summary item layout, whose root is a
 * LinearLayout, to final fields. Callers inflate through either inflate overload or call bind on
 * an existing root. Both paths end in bind, which looks up each child by id and builds the
 * instance only when all are present; otherwise it throws a NullPointerException that names the
 * first missing id.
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
import androidx.cardview.widget.CardView;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceProductInformationSummaryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView header;

    @NonNull
    public final CardView imageContainer;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView informationContent;

    @NonNull
    public final TextView informationTitle;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Inflates without a parent, so the root's layout parameters from the XML are dropped.
     */
    public static CommerceProductInformationSummaryItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, a null parent fails at addView. Attachment happens before bind, so
     * a later missing-view error leaves the root already inside parent.
     */
    public static CommerceProductInformationSummaryItemBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.commerce_product_information_summary_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private CommerceProductInformationSummaryItemBinding(@NonNull LinearLayout rootView,
            @NonNull View divider, @NonNull TextView header, @NonNull CardView imageContainer,
            @NonNull ImageView imageView, @NonNull TextView informationContent,
            @NonNull TextView informationTitle, @NonNull TextView subtitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.divider = divider;
        this.header = header;
        this.imageContainer = imageContainer;
        this.imageView = imageView;
        this.informationContent = informationContent;
        this.informationTitle = informationTitle;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Uses the same labelled-block pattern as the detail binding: id tracks the current lookup so
     * the error can name it. For example, if divider through subtitle exist but title does not,
     * the message ends with the resource name for R.id.title.
     */
    public static CommerceProductInformationSummaryItemBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(view, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.imageContainer;
            CardView imageContainer = ViewBindings.findChildViewById(view, id);
            if (imageContainer == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.informationContent;
            TextView informationContent = ViewBindings.findChildViewById(view, id);
            if (informationContent == null) {
                break missingId;
            }
            id = R.id.informationTitle;
            TextView informationTitle = ViewBindings.findChildViewById(view, id);
            if (informationTitle == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            // view is cast to LinearLayout only after all eight lookups succeed, so a root of the
            // wrong type gives a ClassCastException here.
            return new CommerceProductInformationSummaryItemBinding((LinearLayout) view, divider, header,
                imageContainer, imageView, informationContent, informationTitle, subtitle, title);
        }
        // getResourceName turns the int id into a readable package:id/name string for the
        // exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
