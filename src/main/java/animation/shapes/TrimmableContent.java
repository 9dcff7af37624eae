package animation.shapes;

import keyframe.BaseKeyframeAnimation;
import model.ShapeData;

/** Content whose shape data can be trimmed. */
public interface TrimmableContent extends Content {
    /**
     * PathContent registers here so that trim changes invalidate its cached path.
     */
    void addListener(BaseKeyframeAnimation.AnimationListener listener);

    ShapeData applyTrimPath(ShapeData shapeData);
}
