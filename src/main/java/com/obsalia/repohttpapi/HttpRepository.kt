/*
 * Gives the app's screens one call per remote operation: each method turns its arguments into a
 * request payload, obtains the matching call from RetroFactory.getInstance(), and hands it to the
 * RxHelper chain together with the caller's ResponseFlowable. The class has no fields, so calls
 * share no state here and can be made in any order or at the same time. Most methods pass a
 * caller-built map straight through, and the rest build a map or parameter object from plain
 * arguments. Some add or overwrite fixed keys; marketsListPageSize, doors and documentss write
 * those keys into the map the caller passed.
 */
package com.obsalia.repohttpapi

import com.dbvips.lib.tools.utils.StringUtils
import com.obsalia.repobase.AbstractRepository
import com.obsalia.repobase.rx.RxConfig
import com.obsalia.repobase.rx.RxHelper
import com.obsalia.repobase.rx.response.EmptyEntity
import com.obsalia.repobase.rx.response.ResponseFlowable
import com.obsalia.repobean.bean.PageModel
import com.obsalia.repobean.bean.check.CheckListBean
import com.obsalia.repobean.bean.check.CheckRecordListBean
import com.obsalia.repobean.bean.check.CheckScanBean
import com.obsalia.repobean.bean.checkScan.ScanSubmitParam
import com.obsalia.repobean.bean.customer.CustomerListBean
import com.obsalia.repobean.bean.device.TemplateListBean
import com.obsalia.repobean.bean.market.Door2Bean
import com.obsalia.repobean.bean.market.FloorBean
import com.obsalia.repobean.bean.market.MarketBean
import com.obsalia.repobean.bean.mine.UserInfoBean
import com.obsalia.repobean.bean.order.BillMonthListBean
import com.obsalia.repobean.bean.order.BillRevenueListBean
import com.obsalia.repobean.bean.order.OrderDetailsBean
import com.obsalia.repobean.bean.order.OrderErrorBean
import com.obsalia.repobean.bean.order.OrderFinishedListBean
import com.obsalia.repobean.bean.order.OrderLabel
import com.obsalia.repobean.bean.order.OrderTakeBean
import com.obsalia.repobean.bean.order.OrdersListBean
import com.obsalia.repobean.bean.order.OrdersListBeanNew
import com.obsalia.repobean.bean.order.SkusBean
import com.obsalia.repobean.bean.param.MarkParam
import com.obsalia.repobean.bean.param.OrderParam
import com.obsalia.repobean.bean.param.OrderSettParam
import com.obsalia.repobean.bean.param.ScanParam
import com.obsalia.repobean.bean.print.GoodsCodeBean
import com.obsalia.repobean.bean.shipping.PositionBean
import com.obsalia.repobean.bean.shipping.ShippingBean
import com.obsalia.repobean.bean.shop.ShopBean
import com.obsalia.repobean.bean.shop.ShopHistoryListBean
import com.obsalia.repobean.bean.shop.ShopListBean
import com.obsalia.repobean.bean.staff.StaffBean
import com.obsalia.repobean.bean.statistic.StatisticBean
import com.obsalia.repobean.bean.system.ApiBean
import com.obsalia.repobean.bean.user.AccountNumber
import com.obsalia.repobean.bean.user.PicCodeBean
import com.obsalia.repobean.bean.user.TokenBean
import com.obsalia.repobean.bean.user.UserPermissionBean
import com.obsalia.repobean.bean.user.VerifyCodeBean
import com.obsalia.repobean.bean.voucher.VoucherBean
import com.obsalia.repobean.bean.voucher.VoucherDetailBean
import com.obsalia.repohttpapi.api.RetroFactory
import io.reactivex.disposables.Disposable
import okhttp3.MultipartBody

/**
 * Every method here follows one pattern: it builds a single request on a fresh RxConfig, sends the
 * result to the given ResponseFlowable, and returns the Disposable from execute(). The caller owns
 * that Disposable, and disposing it is how the pending callback is dropped.
 */
// ResponseFlowable 是 in T：Java 调用方按原样传 ResponseFlowable<List<X>>，不加通配符
@JvmSuppressWildcards
class HttpRepository : AbstractRepository() {

