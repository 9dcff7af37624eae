/*
 * Watches three item queries from one ItemSource and hands the first item of whichever answers to
 * an orchestrator callback: public (items), semi-private (featured items) and private (all items).
 * enable stores the callbacks, opens the semi-private query and subscribes to database state. A
 * semi-private hit closes the public query, and a miss resumes it. When the database becomes
 * available, the semi-private query is closed and the private one is watched instead. Each cached
 * list is cleared on close so the next open fetches a fresh one, and every step reports status and
 * the item to the optional ChannelHelper.
 */
package app.welderel

import app.facility.data.ItemSource
import java.util.Objects
import java.util.Optional
import app.ui.list2.ObservableList
import app.ui.list2.ResultCallback

/**
 * id is passed back with every forwarded item. When channelHelper is null, all status, model and
 * meta-id reports are skipped.
 */
public abstract class SecureResultChannel<T>(
    private val `repository`: ItemSource<T>,
    private val weldeRelManager: Optional<DatabaseStateRegistry>,
    private val channelHelper: ChannelHelper<T>?,
    private val `id`: String?
) {
  /**
   * The three callbacks are kept as fields so each close method can remove the same instance that
   * the matching open or resume method added.
   */
  private val publicListener: ResultCallback<ObservableList<T>> = ResultCallback { onPublicResult(it)
      }

  private val semiPrivateListener: ResultCallback<ObservableList<T>> = ResultCallback { onSemiPrivateResult(it) }

  private val privateListener: ResultCallback<ObservableList<T>> = ResultCallback { onPrivateResult(it) }

  /**
   * On pending or failed, the private query is dropped and the channel falls back to the
   * semi-private query. On available, it moves from semi-private to private.
   */
  private var weldeRelListener = object : DatabaseStateListener {
    override fun onPending() {
      resetSubscriptions()
      channelHelper?.onStatus(ChannelHelper.ChannelKind.SECURE, ChannelHelper.ChannelState.CLOSED.toString())
    }

    override fun onFailed() {
      resetSubscriptions()
      channelHelper?.onStatus(ChannelHelper.ChannelKind.SECURE, ChannelHelper.ChannelState.FAILED.toString())
    }

    override fun onAvailable() {
      closeSemiPrivateSubscription()
      resumePrivateSubscription()
      channelHelper?.onStatus(ChannelHelper.ChannelKind.SECURE, ChannelHelper.ChannelState.OPEN.toString())
    }
  }

  /**
   * While false, found items are forwarded as null instead of the item itself.
   */
  private var enabled: Boolean = false

  private var orchestratorListener: ((T?, String?) -> Unit)? = null

  private var orchestratorRemoveListener: ((T?) -> Unit)? = null

  private var publicResult: ObservableList<T>? = null

  private var semiPrivateResult: ObservableList<T>? = null

  private var privateResult: ObservableList<T>? = null
  /**
   * The source's item title is reported once, at construction, as the meta id.
   */
  init {
    if (channelHelper != null) {
      val documentMetaId = repository.itemTitles.title
      channelHelper.onMetaId(documentMetaId)
    }
  }

  /**
   * Fetches the list once and caches it. A null result is not cached, so the next call asks the
   * repository again.
   */
  private fun getPublicResult(): ObservableList<T>? {
    return if (publicResult == null) {
      val result = repository.items
      if (result != null) {
        publicResult = result
        result
      } else {
        null
      }
    } else {
      publicResult
    }
  }

  private fun getSemiPrivateResult(): ObservableList<T>? {
    return if (semiPrivateResult == null) {
      val result = repository.getFeaturedItems()
      if (result != null) {
        semiPrivateResult = result
        result
      } else {
        null
      }
    } else {
      semiPrivateResult
    }
  }

  private fun registerWeldeRelListener() {
    weldeRelManager.ifPresent {
      openSemiPrivateSubscription()
      it.addListener(weldeRelListener)
    }
  }

  private fun getPrivateResult(): ObservableList<T>? {
    return if (privateResult == null) {
      val result = repository.getAllItems()
      if (result != null) {
        privateResult = result
        result
      } else {
        null
      }
    } else {
      privateResult
    }
  }

  protected abstract fun isEmptyData(`data`: T?): Boolean

  protected abstract fun isEligible(`data`: T?): Boolean

  /**
   * Only the first element is looked at. If it is present, not empty and eligible, the other two
   * queries close and the item is forwarded. If it is not eligible, the remove callback gets it.
   * If the list is empty or the item is empty, the semi-private query is reopened while the
   * private one keeps running.
   */
  private fun onPrivateResult(`data`: ObservableList<T>) {
    val minData = `data`.firstOrNull()
    Objects.toString(minData)
    if (minData != null && !isEmptyData(minData)) {
      if (isEligible(minData)) {
        closeSemiPrivateSubscription()
        closePublicSubscription()
        orchestratorListener?.invoke(if (enabled) minData else null, id)
      } else {
        orchestratorRemoveListener?.invoke(if (enabled) minData else null)
      }
    } else {
      openSemiPrivateSubscription()
    }
    channelHelper?.onModel(ChannelHelper.ChannelKind.SECURE, minData)
  }

  /**
   * Unlike the other handlers, this one does not check isEmptyData. Any missing or ineligible item
   * is sent as null to the orchestrator, which makes it a clear signal.
   */
  private fun onPublicResult(`data`: ObservableList<T>) {
    val minData = `data`.firstOrNull()
    Objects.toString(minData)
    if (minData != null && isEligible(minData)) {
      orchestratorListener?.invoke(if (enabled) minData else null, id)
    } else {
      orchestratorListener?.invoke(null, id)
    }
    channelHelper?.onModel(ChannelHelper.ChannelKind.COMMONS, minData)
  }

  /**
   * A usable item silences the public query. Otherwise the public query is resumed as a fallback.
   */
  private fun onSemiPrivateResult(`data`: ObservableList<T>) {
    val minData = `data`.firstOrNull()
    Objects.toString(minData)
    if (minData != null && !isEmptyData(minData) && isEligible(minData)) {
      closePublicSubscription()
      orchestratorListener?.invoke(if (enabled) minData else null, id)
    } else {
      resumePublicSubscription()
    }
    channelHelper?.onModel(ChannelHelper.ChannelKind.APP_INSTANCE_ID, minData)
  }

  /**
   * The semi-private query is closed before it is reopened, so its cached list is dropped and a
   * fresh one is fetched and subscribed.
   */
  private fun resetSubscriptions() {
    closePrivateSubscription()
    closeSemiPrivateSubscription()
    openSemiPrivateSubscription()
  }

  /**
   * If nothing is cached, getPrivateResult fetches a list just to remove the callback from it. The
   * cache is then cleared so the next resume starts on a new list.
   */
  private fun closePrivateSubscription() {
    channelHelper?.onStatus(ChannelHelper.ChannelKind.SECURE, ChannelHelper.ChannelState.CLOSED.toString())
    getPrivateResult()?.removeChangeListener(privateListener)
    privateResult = null
  }

  private fun closePublicSubscription() {
    getPublicResult()?.removeChangeListener(publicListener)
    publicResult = null
  }

  private fun closeSemiPrivateSubscription() {
    channelHelper?.onStatus(ChannelHelper.ChannelKind.APP_INSTANCE_ID, ChannelHelper.ChannelState.CLOSED.toString())
    getSemiPrivateResult()?.removeChangeListener(semiPrivateListener)
    semiPrivateResult = null
  }

  private fun resumePrivateSubscription() {
    getPrivateResult()?.addChangeListener(privateListener)
  }

  private fun resumePublicSubscription() {
    getPublicResult()?.addChangeListener(publicListener)
  }

  private fun openSemiPrivateSubscription() {
    channelHelper?.onStatus(ChannelHelper.ChannelKind.APP_INSTANCE_ID, ChannelHelper.ChannelState.CONNECTING.toString())
    val ob = getSemiPrivateResult()?.addChangeListener(semiPrivateListener)
    // Without a semi-private result the channel is reported as failed
    if (ob == null) {
      channelHelper?.onStatus(ChannelHelper.ChannelKind.APP_INSTANCE_ID, ChannelHelper.ChannelState.FAILED.toString())
      channelHelper?.onReplicatorFailed()
    } else {
      channelHelper?.onStatus(ChannelHelper.ChannelKind.APP_INSTANCE_ID, ChannelHelper.ChannelState.OPEN.toString())
    }
  }

  /**
   * With no WeldeRelManager present this does nothing. The listeners and flag stay unchanged,
   * and onEnable is never called.
   */
  public fun enable(
    `listener`: (T?, String?) -> Unit,
    removeListener: (T?) -> Unit,
    onEnable: () -> Unit
  ) {
    weldeRelManager.ifPresent {
      this.orchestratorListener = listener
      this.orchestratorRemoveListener = removeListener
      enabled = true
      channelHelper?.setEnabled(isEnabled())
      registerWeldeRelListener()
      onEnable()
    }
  }

  public fun setOrchestratorListener(`listener`: ((T?, String?) -> Unit)?) {
    this.orchestratorListener = listener
  }

  /**
   * All three queries are closed after the callbacks are cleared, so no late result reaches the
   * orchestrator.
   */
  public fun disable() {
    weldeRelManager.ifPresent {
      it.removeListener(weldeRelListener)
    }
    // Listeners and the enabled flag are cleared even when no WeldeRelManager is present.
    orchestratorListener = null
    orchestratorRemoveListener = null
    enabled = false
    closePublicSubscription()
    closeSemiPrivateSubscription()
    closePrivateSubscription()
  }

  public fun isEnabled(): Boolean {
    return enabled
  }
}
