/*
 * Declares an AndroidInjector for CardModel together with a factory type that creates it.
 */
package di.viewmodel;

import app.media.CardModel;
import dagger.android.AndroidInjector;

public interface SettingsScreenInjector extends AndroidInjector<CardModel> {

    interface SettingsScreenInjectorBuilder extends AndroidInjector.Factory<CardModel> {

    }
}
