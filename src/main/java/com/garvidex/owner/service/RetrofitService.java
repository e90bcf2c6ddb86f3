/*
 * Declares the backend endpoints as Retrofit methods, each returning an RxJava Observable that
 * emits the response body parsed by Gson into the named result type. Paths are relative to the
 * base URL that RetrofitFactory sets, and callers get an implementation through
 * RetrofitFactory.getServer(), which also attaches the shared session and device headers to every
 * call. POST and PUT methods send a body object serialized to JSON, while GET methods take a
 * string map that Retrofit appends as URL query parameters. The endpoints fall into groups:
 * account and login, app version, orders and feedback, house listing and its step-by-step save
 * calls, wallet and withdrawal accounts, auction campaigns, commodities and messages. Because the
 * call adapter is created without a scheduler, each request runs on whichever thread subscribes,
 * so callers choose threads with subscribeOn and observeOn.
 */
package com.garvidex.owner.service;

import com.garvidex.owner.base.BaseEntity;
import com.garvidex.owner.body.AddTransferAccountBody;
import com.garvidex.owner.body.AppVersionBody;
import com.garvidex.owner.body.BindingMobileBody;
import com.garvidex.owner.body.CancelOrderBody;
import com.garvidex.owner.body.CommodityIdsBody;
import com.garvidex.owner.body.CreateHouseAuctionBody;
import com.garvidex.owner.body.CreateRoomNameIdBody;
import com.garvidex.owner.body.EditCommodityBody;
import com.garvidex.owner.body.ExtractProfitBody;
import com.garvidex.owner.body.GetAuctionDetailsBody;
import com.garvidex.owner.body.GetExtractListBody;
import com.garvidex.owner.body.GetHouseTypeBody;
import com.garvidex.owner.body.GetListBody;
import com.garvidex.owner.body.GetListBody2;
import com.garvidex.owner.body.GetMessageListBody;
import com.garvidex.owner.body.GetOrderListBody;
import com.garvidex.owner.body.GetSmsBody;
import com.garvidex.owner.body.OnlineHouseBody;
import com.garvidex.owner.body.OtherLoginBody;
import com.garvidex.owner.body.ProfitTypeListBody;
import com.garvidex.owner.body.ReleaseHouseBody;
import com.garvidex.owner.body.RequestFeedbackBody;
import com.garvidex.owner.body.RequestPasswordLoginBody;
import com.garvidex.owner.body.RequestRegisterBody;
import com.garvidex.owner.body.RequestSmsLoginBody;
import com.garvidex.owner.body.SavaUserInfoBody;
import com.garvidex.owner.body.SaveCommdityBody;
import com.garvidex.owner.body.SaveHouseAddressBody;
import com.garvidex.owner.body.SaveHouseBasicBody;
import com.garvidex.owner.body.SaveHouseBody;
import com.garvidex.owner.body.SaveHouseDescribeBody;
import com.garvidex.owner.body.SaveHouseDetailsBody;
import com.garvidex.owner.body.SaveHouseFacilitiesBody;
import com.garvidex.owner.body.SaveHousePriceRulesBody;
import com.garvidex.owner.body.SaveHouseRoomBody;
import com.garvidex.owner.body.SaveHouseTypeBody;
import com.garvidex.owner.body.SaveLeaseTypeBody;
import com.garvidex.owner.body.SaveRoomImageBody;
import com.garvidex.owner.body.SetNewPasswordBody;
import com.garvidex.owner.entity.ALiInfoResult;
import com.garvidex.owner.entity.CreateRoomIdResult;
import com.garvidex.owner.entity.FindAreaByParentId;
import com.garvidex.owner.entity.GetAuctionDetailsResult;
import com.garvidex.owner.entity.GetAuctionListByRoomIdResult;
import com.garvidex.owner.entity.GetAuctionListResult;
import com.garvidex.owner.entity.GetBannerResult;
import com.garvidex.owner.entity.GetCommodityDetailsResult;
import com.garvidex.owner.entity.GetCommodityListResult;
import com.garvidex.owner.entity.GetExtractListResult;
import com.garvidex.owner.entity.GetFacilitiesResult;
import com.garvidex.owner.entity.GetFractionByOrderResult;
import com.garvidex.owner.entity.GetHouseDetailsResult;
import com.garvidex.owner.entity.GetHouseListResult;
import com.garvidex.owner.entity.GetHouseTypeResult;
import com.garvidex.owner.entity.GetLandlordExtractAmount;
import com.garvidex.owner.entity.GetLandlordProfit;
import com.garvidex.owner.entity.GetMessageListResult;
import com.garvidex.owner.entity.GetMessageTypeResult;
import com.garvidex.owner.entity.GetMyFacilityResult;
import com.garvidex.owner.entity.GetOrderListResult;
import com.garvidex.owner.entity.GetProfitTypeList;
import com.garvidex.owner.entity.GetPublicRoomBed;
import com.garvidex.owner.entity.GetRoomImageResult;
import com.garvidex.owner.entity.GetRoomInfoResult;
import com.garvidex.owner.entity.GetRoomListResut;
import com.garvidex.owner.entity.GetRoomTypeByIdResult;
import com.garvidex.owner.entity.GetTagByTypeResult;
import com.garvidex.owner.entity.GetWillliveHouseRoom;
import com.garvidex.owner.entity.LoginDataResult;
import com.garvidex.owner.entity.OtherLoginResult;
import com.garvidex.owner.entity.QueryHouseIsReleaseResult;
import com.garvidex.owner.entity.RegisterDataResult;
import com.garvidex.owner.entity.SaveHouseDataResult;
import com.garvidex.owner.entity.SaveHouseDetailsResult;
import com.garvidex.owner.entity.SaveHouseTypeResult;
import com.garvidex.owner.entity.SaveLeaseTypeResult;
import com.garvidex.owner.entity.TransferAccountList;
import com.garvidex.owner.entity.UpdateDataBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

