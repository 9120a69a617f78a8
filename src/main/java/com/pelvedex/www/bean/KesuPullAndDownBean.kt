/*
 * Groups the status, detailed type, grade, source and type option lists from one response, with
 * its code and message.
 */
package com.pelvedex.www.bean

data class KesuPullAndDownBean(
    val code: Int,
    val complStatus: List<ComplStatu>,
    val complaintDetailedTypeList: List<ComplaintDetailedType>,
    val complaintGradeList: List<ComplaintGrade>,
    val complaintSourceList: List<ComplaintSource>,
    val complaintTypeList: List<ComplaintType>,
    val msg: String
)
