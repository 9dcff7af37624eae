package animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Resizes a view's height from one pixel value to another: each step sets the layout height
 * between the two and asks for a new layout.
 */
public class HeightAnimation extends Animation {

    private final View view;
    private final int from;
    private final int to;

    public HeightAnimation(View view, int from, int to) {
        this.view = view;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = from + Math.round((to - from) * interpolatedTime);
        view.setLayoutParams(params);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
