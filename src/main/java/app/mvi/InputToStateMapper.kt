/*
 * Generic interface over an input model type and an output state type that declares no members.
 */
package app.mvi

interface InputToStateMapper<InputModel, OutputState> {
}
