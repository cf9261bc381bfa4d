/*
 * Delivers an ImageResult straight to its target, with no transition: a success drawable goes to
 * onSuccess and an error drawable goes to onError.
 */
package imageresult

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

class RequestResultRunnable(
    private val target: RequestTarget,
    private val request: ImageResult,
) : DispatchRunnable {

    override fun run() {
        when(request) {
            is SuccessResult -> target.onSuccess(request.drawable)
            is ErrorResult -> target.onError(request.drawable)
        }
    }

    class RequestResultRunnableFactory : DispatchRunnable.Factory {
        override fun create(target: RequestTarget, request: ImageResult): DispatchRunnable {
            return RequestResultRunnable(target, request)
        }

        /**
         * Every instance equals every other, so two default factories compare equal; hashCode uses
         * the class hash to stay consistent with that.
         */
        override fun equals(other: Any?): Boolean = other is RequestResultRunnableFactory

        override fun hashCode(): Int = RequestResultRunnableFactory::class.hashCode()
    }
}