/**
 * Several methods share one path or one type, and the method name alone decides what is sent.
 * passwordlogin and smslogin both PUT to usersys/login and differ only in body type. onlineHouse
 * and deleteHouse both take OnlineHouseBody, and onlineCommodity and deleteCommodity both take
 * CommodityIdsBody. getHouseList, getAuctionList and getCommodityList all take GetListBody. Most
 * of the house save steps parse into SaveLeaseTypeResult. Retrofit rejects a QueryMap holding a
 * null key or value, so every map entry must be filled before the call. An empty map simply adds
 * no query string.
 */
public interface RetrofitService {
    // 登录
    //发送验证码
    @POST("usersys/sendVerifyCode")
    Observable<BaseEntity> sendSms(@Body GetSmsBody body);

    //修改密码
    @PUT("usersys/user/forgotPwd")
    Observable<BaseEntity> setNewPassword(@Body SetNewPasswordBody body);

    //注册
    @POST("usersys/register")
    Observable<RegisterDataResult> register(@Body RequestRegisterBody body);

    //密码登录
    @PUT("usersys/login")
    Observable<LoginDataResult> passwordlogin(@Body RequestPasswordLoginBody body);

    //短信登录
    @PUT("usersys/login")
    Observable<LoginDataResult> smslogin(@Body RequestSmsLoginBody body);

    //登出
    @GET("usersys/logout")
    Observable<BaseEntity> logout(@QueryMap Map<String, String> map);

    //修改个人信息
    @PUT("usersys/user/modifyUser")
    Observable<BaseEntity> saveUserInfo(@Body SavaUserInfoBody body);

    //第三方登陆
    @POST("usersys/thirdLogin")
    Observable<OtherLoginResult> otherLogin(@Body OtherLoginBody body);

    //第三方登陆绑定手机号
    @POST("usersys/bindMobile")
    Observable<OtherLoginResult> bingMobile(@Body BindingMobileBody body);

    //获取支付宝信息字符串
    @GET("usersys/getAliPayInfoStr")
    Observable<ALiInfoResult> getAliPayInfoStr(@QueryMap Map<String, String> map);

    // app版本

    //版本更新
    @POST("rent/appVersion")
    Observable<UpdateDataBean> appVersion(@Body AppVersionBody body);

    // Order

    //获取订单列表
    @POST("rent/orders/getOrderList")
    Observable<GetOrderListResult> getOrderList(@Body GetOrderListBody body);

    //确认订单
    @GET("rent/orders/acceptOrder")
    Observable<BaseEntity> acceptOrder(@QueryMap Map<String, String> map);

    //取消订单
    @POST("rent/orders/cancelOrder")
    Observable<BaseEntity> cancelOrder(@Body CancelOrderBody body);

    //反馈
    @POST("rent/feedback/addFeedback")
    Observable<BaseEntity> addFeedback(@Body RequestFeedbackBody body);

    // 公共接口

    // 根据房间id获取房间设施名称
    @GET("rent/house/getFacilitesNameByRoomName")
    Observable<GetMyFacilityResult> getFacilitesNameByRoomName(@QueryMap Map<String, String> map);

    // 根据 父id 获取地区
    @GET("rent/area/findAreaByParentId")
    Observable<FindAreaByParentId> findAreaByParentId(@QueryMap Map<String, String> map);

    //根据房间id查询房间及所属房屋的信息
    @GET("rent/house/getRoomNameByRoomNameId")
    Observable<GetRoomInfoResult> getRoomNameByRoomNameId(@QueryMap Map<String, String> map);

