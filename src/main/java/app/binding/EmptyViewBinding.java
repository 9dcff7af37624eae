/*
 * Wraps a FrameLayout as the root of a ViewBinding that has no child references, and getRoot
 * returns it typed as a plain View.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyViewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private EmptyViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
