/*
 * Holds four named int values; all are static and not final, so any code can reassign them.
 */
package app.di4;

public final class StyleResources {
  public static int ActionSheetDialog = 2132148229;

  public static int OptOutEdgeToEdgeEnforcementStyle = 2132149130;

  public static int PermissionDeniedDialogStyle = 2132149156;

  public static int PermissionDialogStyle = 2132149157;
}
