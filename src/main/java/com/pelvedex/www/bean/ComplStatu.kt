package com.pelvedex.www.bean

/**
 * 投诉状态
 */
class ComplStatu:BasePullAndDwonType()
