/*
 * Fades from the target's current drawable to the result's drawable and delivers the fade
 * according to the result type. target and request are lateinit and must be set before run.
 */
package imageresult

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

import coil.drawable.CrossfadeDrawable as FadeDrawable

internal class RequestEventRunnable : DispatchRunnable {

    lateinit var target: RequestTarget
    lateinit var request: ImageResult
    var sampleSize = 0
    var fromCache = false

    override fun run() {
        // The fifth argument is false only for a SuccessResult whose placeholder was cached; an
        // ErrorResult casts to null, and null != true gives true.
        val event = FadeDrawable(
            target.drawable,
            request.drawable,
            request.request.scale,
            sampleSize,
            (request as? SuccessResult)?.isPlaceholderCached != true,
            fromCache
        )
        if (request is SuccessResult) {
            target.onSuccess(event)
        } else if (request is ErrorResult) {
            target.onError(event)
        }
    }

}
