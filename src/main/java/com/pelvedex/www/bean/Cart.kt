package com.pelvedex.www.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Cart : Serializable {

    var cartId: Long = 0//购物车ID
    var params: CartListBean.Params? = null

    var channelType = ""
    var modularType = ""
    var searchValue = ""
    var createBy = ""
    var createTime = ""
    var updateBy = ""
    var updateTime = ""
    var remark = ""
    var startTime = ""
    var endTime = ""

    var userId = ""
    var sessionId = ""
    var goodsId = ""
    var goodsSn = ""
    var goodsName = ""

    var goodsPrice = ""
    var promPrice = ""
    var shopPrice = ""//商品单价-可能
    var memberGoodsPrice = ""//商品单价-可能

    // Stored as text, read back as a whole number
    @SerializedName("goodsNum") private var goodsNumText: String? = ""

    /**
     * A null argument throws here, so this field never holds null.
     */
    fun setGoodsNum(goodsNum: String?) {
        this.goodsNumText = goodsNum!!
    }

    /**
     * Parsing through Double accepts decimal text and truncates toward zero, so "3.0" gives 3 and
     * "2.9" gives 2. Empty or null text, including the initial default, gives 0; other
     * non-numeric text throws NumberFormatException.
     */
    val goodsNum: Int
        get() = if (goodsNumText.isNullOrEmpty()) 0 else goodsNumText!!.toDouble().toInt()

    var specKey = ""
    var specKeyName = ""
    var giftId = ""
    var barCode = ""
    var selected = ""
    var addTime = ""
    var promType = ""
    var promId = ""
    var sku = ""
    var storeId = ""

    var shopId = ""
    var sgsId = ""
    var itemId = ""
    var thumbnailImageUrl = ""
    var item = ""

    @SerializedName("storeCount") private var storeCountText: String? = ""

    /**
     * A null argument throws here, as in setGoodsNum.
     */
    fun setStoreCount(storeCount: String?) {
        this.storeCountText = storeCount!!
    }

    /**
     * Same parse as getGoodsNum: "12.0" gives 12, empty or null text gives 0, and other
     * non-numeric text throws.
     */
    val storeCount: Int
        get() = if (storeCountText.isNullOrEmpty()) 0 else storeCountText!!.toDouble().toInt()

    var itemPrice = ""
    var promStatus = ""
    var district = ""
    var suppliersId = ""
    var itemNo = ""
    var goodsContent = ""
    var exhibiId = ""
    var exhibiNo = ""
    var promSn = ""
    var userType = ""
    var issueNumber = ""
    var straight = ""
    var sellingUnitName = ""

    @SerializedName("minBuy") private var minBuyText: String? = ""//商品起售数量

    fun setMinBuy(minBuy: String?) {
        this.minBuyText = minBuy!!
    }

    /**
     * A fractional minimum is truncated, so "1.5" gives 1.
     */
    val minBuy: Int
        get() = if (minBuyText.isNullOrEmpty()) 0 else minBuyText!!.toDouble().toInt()

    var isCopyCode = ""
    var couponPrice = ""
    var stockType = ""//订货类型  1 直销 2 混合可销售库存 3 零库存
    var failureGoods = ""//失效商品

    var stockOut = ""//是否缺货商品1有货/0 缺货

    var failType = ""//缺货类型 1 缺货。已下架2商品未售3活动取消4商品已删除

    var isCloudStatus = "" //是否积分商品
    var couponType = "" //0 现金券 1代金券 2 代金卷兑换 3限时折扣

    var rank = "" //等级 110 A级 111 B级 112 C级 109 D级

    var stocksDeclarePrice = "" //配送库商品 申报价

    var ccondition = "" //配送价格策略 3:大货 (申报价x1.1+1) 4：散货  2：中华补贴

    var couponMoney = ""//优惠券 现金 返利价格
    var isGoodsPointsStatus = ""//是否是功德赠品
    var pointsDistributionRatio = ""//功德赠品赠送百分比

    var localGoodsId = "" //1 总仓 2 ERP 3配货库
    var stockConvert = ""//商品转化率
}
