/*
 * Binds a star progress bar under a ConstraintLayout root, which is also exposed as starBar. It
 * holds an inner MotionLayout, three background views and a nested ProgressStarBinding built from
 * the includes child. bind looks up children in order, binds the nested layout as soon as includes
 * is found, and throws a NullPointerException naming the first absent id, including an id missing
 * inside the nested layout. AnimatedProgressBinding builds one of these from its own includes
 * child, so binding can run three levels deep.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;

public final class StarBarBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View acrossProgressBarBackground;

    /**
     * A nested binding, not a raw view. It shares its field name with
     * AnimatedProgressBinding.includes, which holds a StarBarBinding instead.
     */
    @NonNull
    public final ProgressStarBinding includes;

    @NonNull
    public final MotionLayout innerContainer;

    @NonNull
    public final View leftProgressBarBackground;

    @NonNull
    public final View rightProgressBarBackground;

    @NonNull
    public final ConstraintLayout starBar;

    private StarBarBinding(@NonNull ConstraintLayout rootView,
                          @NonNull View acrossProgressBarBackground,
                          @NonNull ProgressStarBinding includes,
                          @NonNull MotionLayout innerContainer,
                          @NonNull View leftProgressBarBackground,
                          @NonNull View rightProgressBarBackground,
                          @NonNull ConstraintLayout starBar) {
        this.rootView = rootView;
        this.acrossProgressBarBackground = acrossProgressBarBackground;
        this.includes = includes;
        this.innerContainer = innerContainer;
        this.leftProgressBarBackground = leftProgressBarBackground;
        this.rightProgressBarBackground = rightProgressBarBackground;
        this.starBar = starBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The same IdResources.includes constant is looked up here and in AnimatedProgressBinding. The
     * lookup searches only below the given root, so here it reaches a descendant of this root, not
     * the root itself.
     */
    @NonNull
    public static StarBarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = IdResources.across_progress_bar_background;
            View acrossProgressBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (acrossProgressBarBackground == null) {
                break missingId;
            }

            id = IdResources.includes;
            View includes = ViewBindings.findChildViewById(rootView, id);
            if (includes == null) {
                break missingId;
            }
            // Binding the nested layout before inner_container is checked means a missing
            // lottie_progress_star is reported ahead of any view missing later in this list.
            ProgressStarBinding binding_includes = ProgressStarBinding.bind(includes);

            id = IdResources.inner_container;
            MotionLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
            if (innerContainer == null) {
                break missingId;
            }

            id = IdResources.left_progress_bar_background;
            View leftProgressBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (leftProgressBarBackground == null) {
                break missingId;
            }

            id = IdResources.right_progress_bar_background;
            View rightProgressBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (rightProgressBarBackground == null) {
                break missingId;
            }

            // Cast only after all five lookups succeed, so every missing-view error takes
            // precedence over a wrong root type.
            ConstraintLayout starBar = (ConstraintLayout) rootView;

            return new StarBarBinding((ConstraintLayout) rootView, acrossProgressBarBackground,
                    binding_includes, innerContainer, leftProgressBarBackground,
                    rightProgressBarBackground, starBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
