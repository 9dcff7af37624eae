/*
 * Gives typed access to the commerce_icon_insturction layout: a LinearLayout root holding an
 * ImageView imgIcon and TextViews tvContent and tvTitle. inflate builds the view tree and passes
 * its root to bind, which finds each child by id in turn, and the binding is only built once all
 * three are found.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceIconInsturctionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imgIcon;

    public final TextView tvContent;

    public final TextView tvTitle;

    private CommerceIconInsturctionBinding(LinearLayout rootView, ImageView imgIcon,
            TextView tvContent, TextView tvTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CommerceIconInsturctionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommerceIconInsturctionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached and adding by hand afterwards means bind always receives the
        // layout's own root; parent must be non-null when attachToParent is true, and otherwise
        // only supplies layout parameters.
        View root = inflater.inflate(R.layout.commerce_icon_insturction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommerceIconInsturctionBinding bind(View rootView) {
        int id;
        // Each lookup stores its id first, so a failed lookup breaks out with id naming that view:
        // if imgIcon and tvContent exist but tvTitle is missing, the exception names tvTitle.
        missingId: {
            id = R.id.imgIcon;
            ImageView imgIcon = rootView.findViewById(id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new CommerceIconInsturctionBinding((LinearLayout) rootView, imgIcon, tvContent,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
