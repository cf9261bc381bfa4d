package transform

import android.graphics.Bitmap

import coil.size.Size

/**
 * Implementations whose output differs for the same input and size should return different
 * cacheKey values.
 */
interface ImageTransformation {
    /**
     * Apply a transformation to the source [input].
     *
     * @param input The bitmap to transform.
     * @param size The size to transform [input] to.
     * @return The transformed bitmap.
     */
    suspend fun transform(input: Bitmap, size: Size): Bitmap

    /** Returns the key that identifies this [ImageTransformation]. */
    fun cacheKey(): String
}
