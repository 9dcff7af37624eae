/*
 * Binds the palette item layout, whose root LinearLayout is itself the colorVariantsContainer, so
 * no child lookup is needed. inflate builds the layout and hands its root to bind; getRoot and
 * colorVariantsContainer then return the same view.
 */
package com.evtetec.wdpro.ma.support.colorpicker.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.wdpro.ma.support.colorpicker.R;

public final class MaColorPaletteItemViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout colorVariantsContainer;
    @NonNull
    private final LinearLayout rootView;

    private MaColorPaletteItemViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout colorVariantsContainer) {
        this.rootView = rootView;
        this.colorVariantsContainer = colorVariantsContainer;
    }

    @NonNull
    public static MaColorPaletteItemViewBinding bind(@NonNull View view) {
        if (view != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            // The same LinearLayout fills both fields; a root of any other type throws
            // ClassCastException here.
            return new MaColorPaletteItemViewBinding(linearLayout, linearLayout);
        }
        // Only a null view reaches this line, which reports the root as missing.
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static MaColorPaletteItemViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MaColorPaletteItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here, and addView attaches to it when
        // attachToParent is true.
        View view = layoutInflater.inflate(R.layout.ma_color_palette_item_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
