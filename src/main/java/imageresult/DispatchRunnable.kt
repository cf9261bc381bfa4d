/*
 * Defines a runnable that delivers an ImageResult to a RequestTarget, plus a factory interface
 * whose default builds RequestResultRunnable instances.
 */
package imageresult

import coil.request.ImageResult

interface DispatchRunnable {
    fun run()

    /**
     * [DispatchRunnable] factory.
     */
    fun interface Factory {

        fun create(target: RequestTarget, request: ImageResult): DispatchRunnable

        companion object {
            @JvmField
            val defaultFactory: Factory = RequestResultRunnable.RequestResultRunnableFactory()
        }
    }
}
