/*
 * Abstract adapter that keeps a data list and a LayoutInflater from the given context; subclasses
 * build each item's view by position, inflating layouts through getRootView.
 */
package com.pelvedex.www.widget.bulletinView

import android.content.Context
import android.view.LayoutInflater
import android.view.View

/*
* bulletin 适配器
* 使用方法和bulletin 差不多，就不做多解释了
* */
abstract class BulletinAdapter<T> constructor(context: Context, mData: List<T>) {

    protected var mData: List<T>
    private val mLayoutInflater: LayoutInflater

    val count: Int
        get() = if (null == mData) 0 else mData.size

    protected fun getRootView(layoutID: Int): View {
        // With a null parent, the inflated root gets no layout params from a container, so callers
        // must set them.
        return mLayoutInflater.inflate(layoutID, null)
    }

    abstract fun getView(position: Int): View?

    init {
        mLayoutInflater = LayoutInflater.from(context)
        this.mData = mData
    }
}
