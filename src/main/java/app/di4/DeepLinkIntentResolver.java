package app.di4;

import android.content.Intent;

import com.evtetec.wdpro.valdelio.ListAdapter;

/**
 * Has one abstract method, so a lambda or method reference can implement it.
 */
public interface DeepLinkIntentResolver {
  ListAdapter resolve(Intent intent);
}
