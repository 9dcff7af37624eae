package app.dashboard.res;

import app.infowindow.BaseMapFragment;

import dagger.android.AndroidInjector;

/**
 * Both this interface and its Builder are parameterised on BaseMapFragment, and the two must
 * match.
 */
public interface ReceiptInjector extends AndroidInjector<BaseMapFragment> {

    interface Builder extends AndroidInjector.Factory<BaseMapFragment> {
    }
}
