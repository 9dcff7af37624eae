package app.di.providers

import javax.inject.Inject
import kotlinx.coroutines.b1_2
import kotlinx.coroutines.withContext

class StandardRemoteAssetsUseCase2 @Inject constructor(private val standardRemoteAssetsRepository: StandardRemoteStaticAssetsRepository) {
    suspend fun getTextFromUrl(url: String): String {
        // Callers just suspend until the text arrives; the load itself runs in the context
        // returned by b1_2.b().
        return withContext(b1_2.b()) {
            standardRemoteAssetsRepository.loadText(url)
        }
    }
}
