/*
 * Gives Result a plain ArrayList backing, in which adding or removing change listeners has no
 * effect and isSuccess reports the private success flag.
 */
package com.evtetec.wdpro.dash;

import java.util.ArrayList;

public class ResultList<E> extends ArrayList<E> implements Result<E> {

    private boolean success;


    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public void addChangeListener(ChangeListener<Result<E>> changeListener) {
    }

    @Override
    public void removeChangeListener(ChangeListener<Result<E>> changeListener) {
    }

    @Override
    public void removeChangeListeners() {
    }

}
