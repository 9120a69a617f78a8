package com.pelvedex.www.bean

/**
 * 投诉等级
 */
class ComplaintGrade:BasePullAndDwonType()
