/*
 * Inflates the tab section layout and binds its two views into fields: a HorizontalScrollView root
 * and the LinearLayout with id tab_scroll_content_view inside it. sectionScrollView and rootView
 * hold the same object. Both inflate overloads hand the inflated root to bind, which throws if the
 * content view is absent.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.evtetec.commerce.hkdlcommercelib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommerceOnePlatformListTabSectionBinding implements ViewBinding {
    private final HorizontalScrollView rootView;
    public final HorizontalScrollView sectionScrollView;
    public final LinearLayout tabScrollContentView;

    public static CommerceOnePlatformListTabSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The view is inflated unattached and
     * then added with addView, so bind gets the scroll view itself.
     */
    public static CommerceOnePlatformListTabSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.commerce_one_platform_list_tab_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // m8.a_2
    public HorizontalScrollView getRoot() {
        return this.rootView;
    }

    private CommerceOnePlatformListTabSectionBinding(HorizontalScrollView rootView, HorizontalScrollView sectionScrollView, LinearLayout tabScrollContentView) {
        this.rootView = rootView;
        this.sectionScrollView = sectionScrollView;
        this.tabScrollContentView = tabScrollContentView;
    }

    public static CommerceOnePlatformListTabSectionBinding bind(View rootView) {
        // The root is cast before any lookup, so a root of another type fails with
        // ClassCastException even when the child exists.
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) rootView;
        int id2 = R.id.tab_scroll_content_view;
        LinearLayout tabScrollContentView = (LinearLayout) ViewBindings.findChildViewById(rootView, id2);
        if (tabScrollContentView != null) {
            return new CommerceOnePlatformListTabSectionBinding(horizontalScrollView, horizontalScrollView, tabScrollContentView);
        }
        // Reached only when the LinearLayout is missing, and the message carries its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
