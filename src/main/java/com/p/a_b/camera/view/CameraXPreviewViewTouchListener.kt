/*
 * Turns raw touches on a view into pinch-scale, tap, double-tap and long-press calls on a
 * TouchCallback. Each event goes to the scale detector first. It reaches the gesture detector only
 * while no pinch is in progress, so two-finger zooming does not also produce taps.
 */
package com.p.a_b.camera.view

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

class CameraXPreviewViewTouchListener(context: Context?) : View.OnTouchListener {
    private var listener: TouchCallback? = null
    private val scaleListener: ScaleGestureDetector.OnScaleGestureListener =
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // This is the ratio of the current finger span to the span at the previous scale
                // event, so it is incremental: 1.05 means 5% wider since the last call, not since
                // the pinch began.
                val scale = detector.scaleFactor
                listener?.onScale2(scale)
                return true
            }

        }
    private val gestureListener: GestureDetector.SimpleOnGestureListener =
        object : GestureDetector.SimpleOnGestureListener() {

            //快速滑动时触发
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                listener?.onDoubleTap2(e.x, e.y)
                return true
            }

            // Fires only after the double-tap timeout passes with no second tap, so a double tap
            // gives onDoubleTap2 and no onSingleTap.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                listener?.onSingleTap(e.x, e.y)
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                listener?.onLongPress2(e.x, e.y)
            }
        }
    private val gestureDetector: GestureDetector = GestureDetector(context, gestureListener)
    private val scaleDetector: ScaleGestureDetector = ScaleGestureDetector(context!!, scaleListener)
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (!scaleDetector.isInProgress) {
            gestureDetector.onTouchEvent(event)
        }
        // Returning true for ACTION_DOWN keeps the following move and up events coming to this
        // listener.
        return true
    }

    interface TouchCallback {
        fun onDoubleTap2(x: Float, y: Float)
        fun onLongPress2(x: Float, y: Float)
        fun onSingleTap(x: Float, y: Float)
        fun onScale2(scale: Float)
    }
}
