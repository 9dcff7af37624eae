/*
 * Title and message describing a list error shown to the user.
 */
package app.facility5

data class ListError(val errorTitle: String, val errorMessage: String)
