/*
 * Gives typed access to the color picker layout's RecyclerView and vertical seek bar. bind looks
 * up both children under the given root, recycler first, and builds the binding only if both
 * exist. The inflate overloads inflate the layout and then delegate to bind, so both paths share
 * the same checks.
 */
package com.evtetec.wdpro.ma.support.colorpicker.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.ma.support.colorpicker.R;
import com.evtetec.wdpro.ma.support.colorpicker.view.verticalseekbar.MAVerticalSeekbar;

public final class MaColorPickerBinding implements ViewBinding {
    @NonNull
    public final RecyclerView colorPickerRecyclerView;
    @NonNull
    public final MAVerticalSeekbar colorPickerSlider;
    @NonNull
    private final ConstraintLayout rootView;

    private MaColorPickerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView colorPickerRecyclerView, @NonNull MAVerticalSeekbar colorPickerSlider) {
        this.rootView = rootView;
        this.colorPickerRecyclerView = colorPickerRecyclerView;
        this.colorPickerSlider = colorPickerSlider;
    }

    @NonNull
    public static MaColorPickerBinding bind(@NonNull View view) {
        // id always holds the id most recently searched, so it names whichever child was missing
        // when the code falls through to the throw.
        int id = R.id.colorPickerRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.colorPickerSlider;
            MAVerticalSeekbar seekbar = (MAVerticalSeekbar) ViewBindings.findChildViewById(view, id);
            if (seekbar != null) {
                return new MaColorPickerBinding((ConstraintLayout) view, recyclerView, seekbar);
            }
        }
        // For example, if the recycler view is found but colorPickerSlider is not, id is
        // R.id.colorPickerSlider and the message names it. If the recycler is missing, the slider
        // is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static MaColorPickerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MaColorPickerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is left to addView below, so bind always receives the inflated root.
        View view = layoutInflater.inflate(R.layout.ma_color_picker, viewGroup, false);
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