    /**
     * 上传单据
     */
    fun uploadDocuments(params: Map<String, String>,
                        response : ResponseFlowable<Map<String, String>>): Disposable {
        // The chain is always config, then request, then response, then execute. Each call gets a
        // new RxConfig, so settings never carry from one request to the next; the params map is
        // forwarded as given.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().uploadDocuments(params))
            .response(response)
            .execute()
    }

    /**
     * 上传退货单据
     */
    fun uploadRefundDocuments(marketName:String,
                              floorName:String,
                              shopName:String,
                              deliveryAmount:String,
                              documentSn:String,
                              response : ResponseFlowable<Map<String, String>>): Disposable {
        // Each argument is copied unchanged under its own form key. For example, documentSn ends
        // up under association_document_sn and floorName under market_floor_name, so renaming a
        // key here changes what the server receives.
        val params = mutableMapOf<String, String>()
        params["market_name"] = marketName
        params["market_floor_name"] = floorName
        params["shop_name"] = shopName
        params["delivery_amount"] = deliveryAmount
        params["association_document_sn"] = documentSn
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().uploadRefundDocuments(params))
            .response(response)
            .execute()
    }

    /**
     * 领取单号
     */
    fun getReceiveCode(response : ResponseFlowable<Map<String, String>>): Disposable {
        // Takes no input at all; the server decides which number is handed out, and the reply
        // arrives as a plain string map.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().receiveCode())
            .response(response)
            .execute()
    }

    /**
     * 进货单号统计
     */
    fun getWarehouseStatis(response : ResponseFlowable<ShippingBean>): Disposable {
        // Parameterless statistics call; its ShippingBean result is separate from the PositionBean
        // list fetched by getWarehouseNumList.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().warehouseStatis())
            .response(response)
            .execute()
    }

    /**
     * 进货单号列表
     */
    fun getWarehouseNumList(params:Map<String,String>,response : ResponseFlowable<PositionBean>): Disposable {
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().warehouseNumList(params))
            .response(response)
            .execute()
    }

    /**
     * 获取订单列表
     */
    fun getOrderList(params:Map<String,String>,response : ResponseFlowable<OrdersListBean>): Disposable {
        // getOrderList and getOrderHomeList pass the same kind of map but hit different endpoints
        // and parse into different beans (OrdersListBean versus OrdersListBeanNew), so the two are
        // not interchangeable.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().orderList(params))
            .response(response)
            .execute()
    }

    /**
     * 获取首页订单列表
     */
    fun getOrderHomeList(params:Map<String,String>,response : ResponseFlowable<OrdersListBeanNew>): Disposable {
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().orderHomeList(params))
            .response(response)
            .execute()
    }

    /**
     * 历史订单未组装列表
     */
    fun getHistoryOrderWait(params:Map<String,String>,response : ResponseFlowable<OrdersListBean>): Disposable {
        // The pending list reuses OrdersListBean, while the finished list below parses into
        // OrderFinishedListBean.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().historyOrderWait(params))
            .response(response)
            .execute()
    }

    /**
     * 历史完成订单列表
     */
    fun getHistoryOrderFinish(params:Map<String,String>,response : ResponseFlowable<OrderFinishedListBean>): Disposable {
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().historyOrderFinish(params))
            .response(response)
            .execute()
    }

    /**
     * 统计 历史订单和扫货 数量
     */
    fun takeOrderFinishCount(params:Map<String,String>,response : ResponseFlowable<OrderTakeBean>): Disposable {
        // The service method it calls is spelled takeOrderFinishcount, with a lowercase c, unlike
        // this wrapper.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().takeOrderFinishcount(params))
            .response(response)
            .execute()
    }

    /**
     * 获取登陆手机验证码
     */
    fun getPhoneCode(identifier: String,
                     captcha: String,
                     key:String,
                     response: ResponseFlowable<VerifyCodeBean>): Disposable {
        // identifier is sent under the key username. getForgetPhoneCode builds the same three
        // keys, and only the endpoint differs, so a change to one payload usually belongs in both.
        val params = mutableMapOf<String, String>()
        params["username"] = identifier
        params["captcha"] = captcha
        params["key"] = key
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().loginPhoneCode(params))
            .response(response)
            .execute()
    }

    /**
     * 获取忘记密码手机验证码
     */
    fun getForgetPhoneCode(identifier: String,
                     captcha: String,
                     key:String,
                     response: ResponseFlowable<VerifyCodeBean>): Disposable {
        // Payload matches getPhoneCode exactly; only the target endpoint is different.
        val params = mutableMapOf<String, String>()
        params["username"] = identifier
        params["captcha"] = captcha
        params["key"] = key
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().getForgetPhoneCode(params))
            .response(response)
            .execute()
    }

    /**
     * 获取验证码
     */
    fun captcha(response: ResponseFlowable<PicCodeBean>): Disposable {
        // No arguments; the PicCodeBean reply is whatever the captcha endpoint returns.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().captcha())
            .response(response)
            .execute()
    }
    /**
     * 账号密码登录
     */
    fun loginPassword(identifier: String, password: String, response: ResponseFlowable<TokenBean>): Disposable {
        // Password login and code login both post to the same login endpoint. type is fixed at "1"
        // here and "2" in loginCode, so that value and the differing fields are what separate the
        // two payloads; terrace_type is fixed at "2" in both.
        val params = mutableMapOf<String, String>()
        params["type"] = "1"
        params["username"] = identifier
        params["password"] = password
        params["terrace_type"] = "2"
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().login(params))
            .response(response)
            .execute()
    }

    /**
     * 手机验证码登录
     */
    fun loginCode(identifier: String,
                  verifycode: String,
                  verifyKey: String,
                  response: ResponseFlowable<TokenBean>): Disposable {
        // verifyKey travels under the key no rather than key, unlike the code-request methods
        // above, which send their key under key.
        val params = mutableMapOf<String, String>()
        params["type"] = "2"
        params["username"] = identifier
        params["verifycode"] = verifycode
        params["no"] = verifyKey
        params["terrace_type"] = "2"
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().login(params))
            .response(response)
            .execute()
    }
    /**
     * 忘记密码
     */
    fun forgetPassword(identifier: String, password: String,passwords: String,verifycode: String,verifyKey: String,
                       response: ResponseFlowable<EmptyEntity>): Disposable {
        // forgetPassword also sends verifyKey under no and identifier under username, matching
        // loginCode.
        val params = mutableMapOf<String, String>()
        params["username"] = identifier
        params["password"] = password
        params["password_verify"] = password
        //password_verify 使用 password 的值，passwords 不提交
        params["verifycode"] = verifycode
        params["no"] = verifyKey
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().forgetPassword(params))
            .response(response)
            .execute()
    }

    /**
     * 个人资料
     */
    fun getUserInfo(uid: String,response: ResponseFlowable<UserInfoBean>): Disposable {
        // uid is passed to the service call as its own argument rather than inside a map.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().getUserInfo(uid))
            .response(response)
            .execute()
    }

    /**
     * 登录权限
     */
    fun loginPermissions(response: ResponseFlowable<UserPermissionBean>): Disposable {
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().loginPermissions())
            .response(response)
            .execute()
    }


    /**
     * 修改个人资料
     */
    fun updataUserInfo(uid: String,params: Map<String,String?>,response: ResponseFlowable<TokenBean>): Disposable {
        // Values may be null, since the map type is Map<String, String?>; the reply is parsed as a
        // TokenBean even though the call updates profile data.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().updataUserInfo(uid,params))
            .response(response)
            .execute()
    }

    /**
     * 当日收益
     */
    fun takeUserTransaction(params: Map<String,String?>,response: ResponseFlowable<BillRevenueListBean>): Disposable {
        // Daily and monthly income take the same nullable-value map and differ in endpoint and
        // result bean (BillRevenueListBean versus BillMonthListBean).
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().takeUserTransaction(params))
            .response(response)
            .execute()
    }
    /**
     * 当月收益
     */
    fun takeUserTransactionMonth(params: Map<String,String?>,response: ResponseFlowable<BillMonthListBean>): Disposable {
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().takeUserTransactionMonth(params))
            .response(response)
            .execute()
    }

    /**获取待验货列表化*/
    fun checkOrderList(page: String,perpage: String,response: ResponseFlowable<EmptyEntity>): Disposable{
        // page and perpage are passed as strings, for example "1" and "20". This calls the service
        // method orderScanCodeCheck, whereas the wrapper named orderScanCodeCheck further down
        // calls appOrderScanCodeCheck, so the names do not line up across the two layers.
        val params = mutableMapOf<String, String>()
        params["page"] = page
        params["perpage"] = perpage
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().orderScanCodeCheck(params))
            .response(response)
            .execute()
    }

    /**
     * 客服列表
     */
    fun getCustomerList(params:Map<String,String>,response: ResponseFlowable<CustomerListBean>): Disposable{
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().customerList(params))
            .response(response)
            .execute()
    }

    /**
     * 待验货列表
     */
    fun orderScanCodeCheckList(params:Map<String,String>,response: ResponseFlowable<CheckListBean>): Disposable{
        // The list, detail and submit steps of checking goods use separate endpoints: this one
        // takes a filter map, orderScanCodeCheckShow takes a map identifying one order, and
        // orderScanCodeCheck submits a ScanSubmitParam.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().orderScanCodeCheckList(params))
            .response(response)
            .execute()
    }

    /**
     * 根据系统单号,获取待验货详情
     */
    fun orderScanCodeCheckShow(params:Map<String,String>,response: ResponseFlowable<CheckScanBean>): Disposable{
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().orderScanCodeCheckShow(params))
            .response(response)
            .execute()
    }

    /**
     * 验货
     */
    fun orderScanCodeCheck(params:ScanSubmitParam,response: ResponseFlowable<EmptyEntity>): Disposable{
        // The body is a typed ScanSubmitParam rather than a map, and the service method called is
        // appOrderScanCodeCheck.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().appOrderScanCodeCheck(params))
            .response(response)
            .execute()
    }

    /**
     * 报错纠正 get data
     */
    fun errorCorrectionGet(params:Map<String,String>,response: ResponseFlowable<ShopBean>): Disposable{
        // Reading a correction and submitting one (updataShop, via errorCorrectionPost) both parse
        // the reply as ShopBean.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().errorCorrectionGet(params))
            .response(response)
            .execute()
    }


    /**
     * 获取已验货记录
     */
    fun orderScanCodeCheckRecordList(params:Map<String,String>,response: ResponseFlowable<CheckRecordListBean>): Disposable{
        // Past check records come back as CheckRecordListBean, separate from the pending list in
        // orderScanCodeCheckList.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().orderScanCodeCheckRecordList(params))
            .response(response)
            .execute()
    }

    /**
     * 报错纠正申请列表
     */
    fun errorCorrectionList(params:Map<String,String>,response: ResponseFlowable<ShopHistoryListBean>): Disposable{
        // Returns ShopHistoryListBean, the list side of the same correction flow as
        // errorCorrectionGet and updataShop.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().errorCorrectionList(params))
            .response(response)
            .execute()
    }

    /**获货单模板列表*/
    fun shopGoodList(page: String,perpage: String,response: ResponseFlowable<EmptyEntity>): Disposable{
        // Builds the same page and perpage pair as checkOrderList, again as strings.
        val params = mutableMapOf<String, String>()
        params["page"] = page
        params["perpage"] = perpage
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().shopGoodList(params))
            .response(response)
            .execute()
    }

    /**
     * 搜索摊位
     */
    fun shopList(params:Map<String,String>,response: ResponseFlowable<ShopListBean>): Disposable{
        // The search filters are whatever keys the caller puts in the map; none are added here.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().shopList(params))
            .response(response)
            .execute()
    }

    /**
     * 提交报错纠正
     */
    fun updataShop(params:Map<String,String>,response: ResponseFlowable<ShopBean>): Disposable{
        // The wrapper name differs from the endpoint: updataShop posts through
        // errorCorrectionPost.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().errorCorrectionPost(params))
            .response(response)
            .execute()
    }

    /**
     * 历史订单详情
     */
    fun ordersDetail(params:Map<String,String>,response: ResponseFlowable<OrderDetailsBean>): Disposable{
        // Calls takeOrdersDetail, so searching for ordersDetail in the service layer will not find
        // it.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().takeOrdersDetail(params))
            .response(response)
            .execute()
    }

    /**
     * 新增订单
     */
    fun takeOrdersCreate(params:OrderParam,response: ResponseFlowable<EmptyEntity>): Disposable{
        // Creating an order and updateOrderPrice both take an OrderParam, but this reply is
        // EmptyEntity, while the price check returns OrderErrorBean.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().takeOrdersCreate(params))
            .response(response)
            .execute()
    }

    /**
     * 完成配货
     */
    fun takeOrdersFinish(params: OrderSettParam, response: ResponseFlowable<EmptyEntity>): Disposable{
        // Finishing an order takes an OrderSettParam object, not a map.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().takeOrdersFinish(params))
            .response(response)
            .execute()
    }

    /**
     * 拣货操作
     */
    fun pickOrdersCreate(params: MarkParam, response: ResponseFlowable<EmptyEntity>): Disposable{
        // Picking sends a MarkParam object, not a map, and returns EmptyEntity.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().pickOrdersCreate(params))
            .response(response)
            .execute()
    }
    /**
     * 标签
     */
    fun orderFailurereasonList(order_type: Int,response: ResponseFlowable<List<OrderLabel>>): Disposable{
        // order_type is passed to the service as an Int, with no conversion to string.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().orderFailurereasonList(order_type))
            .response(response)
            .execute()
    }
    /**
     * 市场
     */
    fun marketsList(params: Map<String,String>, response: ResponseFlowable<List<MarketBean>>): Disposable{
        // Returns a plain list of markets with no paging wrapper, unlike marketsListPageSize
        // below.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().marketsList(params))
            .response(response)
            .execute()
    }
    /**
     * 市场
     */
    fun marketsListPageSize(
        params: MutableMap<String,String>,
        response: ResponseFlowable<PageModel<List<MarketBean>>>
    ): Disposable{
        // These put calls write into the caller's own map and replace any existing values. For
        // example, a caller passing page=3 and pageSize=50 sends page=3, pageSize=20,
        // only_market=99, and its map keeps those values after the call returns.
        params.put("pageSize","20")
        params.put("only_market","99")
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().marketsListPageSize(params))
            .response(response)
            .execute()
    }
    /**
     * 提货点，多出来一个参数 only_market
     */
    fun marketss(response: ResponseFlowable<List<MarketBean>>): Disposable{
        val params = mutableMapOf<String, String>()
        // The map is built fresh here, so only_market="1" is the only key sent. It differs from
        // the "99" used in marketsListPageSize.
        params["only_market"] = "1"
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().marketss(params))
            .response(response)
            .execute()
    }
    /**
     * 市场楼层
     */
    fun floors(marketId:Int,response: ResponseFlowable<PageModel<List<FloorBean>>>): Disposable{
        val params = mutableMapOf<String, String>()
        // marketId is turned into its decimal text, so 12 is sent as "12".
        params["market_id"] = marketId.toString()
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().floors(params))
            .response(response)
            .execute()
    }

    /**
     * 楼号
     */
    fun doors(
        params: MutableMap<String,String?>,
        response: ResponseFlowable<PageModel<List<Door2Bean>>>
    ): Disposable{
        // Overwrites pageSize in the caller's map with "20"; other entries, including null values
        // allowed by the map type, are sent as the caller left them.
        params.put("pageSize","20")
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().doors(params))
            .response(response)
            .execute()
    }

    /**
     *获取单据凭证列表
     */
    fun documentss(
        params: MutableMap<String,String>,
        response: ResponseFlowable<PageModel<List<VoucherBean>>>
    ): Disposable {
        // Both keys are forced into the caller's map, so any document_pid or pageSize the caller
        // set is replaced by "1" and "10".
        params.put("document_pid","1")
        params.put("pageSize","10")
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().documentss(params))
            .response(response)
            .execute()
    }

    /**
     *获取单据凭证详情
     */
    fun documentsDetailById(
        id: Int,
        sn:String?,
        response: ResponseFlowable<VoucherDetailBean>
    ): Disposable {
        // Each identifier is added only when usable. For example, id=0 and sn="A1" sends just
        // document_sn=A1; id=5 and sn=null sends just id=5; if neither is usable, an empty map is
        // sent.
        val params = mutableMapOf<String,String>()
        // Zero and negative ids are treated as absent.
        if (id > 0){
            params.put("id", id.toString())
        }
        // The sn key is added only when StringUtils.isEmpty reports sn is not empty, so
        // sn.toString() is reached only in that case.
        if (!StringUtils.isEmpty(sn)){
            params.put("document_sn",sn.toString())
        }
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().documentShow(params))
            .response(response)
            .execute()
    }
    /**
     * 获取各个单据的数量
     */
    fun documentCount(response: ResponseFlowable<Map<String,String>>): Disposable{
        // No arguments; the counts come back as a string-to-string map.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().documentCount())
            .response(response)
            .execute()
    }

    /**
     * 保存单据凭证
     */
    fun documentSave(params: Map<String, String>, response: ResponseFlowable<EmptyEntity>): Disposable{
        // Saving goes through the service method documentEdit, and the map is passed as given.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().documentEdit(params))
            .response(response)
            .execute()
    }

    /**
     * 获取开单模板列表
     */
    fun getTemplateList(response: ResponseFlowable<TemplateListBean>) : Disposable{
        // Always asks for page "1" with perpage "50", so only the first 50 templates the server
        // returns are fetched and the caller cannot page further.
        val param = mutableMapOf<String,String>()
        param["page"] = "1"
        param["perpage"] = "50"
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().getTemplateList(param))
            .response(response)
            .execute()
    }

    /**
     * 审核订单价格
     */
    fun updateOrderPrice(params: OrderParam, response: ResponseFlowable<OrderErrorBean>): Disposable {
        // Takes the same OrderParam type as takeOrdersCreate, but the reply is an OrderErrorBean.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().updateOrderPrice(params))
            .response(response)
            .execute()
    }

    /**
     * 多摊位扫商品码
     */
    fun takeScanCode(system_code:String,response: ResponseFlowable<SkusBean>): Disposable {
        val param = mutableMapOf<String,String>()
        // The scanned code is the only key sent, under system_code.
        param["system_code"] = system_code
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().takeScanCode(param))
            .response(response)
            .execute()
    }

    /**
     * 扫商品码重置订单
     */
    fun resetScanCode(shopIds:String,detailIds:String,response: ResponseFlowable<OrderErrorBean>): Disposable{
        // The two id strings are wrapped in a ScanParam in the order shopIds, detailIds; swapping
        // the arguments would swap them in the body.
        val param = ScanParam(shopIds, detailIds)
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().resetScanCode(param))
            .response(response)
            .execute()
    }

    /**
     * 获取扫码打印结果
     */
    fun ordersPrintCode(params: Map<String, String>, response: ResponseFlowable<  List<GoodsCodeBean>>): Disposable{
        // The result is a list of GoodsCodeBean, and the map is passed through untouched.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().ordersPrintCode(params))
            .response(response)
            .execute()
    }

    /**
     * 获取统计进货分析和统计数据
     */
    fun dataStatisticList(params: Map<String, String>, response: ResponseFlowable<StatisticBean>): Disposable {
        // Both the analysis and the statistics data arrive in one StatisticBean for the given
        // filter map.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().dataStatisticList(params))
            .response(response)
            .execute()
    }

    /**
     * 获取地摊账号
     */
    fun getShopAccountNumber(shopId:Int, response: ResponseFlowable<List<AccountNumber>>): Disposable {
        // shopId goes to the service call directly as an Int.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().shopAccountNumber(shopId))
            .response(response)
            .execute()
    }

    /**
     * 账号切换列表
     */
    fun getStaffList(response: ResponseFlowable<List<StaffBean>>): Disposable{
        // No arguments; the list of staff accounts comes back for switching between them.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().staffList())
            .response(response)
            .execute()
    }

    /**
     * 获取服务api
     */
    fun getServiceApi(response: ResponseFlowable<Map<String,ApiBean>>): Disposable {
        // The result is keyed by string, each key mapping to an ApiBean.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().getServiceApi())
            .response(response)
            .execute()
    }

    /**
     * 上传图片
     */
    fun uploadImage(file: MultipartBody.Part,
                    response: ResponseFlowable<Map<String, String>>): Disposable{
        // The part is sent as given, together with a fixed second argument of 2 on every upload.
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().uploadImage(file,2))
            .response(response)
            .execute()
    }

    /**
     * 修改营业时间
     */
    fun updateShopTime(shopId: Int,
                       startTime: String,
                       endTime: String,
                       response: ResponseFlowable<EmptyEntity>): Disposable{
        // shopId is converted to text, and startTime and endTime are sent exactly as passed, with
        // no format check here.
        val param = mutableMapOf<String,String>()
        param["shop_id"] = shopId.toString()
        param["start_time"] = startTime
        param["end_time"] = endTime
        return RxHelper.config(RxConfig())
            .request(RetroFactory.getInstance().updateShopTime(param))
            .response(response)
            .execute()
    }
}
