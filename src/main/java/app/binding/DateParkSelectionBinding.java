/*
 * Collects fourteen public view references from a date-and-park selection layout rooted at a
 * ConstraintLayout. These cover the continue button and its container, the scroll and card
 * containers, a fragment container for the date selector, and title and detail texts for date and
 * park. bind looks up thirteen children by id in a fixed sequence, setting id before each lookup
 * so that, on the first null, the labeled block is left and a NullPointerException names that
 * resource. dateAndParkContainer is not looked up; it is the root itself. The constructor is
 * private, so bind is the only way to get an instance here.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;

public final class DateParkSelectionBinding implements ViewBinding {

    /**
     * Returned by getRoot. dateAndParkContainer refers to the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final ConstraintLayout continueButtonContainer;

    /**
     * Typed as a plain View, so bind accepts a view of any class under this id.
     */
    @NonNull
    public final View continueButtonContainerElevationGradient;

    /**
     * Alias of rootView rather than a separate child view.
     */
    @NonNull
    public final ConstraintLayout dateAndParkContainer;

    @NonNull
    public final ConstraintLayout dateParkContent;

    @NonNull
    public final ScrollView dateParkScrollview;

    @NonNull
    public final ConstraintLayout dateParkScrollviewContainer;

    @NonNull
    public final CardView dateParkSelectorCardview;

    @NonNull
    public final ConstraintLayout dateSegment;

    /**
     * Only the container is bound; whatever fragment it hosts is not reached through this binding.
     */
    @NonNull
    public final FragmentContainerView dateSelector;

    @NonNull
    public final TextView selectDateDetails;

    @NonNull
    public final TextView selectDateTitle;

    @NonNull
    public final TextView selectParkDetails;

    @NonNull
    public final TextView selectParkTitle;

    /**
     * The argument order must match the call in bind. Five parameters are ConstraintLayout and
     * four are TextView, so a swap would still compile but wire the wrong views.
     */
    private DateParkSelectionBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull Button continueButton,
                                    @NonNull ConstraintLayout continueButtonContainer,
                                    @NonNull View continueButtonContainerElevationGradient,
                                    @NonNull ConstraintLayout dateAndParkContainer,
                                    @NonNull ConstraintLayout dateParkContent,
                                    @NonNull ScrollView dateParkScrollview,
                                    @NonNull ConstraintLayout dateParkScrollviewContainer,
                                    @NonNull CardView dateParkSelectorCardview,
                                    @NonNull ConstraintLayout dateSegment,
                                    @NonNull FragmentContainerView dateSelector,
                                    @NonNull TextView selectDateDetails,
                                    @NonNull TextView selectDateTitle,
                                    @NonNull TextView selectParkDetails,
                                    @NonNull TextView selectParkTitle) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.continueButtonContainer = continueButtonContainer;
        this.continueButtonContainerElevationGradient = continueButtonContainerElevationGradient;
        this.dateAndParkContainer = dateAndParkContainer;
        this.dateParkContent = dateParkContent;
        this.dateParkScrollview = dateParkScrollview;
        this.dateParkScrollviewContainer = dateParkScrollviewContainer;
        this.dateParkSelectorCardview = dateParkSelectorCardview;
        this.dateSegment = dateSegment;
        this.dateSelector = dateSelector;
        this.selectDateDetails = selectDateDetails;
        this.selectDateTitle = selectDateTitle;
        this.selectParkDetails = selectParkDetails;
        this.selectParkTitle = selectParkTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Fails fast: no binding is returned unless all thirteen looked-up views exist and the root is
     * a ConstraintLayout.
     */
    @NonNull
    public static DateParkSelectionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = IdResources.continue_button;
            // findChildViewById is generic, so the declared type of the variable drives a cast at
            // this assignment. A view of the wrong class under this id throws ClassCastException
            // here instead of taking the missing-view path.
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = IdResources.continue_button_container;
            ConstraintLayout continueButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (continueButtonContainer == null) {
                break missingId;
            }

            id = IdResources.continue_button_container_elevation_gradient;
            View continueButtonContainerElevationGradient = ViewBindings.findChildViewById(rootView, id);
            if (continueButtonContainerElevationGradient == null) {
                break missingId;
            }

            // This cast runs between lookups. A root of the wrong type is reported as
            // ClassCastException only if continue_button, its container and the gradient view were
            // all found first, and before any of the later lookups run.
            ConstraintLayout dateAndParkContainer = (ConstraintLayout) rootView;

            id = IdResources.date_park_content;
            ConstraintLayout dateParkContent = ViewBindings.findChildViewById(rootView, id);
            if (dateParkContent == null) {
                break missingId;
            }

            id = IdResources.date_park_scrollview;
            ScrollView dateParkScrollview = ViewBindings.findChildViewById(rootView, id);
            if (dateParkScrollview == null) {
                break missingId;
            }

            id = IdResources.date_park_scrollview_container;
            ConstraintLayout dateParkScrollviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (dateParkScrollviewContainer == null) {
                break missingId;
            }

            id = IdResources.date_park_selector_cardview;
            CardView dateParkSelectorCardview = ViewBindings.findChildViewById(rootView, id);
            if (dateParkSelectorCardview == null) {
                break missingId;
            }

            id = IdResources.dateSegment;
            ConstraintLayout dateSegment = ViewBindings.findChildViewById(rootView, id);
            if (dateSegment == null) {
                break missingId;
            }

            id = IdResources.dateSelector;
            FragmentContainerView dateSelector = ViewBindings.findChildViewById(rootView, id);
            if (dateSelector == null) {
                break missingId;
            }

            id = IdResources.selectDateDetails;
            TextView selectDateDetails = ViewBindings.findChildViewById(rootView, id);
            if (selectDateDetails == null) {
                break missingId;
            }

            id = IdResources.selectDateTitle;
            TextView selectDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (selectDateTitle == null) {
                break missingId;
            }

            id = IdResources.selectParkDetails;
            TextView selectParkDetails = ViewBindings.findChildViewById(rootView, id);
            if (selectParkDetails == null) {
                break missingId;
            }

            id = IdResources.selectParkTitle;
            TextView selectParkTitle = ViewBindings.findChildViewById(rootView, id);
            if (selectParkTitle == null) {
                break missingId;
            }

            return new DateParkSelectionBinding((ConstraintLayout) rootView, continueButton,
                    continueButtonContainer, continueButtonContainerElevationGradient,
                    dateAndParkContainer, dateParkContent, dateParkScrollview,
                    dateParkScrollviewContainer, dateParkSelectorCardview, dateSegment,
                    dateSelector, selectDateDetails, selectDateTitle, selectParkDetails,
                    selectParkTitle);
        }
        // Reached only through a break, so id holds the constant set just before the failed
        // lookup. For example, if date_park_scrollview is absent, the message names
        // date_park_scrollview even though date_park_content succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
