/*
 * Keys a file by its path, adding its last-modified time when enabled.
 */
package app.imagekeys

import java.io.File

class FileKeyer(
    private val useLastModified: Boolean,
) : Keyer<File> {
    override fun key(data: File, options: coil.request.Options): String =
        if (useLastModified) "${data.path}:${data.lastModified()}" else data.path
}
