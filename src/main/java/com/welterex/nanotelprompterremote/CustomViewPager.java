/*
 * A ViewPager whose swiping can be turned off through setPagingEnabled. While pagingEnabled is
 * false, both touch hooks return false without calling the parent, so the pager neither intercepts
 * nor handles touches and swipes don't change the page.
 */
package com.welterex.nanotelprompterremote;

import android.content.Context;
import android.util.AttributeSet;

import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    public boolean pagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (this.pagingEnabled) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        // Not intercepting lets child views keep receiving the gesture.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.pagingEnabled) {
            return super.onTouchEvent(motionEvent);
        }
        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
