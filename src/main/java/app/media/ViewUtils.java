/*
 * Static view helpers that resolve colours, convert between dp and pixels, build backgrounds and
 * selector drawables, trim HTML into spans, and show an icon glyph or fallback text. For the icon
 * path, resolveTextOrIcon checks the label with isHexString and turns the code point into a
 * character. It then calls getTextOrFallback, which asks canRenderGlyph using one shared, lazily
 * built Paint. The static crashHelper, set through setCrashHelper, is used only by
 * buildHyperlinkAnnouncement to report its failures.
 */
package app.media;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.di2.ColorIds;
import app.di2.FontIds;
import app.di2.StringIds;
import app.tracking.CrashHelper;

public final class ViewUtils {

    private static Paint peptasiaPaint;
    private static CrashHelper crashHelper;

    /**
     * Throws, so even a reflective call cannot create an instance; every member is static.
     */
    private ViewUtils() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * A nonzero colorResId wins. Otherwise hexColor is parsed with a leading # added, and the back
     * colour is used when hexColor is null or fails to parse. For example, colorResId 0 with
     * "FF0000" gives opaque red, while "zz" throws in parseColor and falls back.
     */
    static public int resolveColor(Context context, int colorResId, String hexColor, int backColorResId) {
        int color;
        if (colorResId != 0) {
            color = ContextCompat.getColor(context, colorResId);
        } else {
            try {
                if (hexColor != null) {
                    color = Color.parseColor("#" + hexColor);
                } else {
                    color = ContextCompat.getColor(context, backColorResId);
                }
            } catch (Exception e) {
                color = ContextCompat.getColor(context, backColorResId);
            }
        }

        return color;
    }

    static public int resolveColorString(Context context, String hexColor, int backColorResId) {
        return resolveColor(context, 0, hexColor, backColorResId);
    }

    /**
     * Example: 1080 px at density 3 is 360 dp, and with a 16 dp unit that is 22.5, which rounds to
     * 23.
     */
    static public int getScreenWidthUnits(Context context, float spaceUnitInDP) {
        int screenWidthInPixels = getScreenWidth(context);
        float screenWidthInDP = screenWidthInPixels / context.getResources().getDisplayMetrics().density;
        return Math.round(screenWidthInDP / spaceUnitInDP);
    }

