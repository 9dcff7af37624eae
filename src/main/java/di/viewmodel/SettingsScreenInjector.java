package di.viewmodel;

import app.media.CardModel;
import b30.b_2;

/**
 * Serves CardModel; the builder below must carry the same type argument.
 */
public interface SettingsScreenInjector extends b_2<CardModel> {

    interface SettingsScreenInjectorBuilder extends b_2.a_2<CardModel> {

    }
}
