/*
 * Lets the user drag this layout's first child sideways to dismiss it, using a ViewDragHelper.
 * onInterceptTouchEvent and onTouchEvent hand touches to the helper, which allows only the first
 * child to be captured and keeps it on the horizontal axis. On release the child settles back to
 * its laid-out position if it was dragged at most half its width, and one full width to the right
 * if it was dragged further. computeScroll then animates that settling frame by frame.
 * onFinishInflate sets the child, onMeasure its width and onLayout its start and end points, and
 * these feed the helper's decisions. The listener hears every horizontal position and is told when
 * the child reaches its width.
 */
package com.p.a_b.weight;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * desc:滑动返回
 */
public class MScrollBackLayout extends LinearLayout {

    public  String logTag ="MScrollBackLayout";
    public   ViewDragHelper dragHelper;
    public  View mainView;
    public   int childWidth;
    /**
     * Both points are recomputed on every layout. endPoint is startPoint moved right by the
     * child's width.
     */
    public   Point startPoint=new Point();
    public Point endPoint=new Point();
    /**
     * Recomputed on every horizontal move, so on release it reflects the last drag position.
     */
    public   boolean shouldDismiss=false;
    public  ScrollBackListener mCallBack;

    public MScrollBackLayout(Context context) {
        super(context);
        initDragHelper();
    }

    public MScrollBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public MScrollBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    @Override
    public void computeScroll() {
        // continueSettling advances the settle animation one step; invalidating schedules the next
        // step until it reports done.
        if (dragHelper.continueSettling(true)){
            invalidate();
        }
    }

    public final void initDragHelper() {

        dragHelper=ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                Log.e(logTag,"clampViewPositionHorizontal -> left = "+left);
                Log.e(logTag,"clampViewPositionHorizontal -> dx = "+dx);

                // No bounds are applied to left, and integer halving is used. With a width of
                // 1080, left 541 marks a dismiss and left 540 does not.
                shouldDismiss = left > childWidth /2 ;
                return left;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Always returns 0, which pins the child's top to the layout's top while dragging.
                return 0;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                Log.e(logTag,"onViewPositionChanged -> left "+left+" top = "+top);
                if (mCallBack!=null){
                    mCallBack.onPositionChanged(left);
                }
                // onClosed is sent whenever the reported left is at or past childWidth; settling
                // to endPoint gets there when the child starts at left 0.
                if (left>=childWidth){
                    if (mCallBack!=null){
                        mCallBack.onClosed();
                    }
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                Log.e(logTag,"onViewReleased -> xvel = "+xvel);
                Log.e(logTag,"onViewReleased -> yvel = "+yvel);
                if (releasedChild==mainView){
                    // settle past the right edge when dragged over half the width, otherwise back to the start
                    if (shouldDismiss){
                        dragHelper.settleCapturedViewAt(endPoint.x,endPoint.y);
                    }else{
                        dragHelper.settleCapturedViewAt(startPoint.x,startPoint.y);
                    }
                    // Starts the computeScroll loop that drives the settle animation.
                    invalidate();
                }
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                super.onEdgeDragStarted(edgeFlags, pointerId);
            }

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the first child can be dragged; any other child is ignored by the helper.
                return  child==mainView;
            }
        });
        dragHelper.setEdgeTrackingEnabled(8);
    }

    public ScrollBackListener getmCallBack() {
        return mCallBack;
    }

    public void setmCallBack(ScrollBackListener mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The first child is taken as the draggable view, so the layout needs at least one child
        // by the time it is laid out.
        mainView=getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return  dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        startPoint.x=mainView.getLeft();
        startPoint.y=mainView.getTop();

        endPoint.x= mainView.getLeft()+mainView.getWidth();
        endPoint.y= mainView.getTop();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mainView!=null){
            // If there is no child, childWidth keeps its previous value, which starts at 0.
            childWidth=mainView.getMeasuredWidth();
        }
        Log.e(logTag,"measuredWidth -> "+childWidth);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps this layout receiving the rest of the gesture's events after the
        // down event.
        return true;
    }

    public interface ScrollBackListener {
        public void onPositionChanged(int left);

        public void onClosed();
    }

}
