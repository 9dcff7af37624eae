/*
 * Contract that turns an incoming Intent into an IntentNavigationEntry.
 */
package app.di4;

import android.content.Intent;

import com.evtetec.wdpro.valdelio.IntentNavigationEntry;

public interface DeepLinkIntentResolver {
  IntentNavigationEntry resolve(Intent intent);
}
