/*
 * Lists the kinds of extension error, with None meaning no error.
 */
package extensions

enum class ExtensionError {
    InvalidExtensionName,
    DuplicateExtensionName,
    ExtensionInitializationFailure,
    ExtensionNotRegistered,
    Unknown,
    None
}
