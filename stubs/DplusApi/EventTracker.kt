// Stand-in for the analytics SDK's DplusApi.EventTracker (not served): records each tracked event in the log
// and counts it.
package DplusApi

import android.util.Log

class EventTracker private constructor() {
    private val counts = HashMap<String, Int>()

    fun trackEvent(event: String) {
        val n = (counts[event] ?: 0) + 1
        counts[event] = n
        Log.i("EventTracker", "$event #$n")
    }

    companion object {
        private val instance = EventTracker()

        @JvmStatic
        fun getInstance(): EventTracker = instance
    }
}
