/*
 * Pager whose swipe paging can be switched off at runtime. With scrollEnabled false it never
 * intercepts touches, so children still get them, and it consumes its own touches without paging;
 * setScroll flips the flag.
 */
package com.p.a_b.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    // 是否可以滚动，默认为false，不能横滑切换页面
    public boolean scrollEnabled = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(scrollEnabled){
            return super.onInterceptTouchEvent(ev);
        }else{
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(scrollEnabled){
            return super.onTouchEvent(ev);
        }
        // Returning true consumes the event, so a disabled pager swallows the gesture instead of
        // passing it up to its parent.
        return true;
    }

    public void setScroll(boolean scroll){
        scrollEnabled = scroll;
    }
}
