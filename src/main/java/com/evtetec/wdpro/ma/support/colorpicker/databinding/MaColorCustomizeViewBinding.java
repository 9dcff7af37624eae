/*
 * Wraps the color customize layout so callers reach its six child views through typed fields
 * instead of repeated lookups. Callers either inflate the layout through inflate, which always
 * ends in bind, or pass an existing root to bind directly. bind resolves every required child by
 * id and throws with a message naming the first one it cannot find. The root must be a
 * ConstraintLayout, and getRoot returns it.
 */
package com.evtetec.wdpro.ma.support.colorpicker.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.evtetec.wdpro.ma.support.colorpicker.R;
import com.evtetec.wdpro.ma.support.colorpicker.view.MAColorPickerView;

public final class MaColorCustomizeViewBinding implements ViewBinding {
    @NonNull
    public final TextView colorPickerUsageDescriptionView;
    @NonNull
    public final MAColorPickerView colorPickerView;
    @NonNull
    public final TextView colorTitle;
    @NonNull
    public final TextView colorValue;
    @NonNull
    public final Button customizeDoneButton;
    @NonNull
    public final Group expandedViewsGroup;
    @NonNull
    private final ConstraintLayout rootView;

    private MaColorCustomizeViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView colorPickerUsageDescriptionView, @NonNull MAColorPickerView colorPickerView, @NonNull TextView colorTitle, @NonNull TextView colorValue, @NonNull Button customizeDoneButton, @NonNull Group expandedViewsGroup) {
        this.rootView = rootView;
        this.colorPickerUsageDescriptionView = colorPickerUsageDescriptionView;
        this.colorPickerView = colorPickerView;
        this.colorTitle = colorTitle;
        this.colorValue = colorValue;
        this.customizeDoneButton = customizeDoneButton;
        this.expandedViewsGroup = expandedViewsGroup;
    }

    @NonNull
    public static MaColorCustomizeViewBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // missing view's id for the exception message below.
        int id = R.id.colorPickerUsageDescriptionView;
        TextView usageDescriptionView = (TextView) ViewBindings.findChildViewById(view, id);
        if (usageDescriptionView != null) {
            id = R.id.colorPickerView;
            MAColorPickerView colorPickerView = (MAColorPickerView) ViewBindings.findChildViewById(view, id);
            if (colorPickerView != null) {
                id = R.id.colorTitle;
                TextView colorTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (colorTitle != null) {
                    id = R.id.colorValue;
                    TextView colorValue = (TextView) ViewBindings.findChildViewById(view, id);
                    if (colorValue != null) {
                        id = R.id.customizeDoneButton;
                        Button button = (Button) ViewBindings.findChildViewById(view, id);
                        if (button != null) {
                            id = R.id.expandedViewsGroup;
                            Group group = (Group) ViewBindings.findChildViewById(view, id);
                            if (group != null) {
                                // Reached only when all six lookups succeed; the cast throws
                                // ClassCastException if the root is not a ConstraintLayout.
                                return new MaColorCustomizeViewBinding((ConstraintLayout) view, usageDescriptionView, colorPickerView, colorTitle, colorValue, button, group);
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here. For example, if colorTitle is absent, the first
        // two lookups succeed, id is left at R.id.colorTitle, the message names that resource, and
        // the later views are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static MaColorCustomizeViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MaColorCustomizeViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, so it uses the parent only for layout params.
        // addView then attaches the view when asked, and the inflated root, not the parent, is
        // what reaches bind.
        View view = layoutInflater.inflate(R.layout.ma_color_customize_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
