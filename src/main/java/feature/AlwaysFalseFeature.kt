/*
 * Feature flag that reports disabled on every call.
 */
package feature

import featureflags.FeatureFlag

class AlwaysFalseFeature : FeatureFlag() {
    override fun isEnabled(): Boolean {
        return false
    }
}
