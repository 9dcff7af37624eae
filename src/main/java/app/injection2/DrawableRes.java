/*
 * Holds a single public, non-final int drawable id, so its value can be reassigned at runtime.
 */
package app.injection2;

public final class DrawableRes {
    public static int brivania_hkdl = 2131232012;
}
