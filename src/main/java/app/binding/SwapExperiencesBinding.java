/*
 * Binds a swap-experiences bottom-sheet layout rooted at a ConstraintLayout and exposes its
 * availability, failure, header, details, carousel and loader views as public final fields. bind
 * finds fifteen children by ID in a fixed order and takes the root itself for
 * swapExperiencesBottomSheet, so that field and rootView are one object. The first absent child
 * stops the search and is named in a NullPointerException. The private constructor only stores
 * what bind found.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;

import com.evtetec.wdpro.recommender.ui.widget.AlternateItineraryItemsCarousel;

public final class SwapExperiencesBinding implements ViewBinding {

    /**
     * Same object as swapExperiencesBottomSheet. getRoot hands back the view originally passed to
     * bind.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout checkAvailabilityContainer;

    public final ConstraintLayout failureContainer;

    public final TextView failureDetails;

    public final TextView failureHeader;

    public final LinearLayout failureHeaderContainer;

    public final Button goBackButton;

    /**
     * Kept as a plain View, so the layout may use any widget type under swap_experiences_bg.
     */
    public final View swapExperiencesBg;

    /**
     * Filled with the root view itself, not by an ID lookup, so it aliases rootView.
     */
    public final ConstraintLayout swapExperiencesBottomSheet;

    /**
     * The view under swap_experiences_carousel must be an AlternateItineraryItemsCarousel or a
     * subclass. Any other type makes the generic assignment in bind throw ClassCastException.
     */
    public final AlternateItineraryItemsCarousel swapExperiencesCarousel;

    public final TextView swapExperiencesCounter;

    public final TextView swapExperiencesDetails;

    public final LinearLayout swapExperiencesDetailsContainer;

    public final LinearLayout swapExperiencesHeaderContainer;

    public final TextView swapExperiencesHeaderTitle;

    /**
     * Declared as a FrameLayout. Anything placed under swap_loader in the layout must stay a
     * FrameLayout for bind to succeed.
     */
    public final FrameLayout swapLoader;

    public final Button tryAgainButton;

    /**
     * Argument order must match the field list. Several parameters share ConstraintLayout,
     * TextView, LinearLayout or Button types, so a reordering would compile and silently bind the
     * wrong views.
     */
    private SwapExperiencesBinding(
            ConstraintLayout rootView,
            ConstraintLayout checkAvailabilityContainer,
            ConstraintLayout failureContainer,
            TextView failureDetails,
            TextView failureHeader,
            LinearLayout failureHeaderContainer,
            Button goBackButton,
            View swapExperiencesBg,
            ConstraintLayout swapExperiencesBottomSheet,
            AlternateItineraryItemsCarousel swapExperiencesCarousel,
            TextView swapExperiencesCounter,
            TextView swapExperiencesDetails,
            LinearLayout swapExperiencesDetailsContainer,
            LinearLayout swapExperiencesHeaderContainer,
            TextView swapExperiencesHeaderTitle,
            FrameLayout swapLoader,
            Button tryAgainButton) {
        this.rootView = rootView;
        this.checkAvailabilityContainer = checkAvailabilityContainer;
        this.failureContainer = failureContainer;
        this.failureDetails = failureDetails;
        this.failureHeader = failureHeader;
        this.failureHeaderContainer = failureHeaderContainer;
        this.goBackButton = goBackButton;
        this.swapExperiencesBg = swapExperiencesBg;
        this.swapExperiencesBottomSheet = swapExperiencesBottomSheet;
        this.swapExperiencesCarousel = swapExperiencesCarousel;
        this.swapExperiencesCounter = swapExperiencesCounter;
        this.swapExperiencesDetails = swapExperiencesDetails;
        this.swapExperiencesDetailsContainer = swapExperiencesDetailsContainer;
        this.swapExperiencesHeaderContainer = swapExperiencesHeaderContainer;
        this.swapExperiencesHeaderTitle = swapExperiencesHeaderTitle;
        this.swapLoader = swapLoader;
        this.tryAgainButton = tryAgainButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Every one of the fifteen looked-up children is required, and view must be a
     * ConstraintLayout. That cast is done after the lookups, so a missing child is reported before
     * a wrong root type is.
     */
    public static SwapExperiencesBinding bind(View view) {
        // Looks up each required child in turn; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // Lookup order sets which ID the message names when several are missing. If both
            // check_availability_container and try_again_button are absent, only
            // check_availability_container is reported.
            id = IdResources.check_availability_container;
            ConstraintLayout checkAvailabilityContainer = ViewBindings.findChildViewById(view, id);
            if (checkAvailabilityContainer == null) {
                break missingId;
            }

            id = IdResources.failure_container;
            ConstraintLayout failureContainer = ViewBindings.findChildViewById(view, id);
            if (failureContainer == null) {
                break missingId;
            }

            id = IdResources.failure_details;
            TextView failureDetails = ViewBindings.findChildViewById(view, id);
            if (failureDetails == null) {
                break missingId;
            }

            id = IdResources.failure_header;
            TextView failureHeader = ViewBindings.findChildViewById(view, id);
            if (failureHeader == null) {
                break missingId;
            }

            id = IdResources.failure_header_container;
            LinearLayout failureHeaderContainer = ViewBindings.findChildViewById(view, id);
            if (failureHeaderContainer == null) {
                break missingId;
            }

            id = IdResources.go_back_button;
            Button goBackButton = ViewBindings.findChildViewById(view, id);
            if (goBackButton == null) {
                break missingId;
            }

            id = IdResources.swap_experiences_bg;
            View swapExperiencesBg = ViewBindings.findChildViewById(view, id);
            if (swapExperiencesBg == null) {
                break missingId;
            }

            // The root is cast directly with no null check. id keeps swap_experiences_bg here, but
            // no break can occur between this line and the next assignment to id.
            ConstraintLayout swapExperiencesBottomSheet = (ConstraintLayout) view;

            // Example: if this carousel is the only missing view, every check before it passes, id
            // is set to IdResources.swap_experiences_carousel, and the break carries that value to
            // the message.
            id = IdResources.swap_experiences_carousel;
            AlternateItineraryItemsCarousel swapExperiencesCarousel = ViewBindings.findChildViewById(view, id);
            if (swapExperiencesCarousel == null) {
                break missingId;
            }

            id = IdResources.swap_experiences_counter;
            TextView swapExperiencesCounter = ViewBindings.findChildViewById(view, id);
            if (swapExperiencesCounter == null) {
                break missingId;
            }

            id = IdResources.swap_experiences_details;
            TextView swapExperiencesDetails = ViewBindings.findChildViewById(view, id);
            if (swapExperiencesDetails == null) {
                break missingId;
            }

            id = IdResources.swap_experiences_details_container;
            LinearLayout swapExperiencesDetailsContainer = ViewBindings.findChildViewById(view, id);
            if (swapExperiencesDetailsContainer == null) {
                break missingId;
            }

            id = IdResources.swap_experiences_header_container;
            LinearLayout swapExperiencesHeaderContainer = ViewBindings.findChildViewById(view, id);
            if (swapExperiencesHeaderContainer == null) {
                break missingId;
            }

            id = IdResources.swap_experiences_header_title;
            TextView swapExperiencesHeaderTitle = ViewBindings.findChildViewById(view, id);
            if (swapExperiencesHeaderTitle == null) {
                break missingId;
            }

            id = IdResources.swap_loader;
            FrameLayout swapLoader = ViewBindings.findChildViewById(view, id);
            if (swapLoader == null) {
                break missingId;
            }

            id = IdResources.try_again_button;
            Button tryAgainButton = ViewBindings.findChildViewById(view, id);
            if (tryAgainButton == null) {
                break missingId;
            }

            // view is cast to ConstraintLayout a second time, so the first two constructor
            // arguments and swapExperiencesBottomSheet refer to one object.
            return new SwapExperiencesBinding((ConstraintLayout) view, checkAvailabilityContainer, failureContainer,
                    failureDetails, failureHeader, failureHeaderContainer, goBackButton, swapExperiencesBg,
                    swapExperiencesBottomSheet, swapExperiencesCarousel, swapExperiencesCounter, swapExperiencesDetails,
                    swapExperiencesDetailsContainer, swapExperiencesHeaderContainer, swapExperiencesHeaderTitle,
                    swapLoader, tryAgainButton);
        }
        // id is the ID whose lookup returned null. getResourceName gives its full
        // package:type/entry name, so the message identifies the exact layout entry rather than a
        // bare integer.
        String missingId = view.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, never as a binding with null
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
