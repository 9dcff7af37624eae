/*
 * Lists the two backend kinds a value can name: LEGACY or HYPERION.
 */
package backend

enum class BackendType {
    LEGACY,

    HYPERION
}
