/*
 * Holds typed references to an animation view and a nested star-bar binding, both found under a
 * ConstraintLayout root. bind looks up animation_view, then the includes child, and hands that
 * child to StarBarBinding.bind, so building this binding also builds a StarBarBinding and, through
 * it, a ProgressStarBinding. Any absent required view stops binding with a NullPointerException
 * naming its resource.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources2.IdResources;

public final class AnimatedProgressBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final StarBarBinding includes;

    private AnimatedProgressBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull LottieAnimationView animationView,
                                   @NonNull StarBarBinding includes) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.includes = includes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in a fixed order and the first absent view leaves the labeled block, so only
     * that one is reported. The root is cast to ConstraintLayout only after both lookups succeed,
     * so a missing view is reported ahead of a wrong root type, which throws ClassCastException.
     */
    @NonNull
    public static AnimatedProgressBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = IdResources.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = IdResources.includes;
            View includes = ViewBindings.findChildViewById(rootView, id);
            if (includes == null) {
                break missingId;
            }
            // A view missing inside the included layout surfaces as an exception from
            // StarBarBinding.bind, naming that inner id, not through the null check above.
            StarBarBinding binding_includes = StarBarBinding.bind(includes);

            return new AnimatedProgressBinding((ConstraintLayout) rootView, animationView,
                    binding_includes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
