/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps one POST to a path and
 * returns an RxJava Observable, so the Retrofit instance needs an RxJava 2 call adapter and
 * converters for the entity types and for String. Methods that take @Field arguments are
 * form-encoded; the others send an empty body. Several paths are shared by methods that differ
 * only in the fields or headers they send, or in the type the reply is parsed into. Methods typed
 * Observable<String> give the raw body to the caller, who does the parsing.
 */
package com.valroro.api;

import com.valroro.model.entity.BalanceUserInfo;
import com.valroro.model.entity.BankNameListEntity;
import com.valroro.model.entity.BrandDetailsEntity;
import com.valroro.model.entity.BrandFilterEntity;
import com.valroro.model.entity.BrandInitDataEntity;
import com.valroro.model.entity.BrandManagerEntity;
import com.valroro.model.entity.BusinessManagerDetailsEntity;
import com.valroro.model.entity.BusinessOrderListEntity;
import com.valroro.model.entity.CreateTeamUserTypeEntity;
import com.valroro.model.entity.CustomerPreparationEntity;
import com.valroro.model.entity.EqualsAddressEntity;
import com.valroro.model.entity.GuestSourceInfoListEntity;
import com.valroro.model.entity.HomeTopDataEntity;
import com.valroro.model.entity.InforMationChannelEntity;
import com.valroro.model.entity.ManageSparePartEntity;
import com.valroro.model.entity.MapSeekHouseEntity;
import com.valroro.model.entity.MeFollowEntity;
import com.valroro.model.entity.MeMessageEntity;
import com.valroro.model.entity.MemberOrderEntity;
import com.valroro.model.entity.MyBusinesEntity;
import com.valroro.model.entity.MyEntity;
import com.valroro.model.entity.MyMemberEntity;
import com.valroro.model.entity.MyReleaseEntity;
import com.valroro.model.entity.MyTeamTdEntity;
import com.valroro.model.entity.MyTeamTdThereEntity;
import com.valroro.model.entity.MyTeamTdTwoEntity;
import com.valroro.model.entity.MyTeamTjEntity;
import com.valroro.model.entity.OpenedCityListEntity;
import com.valroro.model.entity.OrderStatusCountEntity;
import com.valroro.model.entity.ProjectDetailsEntity;
import com.valroro.model.entity.SaleFilterEntity;
import com.valroro.model.entity.StopTransactionEntity;
import com.valroro.model.entity.TeamUserInfoEntity;
import com.valroro.model.entity.UntieBankCardListEntity;
import com.valroro.model.entity.UpdateAppEntity;
import com.valroro.model.entity.UserEntity;
import com.valroro.model.entity.YemxEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface RetrofitService {

    //登录
    @FormUrlEncoded
    @POST("login")
    Observable<UserEntity> login(@Field("source") String source, @Field("mobile") String mobile, @Field("validCode") String validCode,
                                 @Field("provinceId") String provinceId, @Field("cityId") String cityId,
                                 @Field("type") String type);


    //获取用户信息
    @POST("member/auth/memberInfo")
    Observable<UserEntity> getUserBalance();


    //获取用户信息
    @POST("member/auth/memberInfo")
    Observable<UserEntity> getUserBalance(@Header("access-token") String lastHearAccessToken);


    //获取用户信息
    @POST("member/auth/memberInfo")
    Observable<UserEntity> getUserBalance2(@Header("access-token") String lastHearAccessToken);

    //获取会员信息
    @POST("member/auth/selectMemberInfo")
    Observable<MyMemberEntity> getUserMemberInfo();

    //修改用户信息
    @FormUrlEncoded
    @POST("member/auth/updateMemberInfo")
    Observable<String> updateUserInfo(@Header("access-token") String lastHearAccessToken, @Field("type") String type,
                                      @Field("name") String name, @Field("sex") String sex, @Field("iconPath") String iconPath,
                                      @Field("company") String company, @Field("position") String position);

    //上传用户实名认证
    @FormUrlEncoded
    @POST("member/auth/updateMemberInfo")
    Observable<String> upLoadUserAuthentication(@Header("access-token") String lastHearAccessToken, @Field("type") String type,
                                                @Field("name") String name, @Field("idCardNo") String idCardNo, @Field("idCardPic") String idCardPic);

    //首页顶部数据
    @FormUrlEncoded
    @POST("show/showInfo")
    Observable<HomeTopDataEntity> getHomeTopData(@Field("cityId") String cityId);

    //已开通城市列表
    @POST("show/getOpenedCitiesList")
    Observable<OpenedCityListEntity> getOpenedCityList();

    //切换城市
    @FormUrlEncoded
    @POST("show/changeCity")
    Observable<EqualsAddressEntity> equalsAddress(@Field("cityName") String cityName);

    //资讯列表
    @FormUrlEncoded
    @POST("information/list")
    Observable<InforMationChannelEntity> getInfomationList(@Field("cityId") String cityId, @Field("pageNum") int pageNum,
                                                           @Field("pageSize") int pageSize);


    //报备客户
    @FormUrlEncoded
    @POST("project/auth/projectReported")
    Observable<String> projectReported(@Field("projectId") String projectId, @Field("customerId") String customerId, @Field("appointmentTime") String appointmentTime,
                                       @Field("brandName") String brandName, @Field("description") String description);

    //项目发布
    @FormUrlEncoded
    @POST("project/auth/projectReleased")
    Observable<String> projectReleased(@Field("cityId") String cityId, @Field("provinceId") String provinceId,
                                       @Field("projectType") String projectType, @Field("houseType") String houseType, @Field("projectPic") String projectPic,
                                       @Field("projectName") String projectName, @Field("price") String price, @Field("acreage") String acreage,
                                       @Field("address") String address, @Field("description") String description);

    //我的发布
    @FormUrlEncoded
    @POST("project/auth/myPush")
    Observable<MyReleaseEntity> getMyPush(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    //浏览记录
    @FormUrlEncoded
    @POST("browseLog/findPage")
    Observable<String> findPage(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum, @Field("projectId") String projectId);


    //投资人添加
    @FormUrlEncoded
    @POST("customer/auth/add")
    Observable<String> addUser(@Field("customerName") String customerName, @Field("mobile") String mobile, @Field("sex") int sex);


    //搜索查询投资人
    @FormUrlEncoded
    @POST("customer/auth/list")
    Observable<CustomerPreparationEntity> getSearchUserList(@Field("customerName") String customerName);


    //查询投资人
    @POST("customer/auth/list")
    Observable<CustomerPreparationEntity> getUserList();

    //查询投资人
    @POST("customer/auth/list")
    Observable<CustomerPreparationEntity> getUserList2(@Header("access-token") String lastHearAccessToken);

    //是否结束交易
    @POST("dictionary/list/118")
    Observable<StopTransactionEntity> getStopData();


    //获取详情申请报备的时候的用户列表
    @FormUrlEncoded
    @POST("customer/auth/projectOrderTrackList")
    Observable<String> getProjectOrderTrackList(@Field("orderNo") String orderNo, @Field("projectType") String projectType);


    //金额明细
    @POST("bank/auth/selectBillDetail")
    Observable<YemxEntity> getBillDetail();

    //提现列表
    @POST("bank/auth/getEncashmentList")
    Observable<UntieBankCardListEntity> getEncashmentList(@Header("access-token") String lastHearAccessToken);


    //银行列表
    @POST("bank/auth/getBankList")
    Observable<BankNameListEntity> getYhNameList(@Header("access-token") String lastHearAccessToken);


    //验证银行卡
    @FormUrlEncoded
    @POST("bank/auth/validateCardNo")
    Observable<String> validateCardNo(@Header("access-token") String lastHearAccessToken, @Field("cardNo") String cardNo);


    //已绑定银行卡列表
    @POST("bank/auth/bindBankCardList")
    Observable<String> bindBankCardList(@Header("access-token") String lastHearAccessToken);


    //绑定银行卡
    @FormUrlEncoded
    @POST("bank/auth/bindBankCard")
    Observable<BalanceUserInfo> addBindBankCard(@Header("access-token") String lastHearAccessToken, @Field("accountBank") String accountBank, @Field("cardNo") String cardNo,
                                                @Field("accountName") String accountName, @Field("bankId") String bankId, @Field("validCode") String validCode,
                                                @Field("mobile") String mobile);


    //绑定银行卡
    @POST("bank/auth/bindBankCard")
    Observable<BalanceUserInfo> bindBankCard(@Header("access-token") String lastHearAccessToken);


    //解绑银行卡
    @FormUrlEncoded
    @POST("bank/auth/unbindBankCard")
    Observable<String> unbindBankCard(@Header("access-token") String lastHearAccessToken, @Field("id") String id);


    //提现
    @FormUrlEncoded
    @POST("bank/auth/encashment")
    Observable<String> encashment(@Header("access-token") String lastHearAccessToken,
                                  @Field("id") String id, @Field("bankId") String bankId);

    //获取我的页面业务管理数据（项目列表和选中的项目业务数量）

    @FormUrlEncoded
    @POST("projectManager/auth/projectList")
    Observable<MyBusinesEntity> getProjectList(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum);



    //搜索项目列表
    @FormUrlEncoded
    @POST("projectManager/auth/projectList")
    Observable<MyBusinesEntity> getSearchProjectList(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum, @Field("projectName") String projectName);

    //获取我的团队人员列表
    @FormUrlEncoded
    @POST("team/auth/teamRelation")
    Observable<MyTeamTdEntity> teamRelation(@Header("access-token") String lastHearAccessToken, @Field("type") String type);

    //获取我的团队人员列表

    @FormUrlEncoded
    @POST("team/auth/teamRelation")
    Observable<MyTeamTdThereEntity> teamRelationThere(@Header("access-token") String lastHearAccessToken, @Field("type") String type);



    //获取我的团队人员列表
    @FormUrlEncoded
    @POST("team/auth/teamRelation")
    Observable<MyTeamTdTwoEntity> teamRelationTwo(@Header("access-token") String lastHearAccessToken, @Field("type") String type);

    //获取我的团队人员列表
    @FormUrlEncoded
    @POST("team/auth/teamRelation")
    Observable<MyTeamTjEntity> teamRelationTj(@Header("access-token") String lastHearAccessToken, @Field("type") String type);

    //根据id获取团队关系
    @FormUrlEncoded
    @POST("team/auth/teamRelation")
    Observable<String> teamTwoRelation(@Header("access-token") String lastHearAccessToken, @Field("id") String id);

    //根据id获取团队成员信息
    @FormUrlEncoded
    @POST("team/auth/teamRelation")
    Observable<TeamUserInfoEntity> teamUserInfoRelation(@Header("access-token") String lastHearAccessToken, @Field("id") String id);


    //签约详情
    @FormUrlEncoded
    @POST("projectManager/findSignDetail")
    Observable<String> findOrderEntity(@Field("orderNo") String orderNo);

    //获取业务列表
    @FormUrlEncoded
    @POST("/dictionary/getBusinessList")
    Observable<MyEntity> entryVoucherCommitone(@Field("orderNo") String orderNo);

    //签署合同提交
    @FormUrlEncoded
    @POST("projectManager/auth/approve")
    Observable<String> entryContractCommit(@Field("orderNo") String orderNo, @Field("orderStatus") String orderStatus, @Field("picPath") String picPath,
                                           @Field("description") String description, @Field("customerName") String customerName, @Field("mobile") String mobile,
                                           @Field("identityCard") String identityCard, @Field("shopNumber") String shopNumber, @Field("price") String price, @Field("signTime") String signTime, @Field("acreage") String acreage);


    //踏勘 图片提交
    @FormUrlEncoded
    @POST("projectManager/auth/approve")
    Observable<String> entryVoucherCommit(@Field("orderNo") String orderNo, @Field("orderStatus") String orderStatus, @Field("picPath") String picPath,
                                          @Field("description") String description);


    //审核提交
    @FormUrlEncoded
    @POST("projectManager/auth/approve")
    Observable<String> approveSh(@Field("orderNo") String orderNo, @Field("orderStatus") int orderStatus);


    //踏勘 图片提交 联动方
    @FormUrlEncoded
    @POST("projectManager/auth/approve")
    Observable<String> entryVoucherCommitLdf(@Field("customerName") String customerName, @Field("mobile") String mobile, @Field("orderNo") String orderNo,
                                             @Field("orderStatus") String orderStatus, @Field("picPath") String picPath,
                                             @Field("description") String description);


    //客户已签约提交
    @FormUrlEncoded
    @POST("projectManager/auth/approve")
    Observable<String> approve(@Field("orderNo") String orderNo, @Field("orderStatus") String orderStatus, @Field("customerName") String customerName, @Field("mobile") String mobile,
                               @Field("identityCard") String identityCard, @Field("roomNo") String roomNo, @Field("price") String price, @Field("subscribeTime") String subscribeTime,
                               @Field("houseMoneyTotal") String houseMoneyTotal, @Field("picPath") String picPath, @Field("description") String description,
                               @Field("customerPosition") String customerPosition, @Field("customerBusiness") String customerBusiness, @Field("brandName") String brandName, @Field("acreage") String acreage);


    //客户已签约提交  联动方
    @FormUrlEncoded
    @POST("projectManager/auth/approve")
    Observable<String> approveLqy(@Field("orderNo") String orderNo, @Field("orderStatus") String orderStatus, @Field("customerName") String customerName, @Field("mobile") String mobile,
                                  @Field("identityCard") String identityCard, @Field("roomNo") String roomNo, @Field("price") String price, @Field("signTime") String signTime,
                                  @Field("acreage") String acreage, @Field("picPath") String picPath, @Field("description") String description,
                                  @Field("brandName") String brandName, @Field("customerPosition") String customerPosition);


    //终止交易提交
    @FormUrlEncoded
    @POST("projectManager/auth/approve")
    Observable<String> stopTransactionCommit(@Field("orderNo") String orderNo, @Field("orderStatus") String orderStatus, @Field("picPath") String picPath,
                                             @Field("description") String description, @Field("endCause") String endCause);


    //我的报备
    @FormUrlEncoded
    @POST("member/auth/selectOrderList")
    Observable<MemberOrderEntity> getOrderList(@Field("type") String type);

    //我的报备页面流程查询
    @FormUrlEncoded
    @POST("projectManager/auth/orderDetail")
    Observable<BusinessManagerDetailsEntity> getOrderDetails(@Field("orderNo") String orderNo);


    //获取我的页面所有项目消息详情总数据
    @FormUrlEncoded
    @POST("projectManager/auth/orderStatusCount")
    Observable<OrderStatusCountEntity> orderStatusCount(@Field("projectId") String projectId);


    //获取我的页面所有项目详情消息的订单列表
    @FormUrlEncoded
    @POST("projectManager/auth/orderList")
    Observable<BusinessOrderListEntity> orderList(@Field("projectId") String projectId, @Field("orderStatus") String orderStatus,
                                                  @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    //获取我的页面所有项目详情消息的搜索订单列表
    @FormUrlEncoded
    @POST("projectManager/auth/orderList")
    Observable<BusinessOrderListEntity> orderSearchList(@Field("projectId") String projectId, @Field("orderStatus") String orderStatus,
                                                        @Field("pageSize") int pageSize, @Field("pageNum") int pageNum, @Field("customerName") String customerName);


    //获取订单详情图片
    @FormUrlEncoded
    @POST("projectManager/auth/picManage")
    Observable<ManageSparePartEntity> getPicManager(@Field("orderNo") String orderNo);


    //新增图片自动
    @FormUrlEncoded
    @POST("projectManager/auth/addPic")
    Observable<String> addPic(@Field("id") String id, @Field("picPath") String picPath);


    //新增图片描述自动
    @FormUrlEncoded
    @POST("projectManager/auth/addDescr")
    Observable<String> addDescr(@Field("orderNo") String orderNo, @Field("description") String description,
                                @Field("orderTrackId") String orderTrackId, @Field("picPath") String picPath);


    //解散团队
    @FormUrlEncoded
    @POST("team/auth/disband")
    Observable<String> isDisband(@Field("id") String id);


    //加入团队
    @FormUrlEncoded
    @POST("team/auth/joinTeam")
    Observable<String> joinTeam(@Field("orderNo") String orderNo, @Field("memberId") String memberId, @Field("teamName") String teamName);


    //关注
    @FormUrlEncoded
    @POST("project/auth/favorite")
    Observable<String> favorite(@Header("access-token") String lastHearAccessToken, @Field("projectId") String projectId);


    //新增品牌联系人
    @FormUrlEncoded
    @POST("brand/auth/createContact")
    Observable<String> createContact(@Field("brandDatabaseId") String brandDatabaseId, @Field("provinceId") String provinceId, @Field("cityId") String cityId,
                                     @Field("mobile") String mobile, @Field("userName") String userName, @Field("post") String post, @Field("brandContactsArea") String brandContactsArea);


    //联系人上传图片异常
    @FormUrlEncoded
    @POST("brand/auth/createContactError")
    Observable<String> createContactError(@Field("brandContactsId") String brandContactsId, @Field("provinceId") String provinceId, @Field("cityId") String cityId,
                                          @Field("mobile") String mobile, @Field("userName") String userName, @Field("post") String post, @Field("brandContactsArea") String brandContactsArea,
                                          @Field("remark") String remark);


    //获取某个联系人名片
    @FormUrlEncoded
    @POST("brand/auth/getBrandContact")
    Observable<String> getBrandContact(@Field("brandContactId") String brandContactId);


    //显示变更截图
    @FormUrlEncoded
    @POST("brand/auth/showContactError")
    Observable<String> showContactError(@Field("brandContactId") String brandContactId);


    //品牌发布
    @FormUrlEncoded
    @POST("brand/auth/brandReleased")
    Observable<String> brandReleased(@Field("provinceId") String provinceId, @Field("cityId") String cityId, @Field("brandName") String brandName,
                                     @Field("logo") String logo, @Field("brandPositioning") String brandPositioning, @Field("brandBusiness") String brandBusiness,
                                     @Field("brandContactsArea") String brandContactsArea, @Field("mobile1") String mobile1, @Field("userName1") String userName1,
                                     @Field("post1") String post1, @Field("brandContactsArea1") String brandContactsArea1, @Field("mobile2") String mobile2,
                                     @Field("userName2") String userName2, @Field("post2") String post2, @Field("brandContactsArea2") String brandContactsArea2,
                                     @Field("brandNature") String brandNature);


    @POST("brand/brandReleasedPage")
    Observable<BrandInitDataEntity> brandReleasedPage();


    /**
     * Posts only orderNo and returns the body as a String, so the caller parses it. If orderNo is
     * null, Retrofit drops the field and the form body is empty. The body does not carry an
     * orderNo key with a blank value. The same orderNo field also goes to other paths:
     * findOrderEntity sends it to projectManager/findSignDetail, getOrderDetails to
     * projectManager/auth/orderDetail and getPicManager to projectManager/auth/picManage. Here it
     * goes to project/findManyUser.
     */
    @FormUrlEncoded
    @POST("project/findManyUser")
    Observable<String> findManyUser(@Field("orderNo") String orderNo);


    /**
     * Sends customerId to customer/auth/detail and maps the reply to GuestSourceInfoListEntity. If
     * the converter cannot map the reply, the subscriber gets onError instead of a value. Other
     * methods share the customer/auth prefix. addUser posts customerName, mobile and an int sex,
     * and sex is sent even when it is 0. getSearchUserList posts customerName to
     * customer/auth/list. getUserList posts to the same path with an empty body, and getUserList2
     * differs only by adding the access-token header. A null customerId leaves this form empty.
     */
    @FormUrlEncoded
    @POST("customer/auth/detail")
    Observable<GuestSourceInfoListEntity> getUserDetails(@Field("customerId") String customerId);


    //获取到期提醒开关状态
    @POST("member/auth/checkPushStatus")
    Observable<String> getWdMsg();


    //消息推送设置
    @FormUrlEncoded
    @POST("member/auth/updatePushStatus")
    Observable<String> updatePushStatus(@Field("id") String id);


    //删除推送消息
    @FormUrlEncoded
    @POST("member/auth/delPush")
    Observable<String> delPushStatus(@Field("id") String id);

    //信息推送列表
    @POST("member/auth/selectPushList")
    Observable<MeMessageEntity> getPushList();
    //创建团队  用户类型
    @POST("team/auth/createTeam")
    Observable<CreateTeamUserTypeEntity> getCreateTeamUserType(@Header("access-token") String lastHearAccessToken);

    //创建团队
    @FormUrlEncoded
    @POST("team/auth/createTeam")
    Observable<CreateTeamUserTypeEntity> getCreateTeamUserTypes(@Field("teamName") String teamName, @Field("teamType") String teamType);

    //团队关系  用户级别
    @POST("team/auth/selectTeamLevel")
    Observable<String> selectTeamLevel(@Header("access-token") String lastHearAccessToken);

    //发送短信验证码
    @POST("sendsms")
    @FormUrlEncoded
    Observable<String> getSendSms(@Field("mobile") String phone, @Field("type") int type);


    //在售项目图片加载到地图展示的数据
    @POST("project/projectOnMap")
    @FormUrlEncoded
    Observable<MapSeekHouseEntity> getSaleProjectData(@Field("cityId") String cityId, @Field("projectType") int projectType);


    //直接显示的数据
    @POST("project/list")
    @FormUrlEncoded
    Observable<String> getSaleProList(@Field("cityId") String cityId, @Field("pageSize") int pageSize, @Field("pageNum") int indexOfPage, @Field("projectType") int projectType);

    //加载搜索的数据
    @POST("project/list")
    @FormUrlEncoded
    Observable<String> loadSearchSaleData(@Field("cityId") String cityId, @Field("pageSize") int pageSize, @Field("pageNum") int indexOfPage, @Field("projectType") int projectType, @Field("projectName") String searchDataKey);

    //再售项目筛选项数据
    @FormUrlEncoded
    @POST("project/filter")
    Observable<SaleFilterEntity> getSaleProFilter(@Field("cityId") String cityId, @Field("projectType") int type);

    //范围项目搜索数据
    @FormUrlEncoded
    @POST("project/list")
    Observable<String> getSaleSearchProList(@Field("cityId") String cityId, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                            @Field("projectType") int propertyTypeValue, @Field("projectName") String value);

    //范围项目筛选项
    @FormUrlEncoded
    @POST("project/list")
    Observable<String> getScreenSaleProList(@Field("cityId") String cityId, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                            @Field("projectType") int projectType, @Field("projectDistrictId") String projectDistrictId, @Field("houseType") String houseType,
                                            @Field("beginPrice") String beginPrice, @Field("endPrice") String endPrice, @Field("acreageRangeValue") String acreageRangeValue);


    //取消收藏
    @FormUrlEncoded
    @POST("project/auth/cancelFavorite")
    Observable<String> cancelFollowFavorite(@Field("projectId") String projectId);

    //取消收藏
    @FormUrlEncoded
    @POST("project/auth/cancelFavorite")
    Observable<String> cancelFavorite(@Header("access-token") String lastHearAccessToken, @Field("projectId") String projectId);


    //客户项目关注列表
    @FormUrlEncoded
    @POST("member/auth/favoriteList")
    Observable<MeFollowEntity> favoriteList(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum, @Field("projectType") int projectType);


    //加载筛选项品牌项目数据
    @FormUrlEncoded
    @POST("brand/list")
    Observable<String> getScreenBrandDataList(@Field("cityId") String cityId, @Field("pageSize") int pageSize,
                                              @Field("pageNum") int pageNum, @Field("topNum") int topNum,
                                              @Field("areasId") String areasId, @Field("regionsId") String regionsId,
                                              @Field("provinceId") String provinceId, @Field("brandBusinessP") String brandBusinessP,
                                              @Field("brandBusiness") String brandBusiness, @Field("brand_nature") String brandNature);


    //品牌项目筛选项
    @POST("brand/filter")
    Observable<BrandFilterEntity> getBrankFilter();

    //品牌加载搜索的一级数据
    @FormUrlEncoded
    @POST("brand/list")
    Observable<String> getLoadSearchBrandFirstDataList(@Field("cityId") String cityId, @Field("pageSize") int pageSize,
                                                       @Field("pageNum") int pageNum, @Field("topNum") int topNum,
                                                       @Field("brandName") String brandName, @Field("brand_nature") String brandNature);

    //加载品牌数据
    @FormUrlEncoded
    @POST("brand/list")
    Observable<String> getLoadBrandFirstDataList(@Field("cityId") String cityId, @Field("pageSize") int pageSize,
                                                 @Field("pageNum") int pageNum, @Field("topNum") int topNum, @Field("brand_nature") String brandNature);

    //加载品牌搜索数据
    @FormUrlEncoded
    @POST("brand/list")
    Observable<BrandManagerEntity> getBrandSearchProList(@Field("cityId") String cityId, @Field("pageSize") int pageSize,
                                                         @Field("pageNum") int pageNum, @Field("topNum") int topNum,
                                                         @Field("brandName") String brandName, @Field("brand_nature") String brandNature);

    //加载品牌的一级数据
    @FormUrlEncoded
    @POST("brand/list")
    Observable<BrandManagerEntity> getBrandFirstDataList(@Field("cityId") String cityId, @Field("pageSize") int pageSize,
                                                         @Field("pageNum") int pageNum, @Field("topNum") int topNum,
                                                         @Field("brand_nature") String brandNature);

    //品牌对应的链接
    @FormUrlEncoded
    @POST("brand/detail")
    Observable<BrandDetailsEntity> getBrandDetails(@Field("id") String id);


    //项目对应的链接
    @FormUrlEncoded
    @POST("project/detail")
    Observable<ProjectDetailsEntity> getDetails(@Field("cityId") String cityId, @Field("projectId") String projectId, @Field("projectType") String projectType, @Field("houseType") String houseType);

    //app端升级
    @POST("show/getUpgradeVersionInfo")
    @FormUrlEncoded
    Observable<UpdateAppEntity> getAppUpdate(@Field("platform") String platform);

    //微信支付  根据id
    @POST("weChat/auth/appWeChatPay")
    @FormUrlEncoded
    Observable<String> getAppWxChatPayById(@Field("id") String id, @Field("orderSource") String orderSource);

    //微信支付  根据orderNo  --- 订单的编号
    @POST("weChat/auth/appWeChatPay")
    @FormUrlEncoded
    Observable<String> getAppWxChatPayByOrderNo(@Field("orderNo") String orderNo, @Field("orderSource") String orderSource);


    //支付宝
    @POST("aliPay/auth/appPay")
    @FormUrlEncoded
    Observable<String> getAppZfbChatPayById(@Field("id") String id, @Field("orderSource") String orderSource);


    //支付宝
    @POST("aliPay/auth/appPay")
    @FormUrlEncoded
    Observable<String> getAppZfbChatPayByOrderNo(@Field("orderNo") String orderNo, @Field("orderSource") String orderSource);


    //获取 总价格  根据id
    @POST("aliPay/auth/getPayAmount")
    @FormUrlEncoded
    Observable<String> getPriceById(@Field("id") String id, @Field("orderSource") String orderSource);

    //获取 总价格  根据orderNo
    @POST("aliPay/auth/getPayAmount")
    @FormUrlEncoded
    Observable<String> getPriceByOrderNo(@Field("orderNo") String orderNo, @Field("orderSource") String orderSource);


    //查询是否锁定
    @POST("ifLocked")
    Observable<String> ifLocked();


}
