package com.evtetec.wdpro.commons;

import android.app.Activity;

/**
 * Interface to implement to make an {@link Activity} aware of some {@link TakeOverEvent}.
 *
 */
public interface ActivityAction {

    /**
     * @return get the id of this action.
     */
    String getId();

    /**
     * Hook to perform some logic when this action's activity is about to be closed.
     *
     * @param activity the about to hide activity
     */
    void onHide(Activity activity);

    /**
     * Hook to perform some logic when this action's activity is now showed.
     *
     * @param activity the already shown activity
     */
    void onShow(Activity activity);

}
