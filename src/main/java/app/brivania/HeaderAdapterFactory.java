/*
 * Builds a HeaderAdapter whose localizer field is still unset.
 */
package app.brivania;

import android.content.Context;

public final class HeaderAdapterFactory {
  public static HeaderAdapter newInstance(Context context) {
    return new HeaderAdapter(context);
  }
}