    // 公用
    // 获取合租卧室和床位信息
    @GET("rent/house/getPublicRoomBed")
    Observable<GetPublicRoomBed> getPublicRoomBed(@QueryMap Map<String, String> map);

    //获取横幅列表
    @GET("rent/banner/bannerListByType")
    Observable<GetBannerResult> getBannerListByType(@QueryMap Map<String, String> map);

    //查看房间或床位是否存在房客
    @GET("rent/landlord/queryHouseIsRelease")
    Observable<QueryHouseIsReleaseResult> queryHouseIsRelease(@QueryMap Map<String, String> map);

    //根据房间id查询房间房间图片
    @GET("rent/house/getRoomNameImage")
    Observable<GetRoomImageResult> getRoomNameImage(@QueryMap Map<String, String> map);

    // 整租

    //保存房源基础信息
    @POST("rent/landlord/saveHouseBasic")
    Observable<SaveHouseDataResult> saveHouseBasic(@Body SaveHouseBasicBody body);

    //保存房源地址信息
    @POST("rent/landlord/saveHouseAddress")
    Observable<SaveHouseDataResult> saveHouseAddress(@Body SaveHouseAddressBody body);

    //保存房源信息
    @POST("rent/landlord/saveHouse")
    Observable<BaseEntity> saveHouse(@Body SaveHouseBody body);

    //获取房间信息
    @GET("rent/house/getHouseRoomNameById")
    Observable<GetRoomTypeByIdResult> getHouseRoomNameById(@QueryMap Map<String, String> map);

    //获取房源详情
    @GET("rent/landlord/getHouseDetails")
    Observable<GetHouseDetailsResult> getHouseDetails(@QueryMap Map<String, String> map);

    // 合租
    // 根据房间id获取房源信息
    @GET("rent/house/getWillliveHouseRoom")
    Observable<GetWillliveHouseRoom> getWillliveHouseRoom(@QueryMap Map<String, String> map);

    //根据房源id获取房间信息
    @GET("rent/landlord/getWillliveRoomNamesByHouseId")
    Observable<GetRoomListResut> getWillliveRoomNamesByHouseId(@QueryMap Map<String, String> map);

    // 创建房间id
    @POST("rent/landlord/createRoomNameId")
    Observable<CreateRoomIdResult> createRoomNameId(@Body CreateRoomNameIdBody body);

    //保存房源详情
    @POST("rent/landlord/saveHouseDetails")
    Observable<SaveHouseDetailsResult> saveHouseDetails(@Body SaveHouseDetailsBody body);

    //保存房源描述信息
    @POST("rent/landlord/saveHouseDescribe")
    Observable<SaveLeaseTypeResult> saveHouseDescribe(@Body SaveHouseDescribeBody body);

    //出租类型
    @POST("rent/landlord/saveLeaseType")
    Observable<SaveLeaseTypeResult> saveLeaseType(@Body SaveLeaseTypeBody body);

    //保存房源设施信息
    @POST("rent/landlord/saveHouseFacilities")
    Observable<SaveLeaseTypeResult> saveHouseFacilities(@Body SaveHouseFacilitiesBody body);

    //房源起租信息
    @POST("rent/landlord/saveHouseRoom")
    Observable<SaveLeaseTypeResult> saveHouseRoom(@Body SaveHouseRoomBody body);

    //保存房源图片
    @POST("rent/landlord/saveRoomImage")
    Observable<SaveLeaseTypeResult> saveRoomImage(@Body SaveRoomImageBody body);

    //保存房源价格规则
    @POST("rent/landlord/saveHousePriceRules")
    Observable<SaveLeaseTypeResult> saveHousePriceRules(@Body SaveHousePriceRulesBody body);

    //根据类型查询房源标签
    @GET("rent/tag/getTagByType")
    Observable<GetTagByTypeResult> getTagByType(@QueryMap Map<String, String> map);

    //获取房屋类型列表
    @POST("rent/landlord/getHouseType")
    Observable<GetHouseTypeResult> getHouseType(@Body GetHouseTypeBody body);

    //保存房屋类型信息
    @POST("rent/landlord/saveHouseType")
    Observable<SaveHouseTypeResult> saveHouseType(@Body SaveHouseTypeBody body);

    //获取房屋列表
    @POST("rent/landlord/getHouseList")
    Observable<GetHouseListResult> getHouseList(@Body GetListBody body);

    // 上架房源
    @POST("rent/landlord/onlineHouse")
    Observable<BaseEntity> onlineHouse(@Body OnlineHouseBody body);

