/*
 * Reads and writes one boolean switch for a feature.
 */
package app.onetrust

interface OneTrustFeatureToggle {
    fun setEnabled(isEnable: Boolean)
    fun isEnabled(): Boolean
}
