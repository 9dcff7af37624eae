/*
 * Checks how MALegalDetailsViewModel turns the legal screen content from MAScreenContentRepository
 * into a state. loaded() builds the view model with MALegalDetailsViewItemsFactory and a
 * repository fixed to one result, calls initialize, and reads screenState's value at once. A
 * success is expected to give ContentRetrieved with the title and rows; a failure gives the
 * LegalError object.
 */
package com.evtetec.wdpro.ma.support.legal.ui

import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MAScreenContentRepository
import com.evtetec.wdpro.ma.support.legal.ui.MALegalDetailsScreenContent.MALegalItem
import com.evtetec.wdpro.ma.support.legal.ui.MALegalDetailsViewModel.LegalDetailsState
import com.evtetec.wdpro.ma.support.legal.ui.adapter.MALegalDetailsViewItemsFactory
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MADisplayMessageDelegateAdapter.DisplayMessageViewType
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MAStickySectionTitleDelegateAdapter.MAStickySectionTitleViewType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MALegalDetailsViewModelTest {

    private fun loaded(result: Result<MALegalDetailsScreenContent>): LegalDetailsState? =
        MALegalDetailsViewModel(
            MALegalDetailsViewItemsFactory(),
            object : MAScreenContentRepository<MALegalDetailsScreenContent> {
                override fun getScreenContent() = result
            }
        ).run {
            // The value is read straight after initialize, so the test relies on the state being
            // set within that call.
            initialize()
            screenState.value
        }

    @Test
    fun eachItemGivesItsParagraphAndATitleRowOnlyForANonEmptyHeader() {
        val state = loaded(
            Result.Success(
                MALegalDetailsScreenContent(
                    TextWithAccessibility("Legal"),
                    listOf(MALegalItem("Terms", "Terms text"), MALegalItem(null, "Privacy text"), MALegalItem("", "More text"))
                )
            )
        ) as LegalDetailsState.ContentRetrieved

        assertEquals("Legal", state.screenTitle)
        val rows = state.modelsList
        // Three items give four rows. Only "Terms" adds a title row, because the null and ""
        // headers add none. Each item then adds one message row in order: 1 + 3 = 4.
        assertEquals(4, rows.size)
        assertEquals("Terms", (rows[0] as MAStickySectionTitleViewType).titleText)
        assertEquals(
            listOf("Terms text", "Privacy text", "More text"),
            rows.drop(1).map { (it as DisplayMessageViewType).message }
        )
    }

    @Test
    fun aContentThatCannotBeLoadedGivesTheErrorState() {
        // assertSame because LegalError is a single object, not a class with fresh instances.
        assertSame(LegalDetailsState.LegalError, loaded(Result.Failure(IllegalStateException("no document"))))
    }
}
