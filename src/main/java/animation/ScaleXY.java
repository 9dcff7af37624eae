/*
 * Holds a mutable pair of x and y scale factors, 1 and 1 by default; set replaces both, isEqualTo
 * compares both with exact float equality, and toString prints them as, for example, 1.0x1.0.
 */
package animation;

public class ScaleXY {

    private float scaleX;
    private float scaleY;

    public ScaleXY(float width, float height) {
        this.scaleX = width;
        this.scaleY = height;
    }

    public ScaleXY() {
        this(1f, 1f);
    }

    public boolean isEqualTo(float width, float height) {
        return scaleX == width && scaleY == height;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void set(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public String toString() {
        return getScaleX() + "x" + getScaleY();
    }
}
