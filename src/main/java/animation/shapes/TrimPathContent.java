/*
 * Wraps a trim path's start, end and offset values as keyframe animations. Each is registered on
 * the layer and observed by this object. A change in any of them is fanned out through
 * onValueChanged to every listener added with addListener, such as path contents that must
 * rebuild. getType lets consumers such as PathContent handle SIMULTANEOUSLY trims apart from the
 * others.
 */
package animation.shapes;

import java.util.ArrayList;
import java.util.List;

import keyframe.BaseKeyframeAnimation;
import layer.BaseLayer;
import model.ShapeTrimPath;

/**
 * Holds the trim animations and forwards their updates to the registered listeners.
 */
public class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    private final String name;
    private final boolean hidden;
    private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    private final ShapeTrimPath.Type type;
    private final BaseKeyframeAnimation<?, Float> startAnimation;
    private final BaseKeyframeAnimation<?, Float> endAnimation;
    private final BaseKeyframeAnimation<?, Float> offsetAnimation;


    public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
        this.name = trimPath.getName();
        this.hidden = trimPath.isHidden();
        this.type = trimPath.getType();
        this.endAnimation = trimPath.getEnd().createAnimation();
        this.offsetAnimation = trimPath.getOffset().createAnimation();
        this.startAnimation = trimPath.getStart().createAnimation();
        layer.addAnimation(endAnimation);
        layer.addAnimation(offsetAnimation);
        layer.addAnimation(startAnimation);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
        startAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        // Listeners are notified in registration order, and a listener added twice is notified
        // twice.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /**
     * This content has nothing of its own to wire, so its neighbours are ignored.
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {

    }

    /**
     * Package-private, so only classes in this package can register listeners.
     */
    void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }

    public BaseKeyframeAnimation<?, Float> getOffsetAnimation() {
        return offsetAnimation;
    }

    public BaseKeyframeAnimation<?, Float> getStartAnimation() {
        return startAnimation;
    }

    public BaseKeyframeAnimation<?, Float> getEndAnimation() {
        return endAnimation;
    }

    ShapeTrimPath.Type getType() {
        return type;
    }

    public boolean isHidden() {
        return hidden;
    }
}
