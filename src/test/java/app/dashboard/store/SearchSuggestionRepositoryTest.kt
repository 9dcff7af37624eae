package app.dashboard.store

import app.config3.MobileFeature
import com.couchbase.lite.MutableDocument
import com.evtetec.wdpro.facility.model.SearchSuggestion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase

/**
 * The search tab's suggestions as FinderModule's SearchSuggestionSource reads them: the
 * `search-suggestions` document of the search content channel, each stored suggestion made into a
 * search term, or into a link under the link's own title when it has one.
 */
@RunWith(RobolectricTestRunner::class)
class SearchSuggestionRepositoryTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.SEARCH_SUGGESTIONS))

    @Test
    fun storedSuggestionsBecomeSearchTermsOrLinks() {
        val repository = SearchSuggestionRepository(db.manager, MobileFeature.SEARCH_SUGGESTIONS)
        assertNull(repository.getSearchSuggestion())

        db.manager.getDatabase().defaultCollection.save(MutableDocument("hkdl.search_content-page.1_0.en_US.search-suggestions", mapOf(
            "channels" to listOf("hkdl.search_content-page.1_0.en_US"), "title" to "Popular",
            "suggestions" to listOf(
                mapOf("sections" to mapOf("searchterm" to "castle", "title" to "Castle"), "configurations" to mapOf("minappversion" to "8.0.0")),
                mapOf("sections" to mapOf("searchterm" to "parade", "title" to "Parade"),
                    "deepLinks" to listOf(mapOf("href" to "hkdl://finder/detail?facilityId=parade", "title" to "Tonight's parade")))))))

        val data = repository.getSearchSuggestion()!!
        assertEquals("Popular", data.title)
        assertEquals(listOf(SearchSuggestion("castle", "Castle", "8.0.0", null),
            SearchSuggestion("parade", "Tonight's parade", null, "hkdl://finder/detail?facilityId=parade")), data.suggestions)
    }
}
