/*
 * Gives typed access to the seven child views of a sign-in dialog layout whose root is a CardView:
 * a cross button and its ConstraintLayout container, two text views, a logo image and two
 * HyperionButtons. Creation goes through inflate and then bind. bind resolves the children in a
 * fixed order and either returns a binding with every field non-null or throws a
 * NullPointerException naming the first id it could not find. The binding holds no state beyond
 * these final references.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.commerce.hkdlcommercelib.R;
import com.evtetec.wdpro.support.views.HyperionButton;

public final class CommerceCollectableSignInDialogFragmentBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView crossButton;

    @NonNull
    public final ConstraintLayout crossButtonLayout;

    @NonNull
    public final TextView descTextView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final HyperionButton playButton;

    @NonNull
    public final HyperionButton skipButton;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public static CommerceCollectableSignInDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommerceCollectableSignInDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand only when asked, so a null parent is
        // allowed only with attachToParent false.
        View root = inflater.inflate(R.layout.commerce_collectable_sign_in_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private so that instances come only from bind, which checks every argument first.
     */
    private CommerceCollectableSignInDialogFragmentBinding(@NonNull CardView rootView, @NonNull ImageView crossButton,
                                                           @NonNull ConstraintLayout crossButtonLayout,
                                                           @NonNull TextView descTextView, @NonNull ImageView logoImage,
                                                           @NonNull HyperionButton playButton,
                                                           @NonNull HyperionButton skipButton,
                                                           @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.crossButton = crossButton;
        this.crossButtonLayout = crossButtonLayout;
        this.descTextView = descTextView;
        this.logoImage = logoImage;
        this.playButton = playButton;
        this.skipButton = skipButton;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CommerceCollectableSignInDialogFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in alphabetical id order and stop at the first miss; for example, if both
        // descTextView and skipButton are absent, the message names descTextView.
        missingId: {
            id = R.id.crossButton;
            ImageView crossButton = ViewBindings.findChildViewById(rootView, id);
            if (crossButton == null) {
                break missingId;
            }

            // crossButtonLayout is searched for under the root, not under crossButton, so its
            // depth in the hierarchy does not matter to bind.
            id = R.id.crossButtonLayout;
            ConstraintLayout crossButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (crossButtonLayout == null) {
                break missingId;
            }

            id = R.id.descTextView;
            TextView descTextView = ViewBindings.findChildViewById(rootView, id);
            if (descTextView == null) {
                break missingId;
            }

            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.playButton;
            HyperionButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.skipButton;
            HyperionButton skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // rootView is cast to CardView, so binding any other root type throws
            // ClassCastException even when every child is found.
            return new CommerceCollectableSignInDialogFragmentBinding((CardView) rootView, crossButton,
                    crossButtonLayout, descTextView, logoImage, playButton, skipButton, titleTextView);
        }
        // getResourceName turns the numeric id into its full resource name for the message; this
        // line is reached only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
