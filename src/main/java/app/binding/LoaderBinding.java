/*
 * Wraps an inflated loader layout whose root is a ConstraintLayout and keeps typed references to
 * its animation view and text view. The static bind method finds both children once, so callers
 * read the public fields instead of searching the view tree again.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;

import com.airbnb.lottie.LottieAnimationView;

public final class LoaderBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final LottieAnimationView loaderAnimationView;

    public final TextView loaderText;

    private LoaderBinding(ConstraintLayout rootView,
                          LottieAnimationView loaderAnimationView,
                          TextView loaderText) {
        this.rootView = rootView;
        this.loaderAnimationView = loaderAnimationView;
        this.loaderText = loaderText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Both children must be present. The root cast happens only after both lookups succeed, so a
     * root that is not a ConstraintLayout throws ClassCastException only when no child is missing.
     */
    public static LoaderBinding bind(View view) {
        // Looks up each required child in turn; the first one missing is reported by its resource name.
        int id;
        missingId: {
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

            return new LoaderBinding((ConstraintLayout) view, loaderAnimationView, loaderText);
        }
        // id still holds the last ID tried. For example, if only loader_text is absent, id equals
        // IdResources.loader_text, and getResourceName expands it to its package:type/entry name
        // for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
