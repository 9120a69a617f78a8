package com.pelvedex.www.bean

/**
 * 投诉详细类型
 */
class ComplaintDetailedType:BasePullAndDwonType()
