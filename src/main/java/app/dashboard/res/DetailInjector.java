package app.dashboard.res;

import brivania.BlockoutCalendarFragment;

import b30.b_2;

/**
 * Both this interface and its Builder are parameterised on BlockoutCalendarFragment, and the two
 * must match.
 */
public interface DetailInjector extends b_2<BlockoutCalendarFragment> {

    interface Builder extends b_2.a_2<BlockoutCalendarFragment> {
    }
}
