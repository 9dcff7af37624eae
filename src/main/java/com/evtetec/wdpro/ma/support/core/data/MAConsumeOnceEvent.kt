package com.evtetec.wdpro.ma.support.core.data

/**
 * Class wrapping payload to be used when the payload should be used only once.
 *
 * @param T type of payload
 */
class MAConsumeOnceEvent<T>(private val _payload: T) {

  @Volatile
  private var wasHandled = false

  /**
   * The first call returns the payload and later calls return null, so a null result cannot tell a
   * handled event from a null payload.
   */
  fun getPayloadIfNotHandled(): T? {
    var payloadResult: T? = null

    // Backing properties locking
    synchronized(this) {
      if (!wasHandled) {
        wasHandled = true
        payloadResult = _payload
      }
    }

    return payloadResult
  }
}
