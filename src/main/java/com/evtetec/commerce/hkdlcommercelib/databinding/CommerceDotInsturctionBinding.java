/*
 * Gives typed access to the commerce_dot_insturction layout: a LinearLayout root with a TextView
 * tvDescription. Both inflate overloads build the view tree and hand its root to bind, which finds
 * the child by id and returns the binding or throws naming the missing id.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceDotInsturctionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvDescription;

    private CommerceDotInsturctionBinding(LinearLayout rootView, TextView tvDescription) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CommerceDotInsturctionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommerceDotInsturctionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is never attached here, so parent only supplies layout parameters and bind
        // always gets the inflated root; parent must be non-null when attachToParent is true,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.commerce_dot_insturction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommerceDotInsturctionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvDescription;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            // The cast needs the given root to be a LinearLayout.
            return new CommerceDotInsturctionBinding((LinearLayout) rootView, tvDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
