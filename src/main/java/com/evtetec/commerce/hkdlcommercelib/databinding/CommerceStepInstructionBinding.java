/*
 * Gives typed access to the commerce_step_instruction layout: a LinearLayout root with an
 * ImageView imageView, a plain View loGap and TextViews tvInstruction and tvStep. inflate builds
 * the tree and passes the root to bind, which looks the four children up in that fixed order and
 * builds the binding only when all are found.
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

public final class CommerceStepInstructionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageView;

    public final View loGap;

    public final TextView tvInstruction;

    public final TextView tvStep;

    private CommerceStepInstructionBinding(LinearLayout rootView, ImageView imageView, View loGap,
            TextView tvInstruction, TextView tvStep) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.loGap = loGap;
        this.tvInstruction = tvInstruction;
        this.tvStep = tvStep;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CommerceStepInstructionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommerceStepInstructionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached and then calling addView keeps bind working on the inflated root;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.commerce_step_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommerceStepInstructionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.loGap;
            // loGap is looked up as a plain View, so any view type carrying this id is accepted.
            View loGap = rootView.findViewById(id);
            if (loGap == null) {
                break missingId;
            }

            id = R.id.tvInstruction;
            TextView tvInstruction = rootView.findViewById(id);
            if (tvInstruction == null) {
                break missingId;
            }

            id = R.id.tvStep;
            TextView tvStep = rootView.findViewById(id);
            if (tvStep == null) {
                break missingId;
            }

            return new CommerceStepInstructionBinding((LinearLayout) rootView, imageView, loGap,
                    tvInstruction, tvStep);
        }
        // id still holds the last id tried, which is the missing one; getResourceName turns it
        // into a readable package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
