/*
 * Matches list entries that are MutableLists and ignores the position argument.
 */
package com.pelvedex.www.activityfragment

/**
 * 判断条目是否为可变列表
 */
internal object MutableListMatcher : (Any?, Int) -> Boolean {
    override fun invoke(p1: Any?, p2: Int): Boolean {
        return p1 is MutableList<*>
    }
}
