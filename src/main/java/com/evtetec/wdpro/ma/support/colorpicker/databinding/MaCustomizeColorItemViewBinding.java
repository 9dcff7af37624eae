/*
 * Binds the customize color item layout, which holds a single MAColorCustomizeView under a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind, which looks up
 * the child by id and either returns the binding or throws, naming the missing id.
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

import com.evtetec.wdpro.ma.support.colorpicker.R;
import com.evtetec.wdpro.ma.support.colorpicker.view.MAColorCustomizeView;

public final class MaCustomizeColorItemViewBinding implements ViewBinding {
    @NonNull
    public final MAColorCustomizeView customizeColorView;
    @NonNull
    private final ConstraintLayout rootView;

    private MaCustomizeColorItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull MAColorCustomizeView customizeColorView) {
        this.rootView = rootView;
        this.customizeColorView = customizeColorView;
    }

    @NonNull
    public static MaCustomizeColorItemViewBinding bind(@NonNull View view) {
        // The lookup searches below the given root. A null result skips the constructor and
        // reaches the exception, and a root that is not a ConstraintLayout fails the cast.
        int id = R.id.customizeColorView;
        MAColorCustomizeView customizeColorView = (MAColorCustomizeView) ViewBindings.findChildViewById(view, id);
        if (customizeColorView != null) {
            return new MaCustomizeColorItemViewBinding((ConstraintLayout) view, customizeColorView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static MaCustomizeColorItemViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MaCustomizeColorItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false the view is returned unattached, and the caller remains
        // responsible for adding it to a parent.
        View view = layoutInflater.inflate(R.layout.ma_customize_color_item_view, viewGroup, false);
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
