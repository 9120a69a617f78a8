/*
 * Holds the backend endpoint addresses for an OkHttp-based client. The gateway root comes from the
 * shop.gateway system property, or the built-in address when that property is absent. Every
 * endpoint constant, except the three absolute document links, is that root followed by a relative
 * service path. The endpoint strings are built while the class is initialized, so they keep
 * whatever BASE_URL held then. A later setBaseUrl changes BASE_URL and what isRelease reports, but
 * not the endpoint strings already built. A shared JSON media type for request bodies sits beside
 * them.
 */
package com.pelvedex.www.http;

import okhttp3.MediaType;

/**
 * Every member is static, so each value is shared by all callers in the process. Every field is
 * also non-final, so any code can reassign it at runtime.
 */
public class UrlContent {

    public static String BASE_URL = System.getProperty("shop.gateway", "https://gateway.shop.example/");

    /**
     * Absolute link, not prefixed by BASE_URL, so the shop.gateway property and setBaseUrl have no
     * effect on it.
     */
    public static String yhxy="https://supplier.shop.example/portal/UserServiceAgreement.html";
    /**
     * Also absolute, so it stays fixed whatever gateway root is configured.
     */
    public static String yszc="https://supplier.shop.example/portal/privacypolicy.html";
    /**
     * Absolute like the two links above, and served from a different host than the gateway root.
     */
    public static String zz="https://shop.example/agreement/businessLicense.html";



