/*
 * Puts a Robolectric test process into a known location state: it grants the two location
 * permissions, feeds a GPS fix to the shadowed platform LocationManager, and clears two
 * process-wide singletons by reflection. startHereWithLocation runs these steps in the order a
 * test needs. It clears the singletons before granting and positioning, so the next lookup builds
 * its objects against the current test's Application.
 */
package com.p.a_b.bus

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import app.location.LocationRepositoryHolder
import com.p.navi.bus.utils.BaiduLocationManager
import org.robolectric.Shadows.shadowOf

/** The device position the platform's location service reports, and the location grant. */
object BusTestSupport {
    /**
     * A getter rather than a stored value, so each access sees the Application that Robolectric
     * created for the running test.
     */
    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    fun setLocation(lat: Double, lng: Double) {
        val lm = app.getSystemService(LocationManager::class.java)
        // The fix is tagged with the GPS provider and the current wall-clock time; latitude and
        // longitude are set on it in place through apply.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            time = System.currentTimeMillis()
        })
    }

    /**
     * The location manager and the repository holder are process-wide singletons (the manager with a
     * 10-minute cache) that would keep an earlier test's Application: each test starts afresh.
     */
    fun resetLocationManager() {
        // The static field is written with a null receiver, which drops the shared instance;
        // isAccessible lets reflection write a private field.
        BaiduLocationManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // The holder is a Kotlin object, so the object itself is the receiver for its instance
        // field.
        LocationRepositoryHolder::class.java.getDeclaredField("repository").apply { isAccessible = true }.set(LocationRepositoryHolder, null)
    }

    /** A new process start with the location permission held and the device at (lat, lng). */
    fun startHereWithLocation(lat: Double, lng: Double) {
        freshViewModelFactory()
        resetLocationManager()
        grantLocation()
        setLocation(lat, lng)
    }
}
