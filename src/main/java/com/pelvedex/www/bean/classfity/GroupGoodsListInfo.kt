/*
 * One classify group: id, name, link id, type and its store goods.
 */
package com.pelvedex.www.bean.classfity

data class GroupGoodsListInfo(
    var id : String,
    var classifyName : String,
    var linkId : String,
    var classifyType : String,
    var storeGoodsList : List<GroupGoodsInfo>
)
