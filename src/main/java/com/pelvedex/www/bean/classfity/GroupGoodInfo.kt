/*
 * Holds a backdrop string plus the list of classify groups it shows.
 */
package com.pelvedex.www.bean.classfity

data class GroupGoodInfo(
    var backdrop : String,
    var classifyGroupGoodsList : List<GroupGoodsListInfo>
)