    /**
     * The int cast truncates, so 1.5 dp at density 1 becomes 1 px; dpToPixels keeps the float.
     */
    public static int dpToPixelsInt(float numberInDp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, numberInDp, context.getResources().getDisplayMetrics());
    }

    /**
     * Parses the hex digits as a single char, so "41" gives "A". Only the low 16 bits survive the
     * cast, and digits that are not valid hex throw NumberFormatException.
     */
    static public String hexToString(String hex) {
        return Character.toString((char) Integer.parseInt(hex, 16));
    }

    public static float dpToPixels(int pixels, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixels, context.getResources().getDisplayMetrics());
    }

    /**
     * Only one level of wrapping is unwrapped, so a wrapper around another wrapper of the activity
     * still ends in the exception.
     */
    public static AppCompatActivity getAppCompatActivity(Context context) {
        if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else {
            // We might be inside a ContextWrapper. Let's check that.
            if (context instanceof ContextWrapper) {
                ContextWrapper contextWrapper = (ContextWrapper) context;
                if (contextWrapper.getBaseContext() instanceof AppCompatActivity) {
                    return (AppCompatActivity) contextWrapper.getBaseContext();
                }
            }
        }
        throw new IllegalArgumentException("The context should be the Context from an activity");
    }


    public static Drawable getDrawable2(Context context, int drawableResId) {
        return context.getResources().getDrawable(drawableResId, null);
    }

    /**
     * Load a drawable that can have solid color or a border.
     *
     * @param strokeColorId id of the stroke color resource id.
     * @param solidColorId  id of the fill color resource id.
     * @param strokeWidth   stroke width resource id in dimensions.
     * @return a gradientDrawable that represent the drawable with solid color or a border.
     */
    public static GradientDrawable createStrokedDrawable(Context context, int solidColorId,
                                                         int strokeColorId, int strokeWidth) {
        // Passing -1 as a colour id skips that part, so -1 for both gives a bare rectangle.
        // strokeWidth is a dimension resource id read as whole pixels.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        if (strokeColorId != -1) {
            gradientDrawable.setStroke(context.getResources().getDimensionPixelSize(strokeWidth),
                    ContextCompat.getColor(context, strokeColorId));
        }

        if (solidColorId != -1) {
            gradientDrawable.setColor(ContextCompat.getColor(context, solidColorId));
        }

        return gradientDrawable;
    }

    public static Spanned htmlToSpanned(String html) {
        Spanned res = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        // Cut the trailing whitespace, which drops the line breaks fromHtml appends
        // after block elements.
        String text = res.toString();
        // Any character at or below a space counts as trailing whitespace, so "Hi\n\n" stops at
        // index 2 and becomes "Hi".
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) <= ' ') {
            end--;
        }
        return (Spanned) res.subSequence(0, end);
    }

    /**
     * Turns the text back into HTML and replaces every match of the link regex resource with the
     * announcement resource. On any exception it reports through crashHelper, if one is set, and
     * returns the plain text instead.
     */
    public static String buildHyperlinkAnnouncement(Context context, CharSequence htmlText) {
        String htmlLink = null;
        try {
            SpannableString link = new SpannableString(htmlText);
            String accessibilityAnnounceHyperlink = context.getString(StringIds.accessibility_announce_hyperlink);
            htmlLink = spannedToHtml(link).replaceAll(context.getString(StringIds.accessibility_html_link_regex), accessibilityAnnounceHyperlink);
        } catch (Exception ex) {
            if (crashHelper != null) {
                crashHelper.recordHandledException(new HyperlinkAnnouncementException("Error building hyperlink announcement: "
                        + ex.getMessage()));
            }
            htmlLink = htmlText.toString();
        }
        return htmlLink;
    }

    public static int measureHeight(View view) {
        // A null view returns WRAP_CONTENT, a negative constant, instead of a measured height.
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (view != null) {
            // UNSPECIFIED used as the whole spec carries size 0, so the view is measured with no
            // limit on either axis.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            height = view.getMeasuredHeight();
        }
        return height;
    }

    public static int getScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Checks whether the peptasia font has a glyph for the given character.
     */
    static private Boolean canRenderGlyph(Context context, String iconCode) {
        // The lock ensures that only one Paint is built when threads race on the first call. Later
        // calls reuse it and ignore their context.
        synchronized (ViewUtils.class) {
            if (peptasiaPaint == null) {
                peptasiaPaint = new Paint();
                peptasiaPaint.setTypeface(ResourcesCompat.getFont(context, FontIds.peptasia));
            }
        }

        return peptasiaPaint.hasGlyph(iconCode);
    }

    /**
     * Verify that a string is a hex.
     *
     * @param hex string to validate.
     * @return a flag indicating whether that string has a hex or not.
     */
    static private boolean isHexString(String hex) {
        if (hex == null || hex.isEmpty()) {
            return false;
        }
        // Accepts an optional 0x or 0X prefix followed by hex digits, so "0x41" and "1F4" match,
        // while "0x" alone and "g1" do not.
        return hex.matches("^0[xX][0-9a-fA-F]+$|^[0-9a-fA-F]+$");
    }

    /**
     * The first matching state wins, so the empty set, which matches anything, has to come after
     * the selected state.
     */
    static public StateListDrawable createSelectorDrawable(Drawable activeDrawable, Drawable inactiveDrawable) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_selected},
                activeDrawable);
        states.addState(new int[]{},
                inactiveDrawable);

        return states;
    }

    static public String resolveTextOrIcon(Context context, String viewConfig, int defaultTextResId) {
        String label = viewConfig;
        // A null, empty or blank config falls back to the default string, which then goes through
        // the same hex check.
        if (label == null || label.trim().isEmpty()) {
            label = context.getResources().getString(defaultTextResId);
        }

        // the text is a hexadecimal code point, turn it into its character
        if (isHexString(label)) {
            try {
                String hex = label.replaceFirst("^0[xX]", "");
                // An overflowing int throws NumberFormatException, and toChars rejects values
                // beyond the Unicode range; both are IllegalArgumentException and land in the
                // catch. "0x41" gives "A", which is then checked against the font.
                String iconCode = new String(Character.toChars(Integer.valueOf(hex, 16)));
                label = getTextOrFallback(context, iconCode, defaultTextResId);
            } catch (IllegalArgumentException ex) {
                // not a valid code point, use the default text
                label = context.getResources().getString(defaultTextResId);
            }
        }
        return label;
    }

    static public String getTextOrFallback(Context context, String iconCode, int defaultTextResId) {
        try {
            // use the default text when the glyph can't be rendered
            if (Boolean.TRUE.equals(!canRenderGlyph(context, iconCode))) {
                iconCode = context.getResources().getString(defaultTextResId);
            }
        } catch (Exception ex) {
            // on failure use default text
            iconCode = context.getResources().getString(defaultTextResId);
        }

        return iconCode;
    }

    static public float pxToDp(float px, Context context) {
        // Divides by the 160 dpi baseline, so 300 px at 480 dpi becomes 300 / 3 = 100 dp.
        float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        return px / (densityDpi / 160f);
    }

    /**
     * The fill is always white, a radiusResId of -1 leaves square corners, and the stroke width is
     * truncated to whole pixels.
     */
    public static void applyBorder(Context context, View viewToApply, int dimensionResId, int colorResId, int radiusResId) {
        int stroke = context.getResources().getDimensionPixelOffset(dimensionResId);
        int strokeColor = ContextCompat.getColor(context, colorResId);
        int fillColor = ContextCompat.getColor(context, ColorIds.white);

        GradientDrawable gd = new GradientDrawable();
        gd.setStroke(stroke, strokeColor);
        gd.setColor(fillColor);
        if (radiusResId != -1) {
            gd.setCornerRadius(context.getResources().getDimension(radiusResId));
        }
        viewToApply.setBackground(gd);
    }

    /**
     * This is shared static state; until it is set, announcement failures go unreported.
     */
    public static void setCrashHelper(CrashHelper crashHelper) {
        ViewUtils.crashHelper = crashHelper;
    }

    public static void assignViewId(View view) {
        view.setId(View.generateViewId());
    }

    public static void applyTextAppearance(TextView view, int appearance) {
        view.setTextAppearance(appearance);
    }

    public static String spannedToHtml(Spanned txt) {
        return Html.toHtml(txt, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }
}
