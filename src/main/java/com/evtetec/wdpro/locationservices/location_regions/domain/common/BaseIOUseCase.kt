package com.evtetec.wdpro.locationservices.location_regions.domain.common

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base use-case contract for asynchronous I/O operations. [P] is the parameter type; [R] is the result type.
 * Execution happens on [dispatcher]; implement [execute] or override [invoke] to run work off the main thread.
 *
 * @property dispatcher The dispatcher on which this operation will run (defaults to `Dispatchers.IO`).
 */
abstract class BaseIOUseCase<in P, R>(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    /**
     * Executes the use-case with parameters [P]. Must be implemented by subclasses.
     *
     * @param parameters The input required to execute this operation.
     * @return The computed result of type [R].
     */
    protected abstract suspend fun execute(parameters: P): R

    /**
     * Runs [execute] on [dispatcher] and returns a [Result] instead of throwing.
     *
     * @param parameters The input forwarded to [execute].
     * @return [Result.Success] with [R] if the call succeeds, or [Result.Error] with the underlying [Exception].
     */
    open suspend operator fun invoke(parameters: P): Result<R, Exception> {
        // Any Exception thrown by execute comes back as Result.Error, except CancellationException,
        // which is rethrown. Throwables that are not Exceptions still propagate.
        return try {
            // Only execute runs on dispatcher. The Result is handed back in the caller's context.
            withContext(dispatcher) {
                Result.Success(execute(parameters))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
