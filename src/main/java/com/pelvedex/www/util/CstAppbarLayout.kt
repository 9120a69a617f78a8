/*
 * AppBarLayout whose behavior stops a running fling when it receives a synthetic cancel event.
 * Every intercepted touch first goes through the standard BaseBehavior handling, and that result
 * is returned unchanged.
 */
package com.pelvedex.www.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class CstAppbarLayout : AppBarLayout {

    constructor(context: Context) : super(context){

    }
    constructor(context: Context, attr: AttributeSet?) : super(context, attr){

    }

    constructor(context: Context, attr: AttributeSet?, defStyleAttr:Int) : super(context, attr, defStyleAttr){

    }
    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> {
        return object:BaseBehavior<AppBarLayout>(){

            override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
                val onInterceptTouchEvent = super.onInterceptTouchEvent(parent, child, ev)
//                收到坐标为(0,0)的取消事件时，停止OverScroller的惯性滚动
                if (ev.action == MotionEvent.ACTION_CANCEL&&ev.x==0f&&ev.y==0f&&ev.metaState==0) {
                    // The scroller field is declared two classes above this anonymous object, in
                    // the parent of BaseBehavior, so it is read by reflection; if either
                    // superclass is null, nothing is aborted.
                    var x = javaClass.superclass?.superclass?.getDeclaredField("scroller")
                    x?.isAccessible = true
                    val b = x?.get(this) as? OverScroller
                    if (b != null && !b.isFinished) {
                        b.abortAnimation()
                    }
                }
                return onInterceptTouchEvent
            }
        }
    }
}
