/*
 * Binds a popup submenu layout rooted at a LinearLayout and exposes sixteen looked-up children
 * plus the root through public final fields. Callers get confirm, date-picking, party, loader and
 * content views without further searching. The constructor is private, so in this code bind is the
 * only way to build an instance. bind checks each child in a fixed order and stops at the first
 * absent one, turning its ID into the exception message. The root fills two fields, rootView and
 * popupSubmenuContainer, which refer to the same object.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;

import com.airbnb.lottie.LottieAnimationView;

public final class PopupSubmenuBinding implements ViewBinding {

    /**
     * Same object as popupSubmenuContainer. getRoot returns it, which is the view passed to bind.
     */
    private final LinearLayout rootView;

    public final ConstraintLayout confirmContainer;

    public final TextView confirmTitleTextView;

    public final RecyclerView expeditedAccessContent;

    public final RecyclerView geniePlusFeaturesContent;

    /**
     * Typed as a plain View, so any widget type under the hr ID is accepted.
     */
    public final View hr;

    public final LottieAnimationView loaderAnimationView;

    public final TextView loaderText;

    public final LinearLayout lyContainer;

    public final RecyclerView partyContainer;

    public final ConstraintLayout pickDateContainer;

    public final TextView popupDialogActivitySubtitle;

    public final TextView popupDialogActivityTitle;

    /**
     * Not found by ID: bind assigns the root view itself here, so this field aliases rootView.
     */
    public final LinearLayout popupSubmenuContainer;

    /**
     * Declared as a LinearLayout. The view under spinner_animation_view must be a LinearLayout or
     * a subclass, or the generic assignment in bind throws ClassCastException.
     */
    public final LinearLayout spinnerAnimationView;

    public final RecyclerView submenuContent;

    public final Button submenuPrimaryCta;

    public final TextView submessageContent;

    /**
     * Arguments must follow the field order exactly. Several share a type, so swapping two
     * TextViews or two RecyclerViews would still compile but bind the wrong views.
     */
    private PopupSubmenuBinding(
            LinearLayout rootView,
            ConstraintLayout confirmContainer,
            TextView confirmTitleTextView,
            RecyclerView expeditedAccessContent,
            RecyclerView geniePlusFeaturesContent,
            View hr,
            LottieAnimationView loaderAnimationView,
            TextView loaderText,
            LinearLayout lyContainer,
            RecyclerView partyContainer,
            ConstraintLayout pickDateContainer,
            TextView popupDialogActivitySubtitle,
            TextView popupDialogActivityTitle,
            LinearLayout popupSubmenuContainer,
            LinearLayout spinnerAnimationView,
            RecyclerView submenuContent,
            Button submenuPrimaryCta,
            TextView submessageContent) {
        this.rootView = rootView;
        this.confirmContainer = confirmContainer;
        this.confirmTitleTextView = confirmTitleTextView;
        this.expeditedAccessContent = expeditedAccessContent;
        this.geniePlusFeaturesContent = geniePlusFeaturesContent;
        this.hr = hr;
        this.loaderAnimationView = loaderAnimationView;
        this.loaderText = loaderText;
        this.lyContainer = lyContainer;
        this.partyContainer = partyContainer;
        this.pickDateContainer = pickDateContainer;
        this.popupDialogActivitySubtitle = popupDialogActivitySubtitle;
        this.popupDialogActivityTitle = popupDialogActivityTitle;
        this.popupSubmenuContainer = popupSubmenuContainer;
        this.spinnerAnimationView = spinnerAnimationView;
        this.submenuContent = submenuContent;
        this.submenuPrimaryCta = submenuPrimaryCta;
        this.submessageContent = submessageContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * view must be the inflated LinearLayout root, and every looked-up child is required. A
     * successful return therefore never holds a null field, and any absence ends in the exception
     * below instead.
     */
    public static PopupSubmenuBinding bind(View view) {
        // Looks up each required child in turn; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // The order of these lookups decides which ID is reported when several are absent. If
            // both confirm_container and hr are missing, the message names confirm_container,
            // because the method stops at the first failure.
            id = IdResources.confirm_container;
            ConstraintLayout confirmContainer = ViewBindings.findChildViewById(view, id);
            if (confirmContainer == null) {
                break missingId;
            }

            id = IdResources.confirm_title_text_view;
            TextView confirmTitleTextView = ViewBindings.findChildViewById(view, id);
            if (confirmTitleTextView == null) {
                break missingId;
            }

            id = IdResources.expedited_access_content;
            RecyclerView expeditedAccessContent = ViewBindings.findChildViewById(view, id);
            if (expeditedAccessContent == null) {
                break missingId;
            }

            id = IdResources.genie_plus_features_content;
            RecyclerView geniePlusFeaturesContent = ViewBindings.findChildViewById(view, id);
            if (geniePlusFeaturesContent == null) {
                break missingId;
            }

            id = IdResources.hr;
            View hr = ViewBindings.findChildViewById(view, id);
            if (hr == null) {
                break missingId;
            }

            id = IdResources.loader_animation_view;
            LottieAnimationView loaderAnimationView = ViewBindings.findChildViewById(view, id);
            if (loaderAnimationView == null) {
                break missingId;
            }

            id = IdResources.loader_text;
            TextView loaderText = ViewBindings.findChildViewById(view, id);
            if (loaderText == null) {
                break missingId;
            }

            id = IdResources.ly_container;
            LinearLayout lyContainer = ViewBindings.findChildViewById(view, id);
            if (lyContainer == null) {
                break missingId;
            }

            id = IdResources.party_container;
            RecyclerView partyContainer = ViewBindings.findChildViewById(view, id);
            if (partyContainer == null) {
                break missingId;
            }

            id = IdResources.pick_date_container;
            ConstraintLayout pickDateContainer = ViewBindings.findChildViewById(view, id);
            if (pickDateContainer == null) {
                break missingId;
            }

            id = IdResources.popup_dialog_activity_subtitle;
            TextView popupDialogActivitySubtitle = ViewBindings.findChildViewById(view, id);
            if (popupDialogActivitySubtitle == null) {
                break missingId;
            }

            id = IdResources.popup_dialog_activity_title;
            TextView popupDialogActivityTitle = ViewBindings.findChildViewById(view, id);
            if (popupDialogActivityTitle == null) {
                break missingId;
            }

            // No lookup or null check here, and id keeps its previous value, so this step can
            // never send control to the missing-ID path.
            LinearLayout popupSubmenuContainer = (LinearLayout) view;

            id = IdResources.spinner_animation_view;
            LinearLayout spinnerAnimationView = ViewBindings.findChildViewById(view, id);
            if (spinnerAnimationView == null) {
                break missingId;
            }

            id = IdResources.submenu_content;
            RecyclerView submenuContent = ViewBindings.findChildViewById(view, id);
            if (submenuContent == null) {
                break missingId;
            }

            id = IdResources.submenu_primary_cta;
            Button submenuPrimaryCta = ViewBindings.findChildViewById(view, id);
            if (submenuPrimaryCta == null) {
                break missingId;
            }

            id = IdResources.submessage_content;
            TextView submessageContent = ViewBindings.findChildViewById(view, id);
            if (submessageContent == null) {
                break missingId;
            }

            // view is cast again here, which makes rootView and popupSubmenuContainer the same
            // object. If the root is not a LinearLayout, the ClassCastException appears only after
            // all sixteen lookups have passed.
            return new PopupSubmenuBinding((LinearLayout) view, confirmContainer, confirmTitleTextView,
                    expeditedAccessContent, geniePlusFeaturesContent, hr, loaderAnimationView,
                    loaderText, lyContainer, partyContainer, pickDateContainer, popupDialogActivitySubtitle,
                    popupDialogActivityTitle, popupSubmenuContainer, spinnerAnimationView, submenuContent,
                    submenuPrimaryCta, submessageContent);
        }
        // id holds the ID of the lookup that failed. For example, if only submessage_content is
        // missing, every earlier check passes and id still equals IdResources.submessage_content
        // when control leaves the labelled block.
        String missingId = view.getResources().getResourceName(id);
        // A missing child surfaces as this NullPointerException with the resource name attached.
        // No binding is returned, so callers never see a partly filled object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
