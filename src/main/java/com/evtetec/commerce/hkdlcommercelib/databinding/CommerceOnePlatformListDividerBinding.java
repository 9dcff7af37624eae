/*
 * Wraps the divider layout, whose root is a LinearLayout and which has no child views looked up,
 * so a binding holds only that root. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or call bind on a view they already have.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceOnePlatformListDividerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public static CommerceOnePlatformListDividerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater with attach false, so it only shapes the root's layout
     * parameters. Attaching happens through addView when z is true, and z true with a null
     * viewGroup throws NullPointerException there.
     */
    public static CommerceOnePlatformListDividerBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        View inflate = inflater.inflate(R.layout.commerce_one_platform_list_divider, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private CommerceOnePlatformListDividerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static CommerceOnePlatformListDividerBinding bind(View view) {
        if (view != null) {
            return new CommerceOnePlatformListDividerBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
