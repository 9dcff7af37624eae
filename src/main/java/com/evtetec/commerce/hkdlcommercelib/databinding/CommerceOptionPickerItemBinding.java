/*
 * Binds the option picker item layout: a ConstraintLayout root with a container LinearLayout, an
 * image, a name text, an optionButton TextView and a tick image. inflate builds it from
 * R.layout.commerce_option_picker_item and feeds it to bind, which resolves all five children
 * before building the binding.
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

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceOptionPickerItemBinding implements ViewBinding {
    /**
     * Unlike the picker layout's container, this is a distinct child found by R.id.container, not
     * the root.
     */
    public final LinearLayout container;
    public final ImageView image;
    public final TextView name;
    public final TextView optionButton;
    private final ConstraintLayout rootView;
    public final ImageView tick;

    public static CommerceOptionPickerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null for addView. The parent is always
     * passed to the inflater with attach false.
     */
    public static CommerceOptionPickerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.commerce_option_picker_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CommerceOptionPickerItemBinding(ConstraintLayout rootView, LinearLayout container, ImageView image, TextView name, TextView optionButton, ImageView tick) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.name = name;
        this.optionButton = optionButton;
        this.tick = tick;
    }

    /**
     * Nested checks run container, image, name, optionButton, tick, and id is reassigned before
     * each lookup. So if image and tick are both absent, the message names image, because the
     * chain stops there.
     */
    public static CommerceOptionPickerItemBinding bind(View view) {
        int id = R.id.container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.name;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.optionButton;
                    TextView optionButtonView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (optionButtonView != null) {
                        id = R.id.tick;
                        ImageView tickView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (tickView != null) {
                            // The root is cast to ConstraintLayout only once every child is found,
                            // so a mismatched root type surfaces as ClassCastException instead of
                            // the missing-view message.
                            return new CommerceOptionPickerItemBinding((ConstraintLayout) view, linearLayout, imageView, textView, optionButtonView, tickView);
                        }
                    }
                }
            }
        }
        // Only reached on a null lookup. getResourceName maps the recorded id to its full resource
        // name for the exception text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