    //删除房源
    @POST("rent/landlord/deleteHouse")
    Observable<BaseEntity> deleteHouse(@Body OnlineHouseBody body);

    //发布房源
    @POST("rent/landlord/releaseHouse")
    Observable<BaseEntity> releaseHouse(@Body ReleaseHouseBody body);

    //根据房源id获取房间信息
    @POST("rent/landlord/getRoomNameList")
    Observable<GetHouseListResult> getRoomNameList(@Body GetListBody2 body);

    //房东：获取累计可提取金额
    @GET("rent/wallet/getLandlordExtractAmount")
    Observable<GetLandlordExtractAmount> getLandlordExtractAmount(@QueryMap Map<String, String> map);

    //房东：获取累计已提取金额
    @GET("rent/wallet/getLandlordProfit")
    Observable<GetLandlordProfit> getLandlordProfit(@QueryMap Map<String, String> map);

    //房东：提取收益
    @POST("rent/wallet/extractProfit")
    Observable<BaseEntity> extractProfit(@Body ExtractProfitBody body);

    //根据房间id获取房间已提取的分成详情列表
    @POST("rent/wallet/getExtractList")
    Observable<GetExtractListResult> getExtractList(@Body GetExtractListBody body);

    //保存提现账户
    @POST("rent/transfer/addTransferAccount")
    Observable<BaseEntity> addTransferAccount(@Body AddTransferAccountBody body);

    //获取该用户的提现账户列表
    @GET("rent/transfer/transferAccountList")
    Observable<TransferAccountList> transferAccountList(@QueryMap Map<String, String> map);

    //删除该用户的提现账户
    @GET("rent/transfer/delTransferAccount")
    Observable<BaseEntity> delTransferAccount(@QueryMap Map<String, String> map);

    //获取分级代理分成类型列表
    @POST("rent/wallet/getProfitTypeList")
    Observable<GetProfitTypeList> getProfitTypeList(@Body ProfitTypeListBody body);

    //获取订单评价
    @GET("rent/houseEvaluation/getFractionByOrder")
    Observable<GetFractionByOrderResult> getFractionByOrder(@QueryMap Map<String, String> map);

    // 引流系统

    //创建房源拍卖活动
    @POST("rent/campaign/createHouseAuction")
    Observable<BaseEntity> createHouseAuction(@Body CreateHouseAuctionBody body);

    //获取活动拍卖列表
    @POST("rent/campaign/getAuctionList")
    Observable<GetAuctionListResult> getAuctionList(@Body GetListBody body);

    //获取活动详情
    @POST("rent/campaign/getAuctionDetails")
    Observable<GetAuctionDetailsResult> getAuctionDetails(@Body GetAuctionDetailsBody body);

    //取消活动
    @GET("rent/campaign/cancelAuction")
    Observable<BaseEntity> cancelAuction(@QueryMap Map<String, String> map);

    //获取活动拍卖单元列表
    @GET("rent/campaign/getAuctionRoomListByRoomNameId")
    Observable<GetAuctionListByRoomIdResult> getAuctionRoomListByRoomNameId(@QueryMap Map<String, String> map);

    //　获取设施列表
    @GET("rent/facilities/getFacilities")
    Observable<GetFacilitiesResult> getFacilities(@QueryMap Map<String, String> map);

    //保存商品
    @POST("rent/commodity/saveCommdity")
    Observable<BaseEntity> saveCommdity(@Body SaveCommdityBody body);

    //获取商品列表
    @POST("rent/commodity/getCommodityList")
    Observable<GetCommodityListResult> getCommodityList(@Body GetListBody body);

    //上架商品
    @POST("rent/commodity/onlineCommodity")
    Observable<BaseEntity> onlineCommodity(@Body CommodityIdsBody body);

    //获取商品详情
    @GET("rent/commodity/getCommodityDetails")
    Observable<GetCommodityDetailsResult> getCommodityDetails(@QueryMap Map<String, String> map);

    //修改商品
    @POST("rent/commodity/editCommodity")
    Observable<BaseEntity> editCommodity(@Body EditCommodityBody body);

    //删除商品
    @POST("rent/commodity/deleteCommodity")
    Observable<BaseEntity> deleteCommodity(@Body CommodityIdsBody body);

    //消息
    //消息类别
    @GET("rent/message/getWillliveNoticeType")
    Observable<GetMessageTypeResult> getMessageType(@QueryMap Map<String, String> map);

    //消息列表
    @POST("rent/message/sysNoticeList")
    Observable<GetMessageListResult> getMessageList(@Body GetMessageListBody body);

    //根据消息id修改消息状态为已经阅读
    @GET("rent/message/readSysNotice")
    Observable<BaseEntity> readSysNotice(@QueryMap Map<String, String> map);
}
