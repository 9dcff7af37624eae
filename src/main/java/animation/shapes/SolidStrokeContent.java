/*
 * Stroke content with one solid colour. opacityAnimation, built from the stroke's colour, is
 * registered on the layer, and an optional colour filter comes from a value callback. Both
 * animations notify this object as listener. draw sets the paint colour and filter, then hands the
 * stroking to BaseStrokeContent.
 */
package animation.shapes;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import com.airbnb.lottie.LottieProperty;

import animation.ValueProvider;
import keyframe.BaseKeyframeAnimation;
import keyframe.IntegerKeyframeAnimation;
import keyframe.ValueCallbackKeyframeAnimation;
import layer.BaseLayer;
import model.ShapeStroke;
import utils.DrawingContext;
import com.airbnb.lottie.LottieDrawable;

public class SolidStrokeContent extends BaseStrokeContent {
    private final String name;
    private final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
    private final boolean hidden;
    private final BaseLayer layer;
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public SolidStrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeStroke stroke) {
        super(
                lottieDrawable,
                layer,
                stroke.getCapType().toPaintCap(),
                stroke.getJoinType().toPaintJoin(),
                stroke.getMiterLimit(),
                stroke.getOpacity(),
                stroke.getWidth(),
                stroke.getDashPattern(),
                stroke.getDashOffset());
        this.layer = layer;
        this.name = stroke.getName();
        this.hidden = stroke.isHidden();
        this.opacityAnimation = stroke.getColor().createAnimation();
        opacityAnimation.addUpdateListener(this);
        layer.addAnimation(opacityAnimation);
    }

    @Override
    public <T> void addValueCallback(
            T property,
            ValueProvider<T> callback) {
        // The superclass handles its own properties first. Here LottieProperty.b replaces the
        // callback on opacityAnimation, and COLOR_FILTER swaps the filter animation.
        super.addValueCallback(property, callback);
        if (property == LottieProperty.b) {
            opacityAnimation.setValueCallback((ValueProvider<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The old filter animation is removed before it is replaced, so at most one filter
            // animation from this content stays registered with the layer. A null callback clears
            // it entirely.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((ValueProvider<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, DrawingContext parentContext) {
        if (hidden) {
            return;
        }
        // The cast requires the colour animation to be an IntegerKeyframeAnimation; getIntValue
        // supplies the int colour that Paint.setColor takes.
        paint.setColor(((IntegerKeyframeAnimation)opacityAnimation).getIntValue());
        // With no filter animation, the paint's current filter is left as it is.
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha, parentContext);
    }

    @Override
    public String getName() {
        return name;
    }
}
