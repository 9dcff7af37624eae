/*
 * Groups named int values as public static fields on a final class with no methods. The fields are
 * not final, so any code can reassign them at runtime.
 */
package app.dashboard.res;

public final class StyleResources {
    public static int CategorySelectorDialogTheme = 2132148880;
    public static int Peptasia = 2132149143;
    public static int Peptasia_DetailHeader = 2132149148;
    public static int TWDCFont_Heavy_H3_B = 2132149410;
    public static int TWDCFont_Light_B2_B = 2132149430;
    public static int TWDCFont_Light_B2_D = 2132149435;
    public static int TWDCFont_Light_B2_G = 2132149437;
    public static int TWDCFont_Roman_H2_D_Bold = 2132149558;
    public static int TWDCFont_Roman_H2_D_Bold_ExtraBold = 2132149559;
}
