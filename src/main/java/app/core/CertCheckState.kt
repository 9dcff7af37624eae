/*
 * Three states of a certificate check: idle, pending or completed.
 */
package app.core

sealed class CertCheckState {
    object Idle: CertCheckState()
    object Pending : CertCheckState()
    object Completed : CertCheckState()
}
