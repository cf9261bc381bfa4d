/*
 * Returns the full paths of image files, matched by case-insensitive extension; a missing or
 * unreadable folder gives an empty list.
 */
package g4

import java.io.File

/** Lists the photos AlbumActivity shows: the image files directly in one folder, newest first. */
object MediaFileScanner {
    private val imageExtensions = setOf("jpg", "jpeg", "png", "webp", "gif", "bmp", "heic", "heif")

    fun getFilePaths(folderPath: String): List<String> =
        (File(folderPath).listFiles() ?: emptyArray())
            .filter { it.isFile && it.extension.lowercase() in imageExtensions }
            .sortedByDescending { it.lastModified() }
            .map { it.path }
}
