/*
 * Open base class that gives subclasses a defaulted unit name, unit id, Choose flag, code and
 * message.
 */
package com.pelvedex.www.bean

open class BasePullAndDwonType {
    var localUnitName: String = ""
    var localUnitId: Int = 0
    var Choose:Boolean = false
    var code:Int = 0
    var msg:String = ""
}
