package app.di.providers

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StandardRemoteAssetsUseCase2 @Inject constructor(private val standardRemoteAssetsRepository: StandardRemoteStaticAssetsRepository) {
    suspend fun getTextFromUrl(url: String): String {
        // Callers just suspend until the text arrives; the load itself runs in the context
        // returned by Dispatchers.IO.
        return withContext(Dispatchers.IO) {
            standardRemoteAssetsRepository.loadText(url)
        }
    }
}
