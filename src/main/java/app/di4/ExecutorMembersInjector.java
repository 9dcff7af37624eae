package app.di4;

import app.settings.TabFragment;

/**
 * Builder must keep TabFragment as its type argument, matching the outer interface.
 */
public interface ExecutorMembersInjector extends b30.b_2<TabFragment> {
    public interface Builder extends b30.b_2.a_2<TabFragment> {
    }
}
