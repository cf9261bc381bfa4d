package app.imagekeys

/**
 * Keyer is responsible for converting input data of a given type into a stable key for memory caching.
 */
interface Keyer<T : Any> {

    /**
     * @return The cache [String] key for [data].
     */
    fun key(data: T, options: coil.request.Options): String
}
