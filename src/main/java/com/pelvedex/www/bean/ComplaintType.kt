package com.pelvedex.www.bean

/**
 * 投诉类型
 */
class ComplaintType:BasePullAndDwonType()
