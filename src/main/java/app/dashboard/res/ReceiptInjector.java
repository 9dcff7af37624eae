package app.dashboard.res;

import app.infowindow.BaseMapFragment;

import b30.b_2;

/**
 * Both this interface and its Builder are parameterised on BaseMapFragment, and the two must
 * match.
 */
public interface ReceiptInjector extends b_2<BaseMapFragment> {

    interface Builder extends b_2.a_2<BaseMapFragment> {
    }
}
