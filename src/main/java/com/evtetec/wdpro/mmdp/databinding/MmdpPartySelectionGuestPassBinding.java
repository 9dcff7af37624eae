/*
 * Holds typed references to the views of the mmdp_party_selection_guest_pass layout, whose root is
 * a CardView. Both inflate overloads end in bind. bind looks up each child by ID in a fixed order
 * and builds the instance only when every lookup succeeds. Otherwise it throws an exception that
 * names the first ID it could not find. The root CardView fills both rootView and
 * mmdpGuestPassLayout.
 */
package com.evtetec.wdpro.mmdp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.wdpro.mmdp.R;

public final class MmdpPartySelectionGuestPassBinding implements ViewBinding {
    public final TextView changeThemeBtn;
    public final FrameLayout changeThemeContainer;
    public final ConstraintLayout guestActionsContainer;
    /**
     * Same object as rootView, because bind passes the root CardView for both parameters.
     */
    public final CardView mmdpGuestPassLayout;
    public final TextView passGuestName;
    public final ImageView passImage;

    private final CardView rootView;

    public static MmdpPartySelectionGuestPassBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static MmdpPartySelectionGuestPassBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so the parent only supplies layout params and addView
        // below does the attaching. parent must be non-null when attachToParent is true, or
        // addView throws.
        View root = inflater.inflate(R.layout.mmdp_party_selection_guest_pass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    private MmdpPartySelectionGuestPassBinding(CardView rootView, TextView changeThemeBtn, FrameLayout changeThemeContainer, ConstraintLayout guestActionsContainer, CardView mmdpGuestPassLayout, TextView passGuestName, ImageView passImage) {
        this.rootView = rootView;
        this.changeThemeBtn = changeThemeBtn;
        this.changeThemeContainer = changeThemeContainer;
        this.guestActionsContainer = guestActionsContainer;
        this.mmdpGuestPassLayout = mmdpGuestPassLayout;
        this.passGuestName = passGuestName;
        this.passImage = passImage;
    }

    public static MmdpPartySelectionGuestPassBinding bind(View rootView) {
        // id always holds the ID of the latest lookup, so when a lookup returns null the exception
        // below names that view. For example, if passGuestName is missing, id is
        // R.id.passGuestName at the throw.
        int id = R.id.changeThemeBtn;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.changeThemeContainer;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = R.id.guestActionsContainer;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (constraintLayout != null) {
                    // The root itself is cast rather than looked up. A root that is not a CardView
                    // throws ClassCastException instead of the missing-view error.
                    CardView cardView = (CardView) rootView;
                    id = R.id.passGuestName;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        id = R.id.passImage;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView != null) {
                            return new MmdpPartySelectionGuestPassBinding(cardView, textView, frameLayout, constraintLayout, cardView, textView2, imageView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