    /**
     * Reports release mode by exact string equality with the built-in default root. The result
     * follows the current BASE_URL, including any value set through setBaseUrl. A root that
     * differs only in form, such as one lacking the trailing slash, counts as non-release.
     */
    public static boolean isRelease(){
        // The literal is on the left, so a BASE_URL reassigned to null makes equals return false
        // instead of throwing.
        if("https://gateway.shop.example/".equals(BASE_URL)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Replaces only the root. The endpoint constants were concatenated during class initialization
     * and keep the old prefix, so after this call BASE_URL and those constants can point at
     * different hosts. isRelease reads the new value straight away.
     */
    public static void setBaseUrl(String url){
        BASE_URL=url;
    }

    /**
     * MediaType.parse returns null for a malformed type string, but this literal is well-formed,
     * so the field holds a usable media type for JSON request bodies.
     */
    public static MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    //----------------------通用接口----------------------------//
    public static String BBGX = BASE_URL + "store/versionStore/getNewVersion";
    /**
     * Endpoint paths carry no leading slash because BASE_URL supplies it. Adding one would produce
     * a double slash after the host.
     */
    public static String SENDMSG = BASE_URL + "system/user/sendMsg";

    //----------------------首页接口----------------------------//
    public static String LOGIN = BASE_URL + "auth/appStoreLogin";
    //获取所在地区
    public static String LOCATION = BASE_URL + "store/area/getExhibitionByRegionAppStore";

    public static String TIMINGUSERSTATUS = BASE_URL + "users/users/timingGetUserStatus";
    /**
     * 获取轮播图banner
     */
    public static String bannerList = BASE_URL + "goods/slideshow/miniProgramSlideshow";

    /**
     * 获取分类
     */
    public static String xcxLISTMENUS = BASE_URL + "goods/Menus/xcxListMenus";

    /**
     * 获取秒杀活动列表
     */
    public static String SECKILLLIST = BASE_URL + "promontion/XcxPromotion/seckillList";

    /**
     * 获取热卖商品
     */
    public static String HOTSALE = BASE_URL + "goods/Sell/applist";

    /**
     * 获取广告商品
     */
    public static String ADVERTISINGLIST = BASE_URL + "goods/Advertising/xcxListAdvertising";

    /**
     * 获取楼层商品标签列表
     */
    public static String GOODSSIGNLIST = BASE_URL + "goods/xcxFloor/xcxFloorListInfo";

    /**
     * 新版获取楼层商品标签列表
     */
    public static String GOODSSIGNLISTFLOOR = BASE_URL + "goods/xcxFloor/appFloorGoodList";

    /**
     * 获取楼层商品标签列表---随便逛逛
     */
    public static String GOODSFLOORNEW = BASE_URL + "goods/xcxFloor/appAnywayFloorGoodList";

    /**
     * 优惠券活动--首页弹框
     */
    public static String COUPONDIALOG = BASE_URL + "promontion/promontion/couponxcx/getByState";

    /**
     * The constants from here on have no doc comments. What each one does can only be read from
     * its service path, which the server must match character for character.
     */
    public static String TUIJIAN = BASE_URL + "goods/goods/getItemRecommended";
    /**
     * Seckill endpoints are spread across the promontion, goods and order service prefixes, all
     * under the same gateway root.
     */
    public static String SECKILLTIMELIST = BASE_URL + "promontion/XcxPromotion/seckillTimeList";
    /**
     * Pairs with the time-list endpoint above. Each path is a fixed string, so any parameters
     * travel in the request rather than in this URL.
     */
    public static String SECKILLGOODSLIST = BASE_URL + "promontion/XcxPromotion/seckillGoodsList";
    /**
     * Lives under the goods service, unlike the other promontion seckill paths beside it.
     */
    public static String REMINDSECKILL = BASE_URL + "goods/PushTheGoods/remindSecKill";
    /**
     * Order-side seckill listing, under the order service prefix.
     */
    public static String ORDERSECKILLLIST = BASE_URL + "order/order/getsOrderSeckillList";

    /**
     * Floor goods list under goods/xcxFloor, the same prefix as the floor tag endpoints declared
     * earlier.
     */
    public static String GOODSGENERALLIST = BASE_URL + "goods/xcxFloor/listXcxFloorGoodsListInfo";
    /**
     * Shares the goods/Sell prefix with HOTSALE but targets a separate route.
     */
    public static String SEEMORELIST = BASE_URL + "goods/Sell/applistGoods";
    /**
     * Served by the order service, not the goods service, although it returns goods data for the
     * shop.
     */
    public static String SHOPUSUALLYLIST = BASE_URL + "order/orderGoods/appShopUsuallyBuyGoodsInfo";




    //----------------------分类接口----------------------------//
    /**
     * 获取一级分类
     */
    public static String ONE_LEVEL_CLASSIFY = BASE_URL + "goods/goods/goodsCategory/getExhibiClassify1";
    /**
     * 获取二级分类
     */
    public static String TWO_LEVEL_CLASSIFY = BASE_URL + "goods/goods/goodsCategory/selectXcxCategoryBypidInfo";
    /**
     * 获取分类商品
     */
    public static String GETAPPGOODS = BASE_URL + "goods/goods/goodsCategory/getAppClassifyAppGoods";
    /**
     * 获取分类mp_local_id
     */
    public static String GETCLASSIFYTPLOCA = BASE_URL + "goods/local/getClassifyTpLocal";


    /**
     * 获取商品详情
     */
    public static String GOODS_SPEC_DETAIL=BASE_URL + "basegoods/AppGroupGoods/getGoodsSpec?id=";
    /**
     * Unlike GOODS_SPEC_DETAIL just above, which ends in ?id= and expects the caller to append an
     * id, this path carries no query string.
     */
    public static String GETAPPGOODSBYGOODSID=BASE_URL + "goods/AppletGoods/getAppGoodsByGoodsIdRedis";
    /**
     * Uses the businessorder service prefix, which differs from the order prefix used by most
     * order endpoints.
     */
    public static String GETPHONE=BASE_URL + "businessorder/orderPhone/getPhone";

    /**
     * 搜索接口
     */
    public static String GETAPPGOODSBYNAME=BASE_URL + "goods/AppletGoods/getAppGoodsByName";
    /**
     * 搜索历史接口
     */
    public static String SEARCHHISTORY=BASE_URL + "goods/SearchHistory/SearchHistory/list";

    /**
* 商品收藏
     */
    public static String GOODS_COLLECT = BASE_URL + "basegoods/goodsCollection/isCollection";
    /**
     * Removal of a favourite goes through goods/collect, while the check and delete paths use
     * basegoods/goodsCollection.
     */
    public static String COLLECT_CANCEL = BASE_URL + "goods/collect/remove";
    /**
     * Path segments are sent verbatim, so delect must match the server route exactly. Changing the
     * spelling here changes the request URL.
     */
    public static String COLLECT_DELETE = BASE_URL + "basegoods/goodsCollection/delect";


    /**
     * 立即购买
     */
    public static String FAST_BUY=BASE_URL + "order/order/appShopSettlement";

    //----------------------购物车接口----------------------------//
    /**
     * 添加商品到购物车
     */
    public static String ADD_CART = BASE_URL + "order/cart/appShopAddCartRedis";
    /**
     * 获取商品品牌海报
     */
    public static String GET_BANNER = BASE_URL + "goods/goods/goodsCategory/getClassifyAppGoodsBrand";
    /**
     * 立即购买确认
     */
    public static String SETTLEMENTVERIFY = BASE_URL + "order/order/xcxappletSettlementVerify";
    /**
     * 购物车商品数量
     */
    public static String CART_GOODS_COUNT = BASE_URL + "order/cart/countGoodsTotalNum";
    /**
     * 获取购物车列表
     */
    public static String CART_LIST = BASE_URL + "order/cart/appShopCartListRedis";
    /**
     * 编辑商品数量
     */
    public static String UPDATE_CART_NUM=BASE_URL + "order/cart/updateAppShopCartNumRedis";
    /**
     * 批量检查库存
     */
    public static String CHECK_STORE=BASE_URL+"order/order/judgeCartStocksRedis";
    /**
     * 删除商品
     */
    public static String DELETE_GOODS=BASE_URL + "order/cart/appShopDeleteCartRedis";
    /**
     * 批量删除
     */
    public static String DELETE_MULTIPLE_GOODS=BASE_URL + "order/cart/appShopDeletedeInBatchesRedis";
    /**
     * 合计购物车数量
     */
    public static String CART_TOTAL=BASE_URL + "order/cart/appShopCartTotalCount";
    /**
     * 选中或未选中商品
     */
    public static String UPDATE_GOODS_SELECTED=BASE_URL + "order/cart/updateSelectedRedis";
    /**
     * 选中或未选中商品(分公司)
     */
    public static String UPDATE_GOODS_GROUP_SELECTED=BASE_URL + "order/cart/appShopBranchUpdateSelectedRedis";
    //----------------------商品详情接口----------------------------//
    /**
     * 添加商品到购物车（商品详情）
     */
    public static String ADD_GOODS_TO_CART = BASE_URL + "order/cart/addGoodsToCart";
    /**
     * 立即购买（商品详情）
     */
    public static String BUY_GOODS_NOW = BASE_URL + "order/order/appOrderActTest";
    /**
     * 检查购物车商品
     */
    public static String CHECK_CART_GOODS_STOCK_NUM = BASE_URL + "basegoods/cart/checkStorage";
    /**
     * 购物车结算
     */
    public static String SETTLEMENT=BASE_URL + "order/cart/appShopCartSettlementRedis";

    //----------------------结算接口----------------------------//
    /**
     *    获取默认地址
     */
    public static String GET_DEFALULT_ADDRESS=BASE_URL + "businessorder/busAppOrder/getShoppingAddress";
    /**
     * Resolves to the same URL as FAST_BUY, since both append order/order/appShopSettlement to the
     * same root at class initialization.
     */
    public static String SETTLE_ORDER = BASE_URL + "order/order/appShopSettlement";
    //----------------------创建订单接口----------------------------//
    /**
     * 生成订单
     */
    public static String CREATE_ORDER = BASE_URL + "order/order/appShopCreateOrderRedis";
    /**
    * 新版支付
     * */
    public static String PAYORDER = BASE_URL + "pay/payJumpInfo/getJumpInfo";


    /**
     * The Alipay order endpoint sits under pay/pay, separate from the pay/payJumpInfo route used
     * by PAYORDER.
     */
    public static String PAYORDER_ALIPAY = BASE_URL + "pay/pay/appAliPayOrder";

    /**
     * 获取代信钱包
     * */
    public static String GET_EXHIBI_WALLET=BASE_URL + "businessorder/customerWallet/getCustomerWalletByOn";

    /**
     * 判断是否设置支付密码
     * */
    public static String SELECT_SETTING_PASSWORD=BASE_URL + "businessorder/customerPassword/selectSettingPassword";

    /**
     * Password verification goes to the store service, while the related setting and checking
     * endpoints use businessorder/customerPassword.
     */
    public static String VERIFY_PAY_PASSWORD=BASE_URL + "store/exhibiPassword/verifyPayPassword";



    /**
     * 订单代信钱包支付
     * */
    public static String APP_PAY_MONEY=BASE_URL + "businessorder/busAppOrder/payOrder";


    //----------------------我的接口----------------------------//
    //地址列表
    public static String ADDRESSLIST = BASE_URL + "users/users/userAddress/listUserAddressForApp";
    //省市区三级联动
    public static String ADDRESSTHREE=BASE_URL+"store/area/getHdyExhibiAreas";
    //添加地址
    public static String SAVEADDRESS=BASE_URL+"users/users/userAddress/saveOrUpdateUserAddressForApp";
    //删除地址
    public static String DELADDRESS=BASE_URL+"users/users/userAddress/removeUserAddressForApp";
    //设置默认地址
    public static String UPTDEFA=BASE_URL + "users/users/userAddress/setOrCancelDefaultUserAddressForApp";
    //根据地址编号获取地址信息
    public static String UPTADDRESS=BASE_URL + "order/order/address/uptAddress";
    //新版根据地址编号获取地址信息
    public static String EXHIBITIONUPTADDRESS=BASE_URL + "order/order/address/exhibitionAddressData";

    //我的数据
    public static String MINEDATA = BASE_URL + "users/users/getUsersMsgAppStore";

    ///经营类目
    public static String LISTTPSTOREPERMIT = BASE_URL + "store/permit/listTpStorePermit";

    ///查询经营信息
    public static String REGISTERINFOSHOP = BASE_URL + "users/users/userShop/getRegisterInfoShop";

    ///忘记密码
    public static String RESETPWD = BASE_URL + "baseauth/sysUser/resetPwd";

    //设置修改密码
    public static String SETPWD = BASE_URL + "businessorder/customerPassword/addOrUptPassword";

    //验证手机号验证码是否正确
    public static String VERIFYPHONECODE = BASE_URL + "businessorder/customerPassword/verifyPhoneAndCode";

    //忘记密码修改
    public static String FORGERPASSCODE = BASE_URL + "auth/forgetPassword";

    //我的钱包流水记录
    public static String WALLETWATE = BASE_URL + "businessorder/customerWalletLog/walletWater";

    //我的收藏列表
    public static String COLLECTLIST = BASE_URL + "basegoods/goodsCollection/getCollection";

    //----------------------订单接口----------------------------//
    /**
     * 获取订单列表
     * */
    public static String BUSAPP_ORDER_LIST=BASE_URL + "order/order/appShopGetStatusOrder";
    /**
     * 获取订单详情：新版
     * */
    public static String BUSAPP_ORDER_DETAILS=BASE_URL + "order/order/getAppShopOrderDetailByIds";
    /**
     * 取消订单
     * */
    public static String BUSAPP_ORDER_CANCEL=BASE_URL + "order/order/appShopCancelOrder";
    /**
     * 删除订单
     * */
    public static String BUSAPP_ORDER_DELETE=BASE_URL + "order/order/appShopDelete";
    /**
     * 确认收货
     * */
    public static String BUSAPP_ORDER_UPDATE=BASE_URL + "order/order/appOrderStatusUpdate";
    /**
     * 提醒发货
     * */
    public static String BUSAPP_ORDER_REMIND=BASE_URL + "businessorder/busAppOrder/remindOrder";
    /**
     * 确认退款金额
     * */
    public static String BUSAPP_ORDER_CONFIRM=BASE_URL + "businessorder/busAppOrder/confirmOrder";
    /**
     *补差价订单
     * */
    public static String BUSAPP_ORDER_CREATE_DIFF=BASE_URL + "businessorder/busAppOrder/createDifference";
    /**
     * 再次购买
     * */
    public static String BUSAPP_ORDER_AGAIN=BASE_URL + "order/order/appShopReBuyRedis";

    /**
     * 上传图片
     * */
    public static String UPLOAD_IMG_SINGLE=BASE_URL + "file/file/uploadimg";

    /**
     * 批量上传图片
     * */
    public static String UPLOAD_IMG_MUTIBLE=BASE_URL + "file/file/uploadImgList";

    /**
     * 物流信息
     * */
    public static String GET_LOGISTICS_INFO=BASE_URL + "businessorder/busAppOrder/getLogisticsInfo";


    /**
     * 差价订单列表
     * */
    public static String DIFF_ORDER_LIST=BASE_URL+"order/returnOrder/getReturnOrderListByUser";
    /**
     * 差价订单详情
     * */
    public static String DIFF_ORDER_DETAILS=BASE_URL+"order/returnOrder/getReturnOrder";
    /**
     * 方法名：取消
     * */
    public static String DIFF_ORDER_CANCEL=BASE_URL+"businessorder/busAppOrder/cancelDifferenceOrder";
    /**
     * 删除
     * */
    public static String DIFF_ORDER_DELETE=BASE_URL + "businessorder/busAppOrder/delDifferenceOrder";
    /**
     * 付款
     * */
    public static String DIFF_ORDER_PAY=BASE_URL + "businessorder/busAppOrder/payDifferenceOrder";


    //----------------------消息接口----------------------------//
    //首页消息通知列表
    public static String MESSAGE_LIST = BASE_URL + "baseauth/inform/selectByCusId";

    //是否有未读消息
    public static String IS_MESSAGE_READ = BASE_URL + "baseauth/inform/getUnreadMessage";

    //全部已读
    public static String ALL_MESSAGE_READ = BASE_URL + "baseauth/inform/batchreadMessageForApp";





    //----------------------登录接口----------------------------//
    //提交入驻审核资料
    public static String SUBMITUSERSHOPINFO = BASE_URL + "users/users/userShop/submitUserShopInfo";
    //退出登录
    public static String LOGOUTAPPSTORE=BASE_URL+"auth/logoutAppStore";
    //注销账户
    public static String LOGOUTDELETE=BASE_URL+"auth/userCancel";




    //----------------------优惠券接口----------------------------//
    //获取优惠券列表
    public static String COUPONLIST = BASE_URL + "promontion/promontion/couponxcx/getByCouponDistribute";

    //获取优惠券对应的商品列表
    public static String COUPONGOODSLIST = BASE_URL + "goods/couponsGoods/couponsGoodslist";

    //点击优惠券对应的商品获取商品列表
    public static String COUPONSPECIALGOODS = BASE_URL + "goods/couponsGoods/couponSpecialGoods";

    //点击优惠券获取批发商商品列表
    public static String COUPONAPPGOODSLIST = BASE_URL + "goods/couponsGoods/couponsAppGoodslist";

    //点击优惠券领券
    public static String COUPONINFO = BASE_URL + "promontion/promontion/couponxcx/getByCouponinfo";

    //个人中心点击优惠券
    public static String DISTRIBUTECOUPON = BASE_URL + "promontion/promontion/couponxcx/getByCouponDistributeState";

    //优惠券对应的商品的数量
    public static String COUPONNUM = BASE_URL + "goods/couponsGoods/couponGoodsSum";

    //优惠券使用或过期
    public static String UPDATECOUPONSTATE = BASE_URL + "promontion/promontion/couponxcx/updateByState";



    //----------------------积分接口----------------------------//
    //我的积分
    public static String LISTINTEGRAL = BASE_URL + "users/integralLog/listIntegralLogByUsersIdForApp";

    //积分商品分类
    public static String POINTSGOODSCATEGORY = BASE_URL + "goods/pointsGoodsCategory/listPointsGoodsCategoryForApp";

    //积分商品分类下的商品
    public static String POINTSGOODS = BASE_URL + "goods/pointsGoodsBase/listPointsGoodsByCategoryForApp";

    //积分商品详情
    public static String POINTSGOODSDETAIL = BASE_URL + "goods/pointsGoodsBase/getPointsGoodsDetailForApp";

    //积分规则
    public static String INTEGRALRULE = BASE_URL + "goods/pointsGoodsBase/getIntegralRule";

    //确定兑换
    public static String SUREEXCHANGE = BASE_URL + "order/pointsOrder/insertPointsOrder";

    //兑换记录
    public static String POINTSORDER = BASE_URL + "order/pointsOrder/pointsOrderList";


    //----------------------浏览记录接口----------------------------//
    //增加浏览记录
    public static String ADDLIULAN = BASE_URL + "report/visitRecord/addVisitRecord";

    //在逛逛
    public static String ZAIGUANGUANG = BASE_URL + "goods/promotiongift/xcxActivitiesGoods";

    //在逛逛合计
    public static String ZAIGUANGUANGHEJI = BASE_URL + "goods/promotiongift/xcxActivitiesSubtotal";

    //地址省
    public static String REGIONPRO = BASE_URL + "content/content/region/list";

    //----------------------公告接口----------------------------//
    //公告首页列表
    public static String NOTICE_HOME = BASE_URL + "store/announcement/homeAnnouncementApplect";
    //公告分页列表
    public static String NOTICE_LIST = BASE_URL + "store/announcement/listAnnouncementApplect";

    //公告详情
    public static String NOTICE_DETAILS = BASE_URL + "store/announcement/listAnnouncementApplectDetails";


    /**
     * Declared last, but it is still initialized after BASE_URL, so the prefix is set. Like every
     * prefixed constant, it ignores later setBaseUrl calls.
     */
    public static String NEW_LIST_MENUS = BASE_URL +"goods/Menus/newListMenus";
    /**
     * Built the same way as the line above, with the gateway root joined to a fixed classify path
     * at class initialization.
     */
    public static String APPLET_CLASSIFY_GOODLIST = BASE_URL +"goods/classify/group/goods/appletClassifyGoodsList";

}
