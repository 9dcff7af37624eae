/*
 * Binds a ConstraintLayout root to the one animation view it must contain under
 * lottie_progress_star. StarBarBinding builds one of these from its includes child. A missing
 * animation view here therefore makes StarBarBinding.bind, and AnimatedProgressBinding.bind above
 * it, throw a NullPointerException naming lottie_progress_star.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources2.IdResources;

public final class ProgressStarBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView lottieProgressStar;

    private ProgressStarBinding(@NonNull ConstraintLayout rootView,
                               @NonNull LottieAnimationView lottieProgressStar) {
        this.rootView = rootView;
        this.lottieProgressStar = lottieProgressStar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressStarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = IdResources.lottie_progress_star;
            LottieAnimationView lottieProgressStar = ViewBindings.findChildViewById(rootView, id);
            if (lottieProgressStar == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds, so a missing view is reported
            // before a wrong root type.
            return new ProgressStarBinding((ConstraintLayout) rootView, lottieProgressStar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
