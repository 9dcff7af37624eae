/*
 * Binds the mmdp_quick_tips_title_item layout, whose root is a single TextView that is also the
 * only bound view. inflate creates the view, optionally attaches it to the parent, and passes it
 * to bind. bind wraps the view without any ID lookups.
 */
package com.evtetec.wdpro.mmdp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.mmdp.R;

import java.util.Objects;

public final class MmdpQuickTipsTitleItemBinding implements ViewBinding {

    private final TextView rootView;
    /**
     * Same TextView as rootView, because the layout's root is the title itself.
     */
    public final TextView itemTitle;

    public static MmdpQuickTipsTitleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MmdpQuickTipsTitleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, since addView is called on it
        // otherwise.
        View root = inflater.inflate(R.layout.mmdp_quick_tips_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    private MmdpQuickTipsTitleItemBinding(TextView rootView, TextView itemTitle) {
        this.rootView = rootView;
        this.itemTitle = itemTitle;
    }

    public static MmdpQuickTipsTitleItemBinding bind(View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView". A root
        // that is not a TextView fails at the cast below.
        Objects.requireNonNull(rootView, "rootView");
        TextView textView = (TextView) rootView;
        return new MmdpQuickTipsTitleItemBinding(textView, textView);
    }
}
