/*
 * Subcomponent that exposes the AR environment and fills HKDLARUnityActivity's fields.
 */
package com.evtetec.hkdlar;

import dagger.Subcomponent;
import com.evtetec.hkdlar.activities.HKDLARUnityActivity;
import com.evtetec.hkdlar.di.interfaces.HKDLAREnvironment;

@Subcomponent
public interface HKDLARComponent {
    HKDLAREnvironment hkdlarEnvironment();

    void inject(HKDLARUnityActivity hKDLARUnityActivity);
}
