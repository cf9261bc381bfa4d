package app.imagekeys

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
    override fun key(data: Uri, options: coil.request.i_2): String = when (data.scheme) {
        "android.resource" -> "$data-" + coil.util.i_2.l(options.g().resources.configuration)
        else -> data.toString()
    }
}
