// Stand-in for ViroCore (com.viro.core), an AR renderer that no registry serves and that needs a
// camera and ARCore: what models load with.
package com.viro.core;

import android.content.Context;

public class ViroContext {
    final Context context;

    ViroContext(Context context) {
        this.context = context;
    }
}
