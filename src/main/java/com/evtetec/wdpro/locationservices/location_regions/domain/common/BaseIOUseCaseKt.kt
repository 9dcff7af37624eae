@file:JvmName("BaseIOUseCaseKt")

package com.evtetec.wdpro.locationservices.location_regions.domain.common

/**
 * Operator sugar for no-arg use-cases.
 *
 * Allows invoking a `BaseIOUseCase<Unit, R>` with no parameters using `useCase()`.
 * Delegates to the single-parameter operator with a `Unit` parameter.
 *
 * @receiver A `BaseIOUseCase<Unit, R>` instance.
 * @return The [Result] of the underlying `invoke(parameters = Unit)` call.
 */
suspend operator fun <R> BaseIOUseCase<Unit, R>.invoke() = this.invoke(Unit)
