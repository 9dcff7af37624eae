package com.evtetec.hkdlcore.views.maintenance

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdlcore.data.datasource.RemoteMaintenanceDataSource
import com.evtetec.hkdlcore.di.managers.CoreNetwork
import com.evtetec.hkdlcore.domain.MaintenanceUseCase
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import parkapi.HkdlCoreApi
import parkapi.ParkApiStandIn

/**
 * The maintenance screen that commerce and payment open on a maintenance reply: MaintenanceViewModel
 * on the core component's MaintenanceUseCase, which polls the maintenance flags of the commerce and
 * fulfillment domains from the park API stand-in. The screen stays while its domain is under
 * maintenance and is dismissed (0) once it is not; closing it gives -1.
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceViewModelTest {

    private val server = ParkApiStandIn.start(0)
    private val api = HkdlCoreApi.install(server)

    @After
    fun tearDown() = server.stop()

    private fun MaintenanceViewModel.dismissal(): Int? {
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeoutOrNull(200) { dismissWithResult.first() } }
    }

    @Test
    fun theScreenStaysWhileItsDomainIsUnderMaintenanceAndLeavesWhenItIsNot() {
        api.setMaintenance("commerce", true)
        api.setMaintenance("fulfillment", false)
        val network = CoreNetwork(ApplicationProvider.getApplicationContext<Context>(), server)
        val useCase = MaintenanceUseCase(RemoteMaintenanceDataSource(network.network))
        runBlocking { withTimeout(10_000) { useCase.isCommerceMaintenance.first { it } } }
        val viewModel = MaintenanceViewModel(useCase, emptyMap())

        viewModel.setDomain(MaintenanceDomain.COMMERCE)
        assertNull(viewModel.dismissal())

        viewModel.setDomain(MaintenanceDomain.FULFILLMENT)
        assertEquals(0, viewModel.dismissal())

        viewModel.close()
        assertEquals(-1, viewModel.dismissal())
    }
}
