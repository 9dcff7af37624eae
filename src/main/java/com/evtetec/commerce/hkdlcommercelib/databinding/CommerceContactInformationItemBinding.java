/*
 * Wraps the contact-information item layout, whose root is itself the only exposed container. bind
 * makes no child lookups: it checks the root for null and exposes it twice, as the root and as
 * viewContainer.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.commerce.hkdlcommercelib.R;

public final class CommerceContactInformationItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout viewContainer;

    @NonNull
    public static CommerceContactInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommerceContactInformationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.commerce_contact_information_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private CommerceContactInformationItemBinding(@NonNull LinearLayout rootView,
                                                  @NonNull LinearLayout viewContainer) {
        this.rootView = rootView;
        this.viewContainer = viewContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommerceContactInformationItemBinding bind(@NonNull View rootView) {
        // An explicit check is needed because casting null would not fail, so without it a null
        // root would slip through; the message is the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // viewContainer and rootView are the same object, so children added to one appear in the
        // other; a root that is not a LinearLayout throws ClassCastException.
        LinearLayout viewContainer = (LinearLayout) rootView;

        return new CommerceContactInformationItemBinding((LinearLayout) rootView, viewContainer);
    }
}
