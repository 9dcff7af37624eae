package di.viewmodel;

import filter.FtueState;

import b30.b_2;

public interface FtueComponent extends b_2<FtueState> {

    /**
     * The builder carries the same FtueState type argument as the component.
     */
    public static interface FtueComponentBuilder extends b_2.a_2<FtueState> {}

}
