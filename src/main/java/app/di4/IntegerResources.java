package app.di4;

/**
 * Class for organizing resources into groups
 */
public final class IntegerResources {
    /**
     * These fields are not final, so they are not compile-time constants and any code can reassign
     * them.
     */
    public static int distinctly_splash_fade_in_duration = 2131492901;
    public static int distinctly_splash_fade_out_duration = 2131492902;
    public static int distinctly_splash_total_duration = 2131492903;
}
