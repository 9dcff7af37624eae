/*
 * Exposes the first module of the repository's privacy-and-legal list as a StateFlow of AboutState
 * that starts as Idle.
 */
package app.about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import park.about.data.AboutRepository

class PrivacyAndLegalViewModel(aboutRepository: AboutRepository) : ViewModel() {
    /**
     * Each new list replaces the previous one. Upstream collection continues for five seconds
     * after the last subscriber leaves.
     */
    val privacyAndLegacyUiState: StateFlow<AboutState> = aboutRepository.privacyAndLegal.flatMapLatest { moduleList ->
        flow { emit(AboutState.Success(moduleList.first())) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), AboutState.Idle)

    companion object {}
}
