/*
 * Contract for objects that hand out the Function they wrap through getFunctionDelegate.
 */
package kotlin.jvm.internal;

import function.Function;

public interface FunctionAdapter {
    Function<?> getFunctionDelegate();
}
