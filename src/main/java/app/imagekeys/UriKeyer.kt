package app.imagekeys

import android.content.res.Configuration
import android.net.Uri

/**
 * A keyer for [Uri]s.
 *
 * This keyer will key any resource Uris by the [Uri] and the device configuration.
 */
class UriKeyer : Keyer<Uri> {
    /**
     * Resource Uris also carry a value derived from the configuration, as one resource can resolve
     * differently per configuration.
     */
    override fun key(data: Uri, options: coil.request.Options): String = when (data.scheme) {
        "android.resource" -> "$data-" + (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        else -> data.toString()
    }
}
