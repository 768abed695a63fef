/*
 * Declares the HTTP endpoints as a Retrofit interface that RetroFactory.getInstance implements.
 * Each method returns a Flowable from the RxJava2 call adapter. That Flowable runs the request on
 * the subscribing thread and issues a fresh call for each subscription, so callers choose the
 * scheduler. Most methods add a static Service-Group header, and MyInterceptor adds the token and
 * accept headers to every call. Responses are parsed by Gson, except that empty or non-JSON bodies
 * become EmptyEntity through NoBodyConverterFactory.
 */
package com.obsalia.repohttpapi.api

import com.obsalia.repobase.rx.response.EmptyEntity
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
import io.reactivex.Flowable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RetrofitService {
    /**
     * Form-encoded POST: each map entry becomes a form field, and Retrofit rejects a null key or
     * value in the map with an exception.
     */
    @POST("login")
    @FormUrlEncoded
    @Headers("Service-Group: user")
    fun login(@FieldMap params: Map<String, String>): Flowable<TokenBean>

    /**
     * Also form-encoded, and returns VerifyCodeBean like getForgetPhoneCode.
     */
    @POST("loginPhoneCode/verifycode")
    @FormUrlEncoded
    @Headers("Service-Group: user")
    fun loginPhoneCode(@FieldMap params: Map<String, String>): Flowable<VerifyCodeBean>

    @POST("forget")
    @FormUrlEncoded
    @Headers("Service-Group: user")
    fun forgetPassword(@FieldMap params: Map<String, String>): Flowable<EmptyEntity>

    @POST("forget/verifycode")
    @FormUrlEncoded
    @Headers("Service-Group: user")
    fun getForgetPhoneCode(@FieldMap params: Map<String, String>): Flowable<VerifyCodeBean>

    /**
     * 获取用户信息
     */
    @GET("user/{id}")
    @Headers("Service-Group: user")
    fun getUserInfo(@Path("id") id: String): Flowable<UserInfoBean>

    /**
     * Shares the user/{…} template with getUserInfo. Retrofit URL-encodes the path value, so a '/'
     * in type is sent as %2F rather than adding a segment. No Service-Group header is sent.
     */
    @GET("user/{type}")
    fun userInfo(@Path("type") type: String, @QueryMap params: Map<String, String>): Flowable<EmptyEntity>

    /**
     * Same path as marketsListPageSize, but this one expects a bare JSON array, so Gson fails if
     * the server answers with a paged object.
     */
    @GET("markets/list")
    @Headers("Service-Group: Markets")
    fun marketss(@QueryMap params: Map<String, String>): Flowable<List<MarketBean>>

    /**
     * A separate take/ path from marketss, though both parse a bare list of MarketBean.
     */
    @GET("take/markets/list")
    @Headers("Service-Group: Markets")
    fun marketsList(@QueryMap params: Map<String, String>): Flowable<List<MarketBean>>

    @GET("markets/floor/list")
    @Headers("Service-Group: Markets")
    fun floors(@QueryMap params: Map<String, String>): Flowable<PageModel<List<FloorBean>>>

    /**
     * The map type allows null values, but Retrofit throws for a null value in a QueryMap, so null
     * entries must be removed before calling. shopList uses the same path with a different result
     * type.
     */
    @GET("shop/list")
    @Headers("Service-Group: Shop")
    fun doors(@QueryMap params: Map<String, String?>): Flowable<PageModel<List<Door2Bean>>>

    /**
     * Gson fills the map only from flat key-value JSON; a nested object or array value makes
     * parsing fail.
     */
    @GET("documents/app/index/count")
    @Headers("Service-Group: Documents")
    fun documentCount(): Flowable<Map<String,String>>

    /**
     * The parameters travel in the URL query string, not in a form body.
     */
    @PUT("documents/app/supplement")
    @Headers("Service-Group: Documents")
    fun documentEdit(@QueryMap params: Map<String, String>): Flowable<EmptyEntity>

    @FormUrlEncoded
    @POST("documents/upload")
    @Headers("Service-Group: Documents")
    fun uploadDocuments(@FieldMap params: Map<String, String>): Flowable<Map<String,String>>

    @GET("documents/list")
    @Headers("Service-Group: Shop")
    fun documentss(@QueryMap params: Map<String, String>): Flowable<PageModel<List<VoucherBean>>>

    @GET("alipay/documents/show")
    @Headers("Service-Group: Documents")
    fun documentShow(@QueryMap params: Map<String, String>): Flowable<VoucherDetailBean>

    @FormUrlEncoded
    @POST("refund/documents/upload")
    @Headers("Service-Group: Documents")
    fun uploadRefundDocuments(@FieldMap params: Map<String, String>): Flowable<Map<String,String>>

    /**
     * The part supplies its own form name, headers and content. image_type travels as a URL query
     * parameter, not as a part. No Service-Group header is sent.
     */
    @Multipart
    @POST("images/user")
    fun uploadImage(@Part file: MultipartBody.Part, @Query("image_type") image_type: Int): Flowable<Map<String, String>>

    /**
     * Values are sent as query parameters on a PUT; as with doors, a null value makes Retrofit
     * throw.
     */
    @PUT("user/{id}")
    @Headers("Service-Group: user")
    fun updataUserInfo(@Path("id") id: String, @QueryMap params: Map<String, String?>): Flowable<TokenBean>

    @GET("user/pid/refund/qrcode/show")
    @Headers("Service-Group: user")
    fun receiveCode(): Flowable<Map<String,String>>

    /**
     * A relative path, resolved under the base URL, unlike the nearby order list calls whose paths
     * start with '/'.
     */
    @GET("take/markets/home/list")
    @Headers("Service-Group: order")
    fun orderHomeList(@QueryMap params: Map<String, String>): Flowable<OrdersListBeanNew>

    @GET("/take/orders/list")
    @Headers("Service-Group: order")
    fun orderList(@QueryMap params: Map<String, String>): Flowable<OrdersListBean>

    /**
     * A host-root absolute path, like orderList.
     */
    @GET("/take/order/finished/list")
    @Headers("Service-Group: order")
    fun historyOrderFinish(@QueryMap params: Map<String, String>): Flowable<OrderFinishedListBean>

    @GET("/take/orders/wait/finish/list")
    @Headers("Service-Group: order")
    fun historyOrderWait(@QueryMap params: Map<String, String>): Flowable<OrdersListBean>

    /**
     * Parsed into the same OrderDetailsBean as takeOrdersDetail, which reads the finished
     * take-order endpoint.
     */
    @GET("orders/detail")
    @Headers("Service-Group: Order")
    fun ordersDetail(@QueryMap params: Map<String, String>): Flowable<OrderDetailsBean>

    @GET("take/order/finished/detail")
    @Headers("Service-Group: Order")
    fun takeOrdersDetail(@QueryMap params: Map<String, String>): Flowable<OrderDetailsBean>

    @GET("take/order/wait/take/scancode")
    @Headers("Service-Group: order")
    fun takeScanCode(@QueryMap params: Map<String, String>): Flowable<SkusBean>

    /**
     * Body objects are serialized to JSON by the Gson converter, since NoBodyConverterFactory
     * supplies only response converters.
     */
    @Headers("Service-Group: order")
    @POST("take/order/reset/wait/take/scancode")
    fun resetScanCode(@Body params: ScanParam): Flowable<OrderErrorBean>

    /**
     * The Int is sent as its decimal string in the order_type query parameter.
     */
    @GET("orders/failurereason/list")
    @Headers("Service-Group: order")
    fun orderFailurereasonList(@Query("order_type") order_type: Int): Flowable<List<OrderLabel>>

    /**
     * A PUT with a JSON body, unlike the other PUT methods here, which send only query parameters.
     */
    @PUT("take/order/pick")
    @Headers("Service-Group: Order")
    fun pickOrdersCreate(@Body params: MarkParam): Flowable<EmptyEntity>

    @GET("/take/order/finished/count")
    @Headers("Service-Group: order")
    fun takeOrderFinishcount(@QueryMap params: Map<String, String>): Flowable<OrderTakeBean>

    /**
     * Retrofit rejects null values here as well.
     */
    @GET("take/user/transaction")
    @Headers("Service-Group: user")
    fun takeUserTransaction(@QueryMap params: Map<String, String?>): Flowable<BillRevenueListBean>

    @GET("/take/user/transaction/month")
    @Headers("Service-Group: user")
    fun takeUserTransactionMonth(@QueryMap params: Map<String, String?>): Flowable<BillMonthListBean>


    @Headers("Service-Group: order")
    @POST("take/orders/update/take_price")
    fun updateOrderPrice(@Body params: OrderParam): Flowable<OrderErrorBean>

    /**
     * The Content-Type declared here is applied to the JSON body that Gson produces.
     */
    @Headers("Service-Group: order", "Content-Type: application/json")
    @POST("app/order/scan/code/check")
    fun appOrderScanCodeCheck(@Body params: ScanSubmitParam): Flowable<EmptyEntity>

    @GET("app/order/scan/code/check/show")
    @Headers("Service-Group: order")
    fun orderScanCodeCheckShow(@QueryMap params: Map<String, String>): Flowable<CheckScanBean>

    @GET("app/order/scan/code/check/list")
    @Headers("Service-Group: order")
    fun orderScanCodeCheckList(@QueryMap params: Map<String, String>): Flowable<CheckListBean>

    @GET("app/order/scan/code/check/log/new")
    @Headers("Service-Group: order")
    fun orderScanCodeCheckRecordList(@QueryMap params: Map<String, String>): Flowable<CheckRecordListBean>

    /**
     * A GET on order/scan/code/check, without the app/ prefix that appOrderScanCodeCheck uses.
     */
    @GET("order/scan/code/check")
    @Headers("Service-Group: order")
    fun orderScanCodeCheck(@QueryMap params: Map<String, String>): Flowable<EmptyEntity>

    /**
     * The arguments go in the query string; this POST declares no body.
     */
    @POST("orders/print/code")
    @Headers("Service-Group: order")
    fun ordersPrintCode(@QueryMap params: Map<String, String>): Flowable<List<GoodsCodeBean>>

    /**
     * Same path as marketss, but parsed as a PageModel that wraps the list.
     */
    @GET("markets/list")
    @Headers("Service-Group: Markets")
    fun marketsListPageSize(@QueryMap params: Map<String, String>): Flowable<PageModel<List<MarketBean>>>

    @GET("shop/list")
    @Headers("Service-Group: Shop")
    fun shopList(@QueryMap params: Map<String, String>): Flowable<ShopListBean>

    /**
     * Takes OrderParam like updateOrderPrice but expects EmptyEntity, so an empty or non-JSON
     * reply still completes normally.
     */
    @POST("take/orders/create")
    @Headers("Service-Group: Order")
    fun takeOrdersCreate(@Body params: OrderParam): Flowable<EmptyEntity>

    @POST("take/orders/finish")
    @Headers("Service-Group: Order")
    fun takeOrdersFinish(@Body params: OrderSettParam): Flowable<EmptyEntity>

    @GET("shop/good/list")
    @Headers("Service-Group: Shop")
    fun shopGoodList(@QueryMap params: Map<String, String>): Flowable<EmptyEntity>

    @GET("staff/list")
    @Headers("Service-Group: Staff")
    fun staffList(): Flowable<List<StaffBean>>

    @GET("shop/account/number/show")
    @Headers("Service-Group: Shop")
    fun shopAccountNumber(@Query("shop_id") shop_id: Int): Flowable<List<AccountNumber>>

    /**
     * Sends no Service-Group header, like userInfo, uploadImage, warehouseStatis, warehouseNumList
     * and getServiceApi.
     */
    @GET("captcha")
    fun captcha(): Flowable<PicCodeBean>

    @GET("printtemplate/list")
    @Headers("Service-Group: order")
    fun getTemplateList(@QueryMap params: Map<String, String>): Flowable<TemplateListBean>

    /**
     * A PUT with query parameters only, like documentEdit.
     */
    @PUT("shop/update/time")
    @Headers("Service-Group: Shop")
    fun updateShopTime(@QueryMap params: Map<String, String>): Flowable<EmptyEntity>

    /**
     * 获取用户权限
     */
    @GET("login/permissions")
    @Headers("Service-Group: user")
    fun loginPermissions(): Flowable<UserPermissionBean>

    @GET("warehouse/statis")
    fun warehouseStatis(): Flowable<ShippingBean>

    /**
     * 获取仓位
     */
    @GET("warehouse/num/list")
    fun warehouseNumList(@QueryMap params: Map<String, String>): Flowable<PositionBean>

    /**
     * 统计数据
     */
    @GET("app/data/statistic/list")
    @Headers("Service-Group: Shop")
    fun dataStatisticList(@QueryMap params: Map<String, String>): Flowable<StatisticBean>

    /**
     * 手机需要的服务
     */
    @GET("user/v1/system/services")
    fun getServiceApi(): Flowable<Map<String, ApiBean>>

    @GET("customer/list")
    @Headers("Service-Group: order")
    fun customerList(@QueryMap params: Map<String, String>): Flowable<CustomerListBean>

    @GET("app/shop/error/correction/get")
    @Headers("Service-Group: Shop")
    fun errorCorrectionGet(@QueryMap params: Map<String, String>): Flowable<ShopBean>

    @GET("app/shop/error/correction/list")
    @Headers("Service-Group: Shop")
    fun errorCorrectionList(@QueryMap params: Map<String, String>): Flowable<ShopHistoryListBean>

    @POST("app/shop/error/correction/post")
    @Headers("Service-Group: Shop","Content-Type: application/json")
    fun errorCorrectionPost(@QueryMap params: Map<String, String>):  Flowable<ShopBean>
}
