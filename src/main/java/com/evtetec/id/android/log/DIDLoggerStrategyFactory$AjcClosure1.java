package com.evtetec.id.android.log;

import i.b.b.a.a;

public class DIDLoggerStrategyFactory$AjcClosure1 extends a {
    public DIDLoggerStrategyFactory$AjcClosure1(Object[] paramArgs) {
        super(paramArgs);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) throws Throwable {
        Object[] arrayOfObject = this.state;
        return DIDLoggerStrategyFactory.getLoggerStrategy_aroundBody0((String) arrayOfObject[0],
                (i.b.a.a) arrayOfObject[1]);
    }
}
