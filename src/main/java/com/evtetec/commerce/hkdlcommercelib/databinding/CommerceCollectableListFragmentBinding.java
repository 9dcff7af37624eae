/*
 * Holds typed references to the list fragment's root LinearLayout, its RecyclerView and its
 * toolbar. inflate builds the layout and hands it to bind, which looks up each child by id and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.hkdlcore.views.components.HKDLToolbar;

public final class CommerceCollectableListFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final HKDLToolbar toolBar;

    @NonNull
    public static CommerceCollectableListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommerceCollectableListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets inflation use the parent's layout params, and
        // attachment is done explicitly below; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.commerce_collectable_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private CommerceCollectableListFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
                                                   @NonNull HKDLToolbar toolBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommerceCollectableListFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a view is absent and the block is left, id still
        // names that view for the error message.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolBar;
            HKDLToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new CommerceCollectableListFragmentBinding((LinearLayout) rootView, recyclerView, toolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
