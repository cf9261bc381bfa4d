/*
 * Checks the location repository on its own. Without the grant it is not locating and fails with a
 * no-permission message. With the grant, a fix gives the city name without its suffix, and that
 * fix is reused for the next request even after the device moves. Each test first drops the shared
 * location singletons, so a fix cached by another test cannot leak in.
 */
package com.p.a_b.bus

import com.p.a_b.bus.BusTestSupport.app
import com.p.a_b.bus.repository.BaiduLocationRepository
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LocationRulesTest {

    @Before
    fun fresh() = BusTestSupport.resetLocationManager()

    /**
     * Starts getCurrentLocation undispatched so it runs at once up to its first suspension. Then,
     * while unfinished, it pumps the main looper and yields up to 50 times so location callbacks
     * can resume it. await hands back the Result once it is complete.
     */
    private fun locate(repository: BaiduLocationRepository) = runBlocking {
        val result = async(start = CoroutineStart.UNDISPATCHED) { repository.getCurrentLocation() }
        repeat(50) { if (!result.isCompleted) { ShadowLooper.idleMainLooper(); yield() } }
        result.await()
    }

    @Test
    fun withoutPermissionTheRepositoryFailsAndReportsNoPermission() {
        BusTestSupport.setLocation(39.9087, 116.3975)
        val repository = BaiduLocationRepository(app)
        assertFalse(repository.isLocating())
        assertEquals("缺少定位权限", locate(repository).exceptionOrNull()?.message)
    }

    @Test
    fun aFixGivesTheCityWithoutItsSuffixAndIsCachedForTheNextRequest() {
        BusTestSupport.grantLocation()
        BusTestSupport.setLocation(39.9087, 116.3975)
        val repository = BaiduLocationRepository(app)
        assertTrue(repository.isLocating())
        val first = locate(repository).getOrThrow()
        assertEquals("北京", first.city)
        assertEquals(39.9087, first.latitude, 1e-6)

        BusTestSupport.setLocation(31.2304, 121.4737)
        assertEquals(first, locate(repository).getOrThrow())
    }
}
