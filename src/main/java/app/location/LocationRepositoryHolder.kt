/*
 * Lazily builds one shared Baidu-backed location repository. The volatile field and a second null
 * check inside synchronized stop concurrent first calls from creating two instances.
 */
package app.location

import android.content.Context
import com.p.a_b.bus.repository.BaiduLocationRepository
import com.p.a_b.bus.repository.LocationRepository

object LocationRepositoryHolder {

    @Volatile
    private var repository: LocationRepository? = null

    fun getRepository(context: Context): LocationRepository {
        return repository ?: synchronized(this) {
            repository ?: BaiduLocationRepository(context.applicationContext).also {
                repository = it
            }
        }
    }
}
