/*
 * Supplies the android Path for one animated shape, rebuilt from a ShapeKeyframeAnimation and
 * trimmed by any simultaneous trim paths. Despite its name, pathDirty marks the cached path as
 * current. getPath reuses the cached path while that flag is set and the animation is not static.
 * onValueChanged clears the flag and asks the drawable to redraw. Trims only take effect after
 * setContents has wired the trim contents in as listeners.
 */
package animation.shapes;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import animation.ValueProvider;
import keyframe.BaseKeyframeAnimation;
import keyframe.ShapeKeyframeAnimation;
import keypath.KeyPath;
import layer.BaseLayer;
import model.ShapePath;
import model.ShapeTrimPath;
import utils.MiscUtils;

import java.util.ArrayList;
import java.util.List;

public class PathContent implements PathProvider,
        BaseKeyframeAnimation.AnimationListener,
        KeyPathElement {

    private final Path path = new Path();
    private final String name;
    private final boolean hidden;
    private final LottieDrawable lottieDrawable;
    private final ShapeKeyframeAnimation animatablePath;
    private boolean pathDirty;
    private final CompoundTrimPathContent trimPaths = new CompoundTrimPathContent();

    public PathContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapePath shape) {
        this.name = shape.getName();
        this.hidden = shape.isHidden();
        this.lottieDrawable = lottieDrawable;
        this.animatablePath = shape.getShapePath().createAnimation();
        layer.addAnimation(animatablePath);
        animatablePath.addUpdateListener(this);
    }

    /**
     * Clearing the flag makes the next getPath rebuild from the animation's current value.
     */
    private void invalidate() {
        pathDirty = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        List<TrimmableContent> trimPaths = null;
        // Simultaneous trim paths go into the compound trim that getPath applies to the whole
        // path. Every other trimmable content before this one is collected and handed to the shape
        // animation, which receives null when there are none. This object listens to each of them,
        // so trim changes invalidate the path.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    this.trimPaths.addTrimPath(trimPath);
                    trimPath.addListener(this);
                    continue;
                }
            }
            if (content instanceof TrimmableContent) {
                if (trimPaths == null) {
                    trimPaths = new ArrayList<>();
                }
                TrimmableContent trimmableContent = (TrimmableContent) content;
                trimmableContent.addListener(this);
                trimPaths.add(trimmableContent);
            }
        }
        animatablePath.setTrimPaths(trimPaths);
    }

    @Override
    public void resolveKeyPath(
            KeyPath keyPath,
            int depth,
            List<KeyPath> accumulator,
            KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(
            T property,
            ValueProvider<T> callback) {
        if (property == LottieProperty.PATH){
            animatablePath.setValueCallback((ValueProvider<Path>) callback);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (pathDirty && !animatablePath.isStatic()) {
            return path;
        }
        path.reset();

        // A hidden shape yields an empty path that is marked current, so it is not reset again
        // unless the animation is static.
        if (hidden) {
            pathDirty = true;
            return path;
        }

        Path animPath = animatablePath.getValue();
        // A null animation value leaves the path empty and the flag unchanged, so the next call
        // tries again.
        if (animPath == null) {
            return path;
        }
        path.set(animPath);
        path.setFillType(Path.FillType.EVEN_ODD);
        trimPaths.apply(path);
        pathDirty = true;
        return path;
    }
}
