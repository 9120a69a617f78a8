package com.pelvedex.www.bean

/**
 * 投诉来源
 */
class ComplaintSource:BasePullAndDwonType()
