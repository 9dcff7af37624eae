/*
 * Holds the flow style, LOB id, success url and options for starting one FTUE flow.
 */
package app.zalnotix

data class DocArg(
    val type: FlowStyle,
    val lob: String,
    val successUrl: String?,
    val permissionId: String? = null,
    val ignoreOptionals: Boolean = true
)
