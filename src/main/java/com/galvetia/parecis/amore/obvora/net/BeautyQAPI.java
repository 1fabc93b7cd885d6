/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, from which Retrofit
 * builds an implementation at runtime. Each method binds one HTTP verb and relative path to a Call
 * whose type argument is the class the response body is converted into, and nothing goes over the
 * network until a caller executes or enqueues that Call. Inputs travel in one of three ways: as
 * query strings, as request bodies serialized by the Retrofit instance's converter (typed models,
 * EncodingRequestModel, or loose maps), or as multipart parts for uploads. Paths fall into an
 * unprefixed group and a group under "secured/". The methods share no state, so any required order
 * between calls is up to the callers and the server.
 */
package com.galvetia.parecis.amore.obvora.net;

import com.galvetia.parecis.amore.obvora.dto.point.Clover;
import com.galvetia.parecis.amore.obvora.dto.point.Point;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentDto;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentListDto;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentStmRsnDto;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsDetailDto;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsMain;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.RegDeleteCuAnlInfo;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.RegInsertCuAnlInfo;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.RegWeightMain;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegDeleteScale;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegInsertCuInfo;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegInsertScale;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegOrderInfo;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegScaleList;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegScaleSettingInfo;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegUpdateCuInfo;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegUpdateScaleInfo;
import com.galvetia.parecis.amore.obvora.net.parse.greating.CareFoodMain;
import com.galvetia.parecis.amore.obvora.net.parse.greating.CheckCounselorAgreeRes;
import com.galvetia.parecis.amore.obvora.net.parse.greating.CounselorMapping;
import com.galvetia.parecis.amore.obvora.net.parse.greating.GreatingCounselorList;
import com.galvetia.parecis.amore.obvora.net.parse.guide.RegGuideVO;
import com.galvetia.parecis.amore.obvora.net.parse.login.auto.RegAutologin;
import com.galvetia.parecis.amore.obvora.net.parse.login.idpw.RegIDPWlogin;
import com.galvetia.parecis.amore.obvora.net.parse.login.mdn.RegMDNlogin;
import com.galvetia.parecis.amore.obvora.net.parse.market.CartPrdReq;
import com.galvetia.parecis.amore.obvora.net.parse.market.Counselor;
import com.galvetia.parecis.amore.obvora.net.parse.market.DlvRtnXch;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketChangeRes;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketCntAndDeleteList;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketList;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketReturnViewRes;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketCategoryList;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketDetailDTO;
import com.galvetia.parecis.amore.obvora.net.parse.market.MemberDlplListRes;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyCancelOrder;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderDetailRes;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderListRes;
import com.galvetia.parecis.amore.obvora.net.parse.market.OrderProduct;
import com.galvetia.parecis.amore.obvora.net.parse.market.PrdIngredient;
import com.galvetia.parecis.amore.obvora.net.parse.market.ProductDetail;
import com.galvetia.parecis.amore.obvora.net.parse.market.ProductOption;
import com.galvetia.parecis.amore.obvora.net.parse.market.ProductReview;
import com.galvetia.parecis.amore.obvora.net.parse.market.SellerInfo;
import com.galvetia.parecis.amore.obvora.net.parse.market.ShoppingMain;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.DeliveryMessageDto;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ReturnChangeNotPayModel;
import com.galvetia.parecis.amore.obvora.net.parse.member.IDAutoVO;
import com.galvetia.parecis.amore.obvora.net.parse.member.MissionCloverVO;
import com.galvetia.parecis.amore.obvora.net.parse.member.PasswordAutoVO;
import com.galvetia.parecis.amore.obvora.net.parse.member.RecommenderCheckVO;
import com.galvetia.parecis.amore.obvora.net.parse.member.RegCheckMemberVO;
import com.galvetia.parecis.amore.obvora.net.parse.member.SendCertSmsVO;
import com.galvetia.parecis.amore.obvora.net.parse.member.VerifyCertSmsVO;
import com.galvetia.parecis.amore.obvora.net.parse.my.event.ProgressDetailEventVO;
import com.galvetia.parecis.amore.obvora.net.parse.my.event.ProgressEventVO;
import com.galvetia.parecis.amore.obvora.net.parse.my.event.WinEventVo;
import com.galvetia.parecis.amore.obvora.net.parse.my.friendinvite.RegFriendIncentiveVo;
import com.galvetia.parecis.amore.obvora.net.parse.my.friendinvite.RegFriendInviteVO;
import com.galvetia.parecis.amore.obvora.net.parse.my.main.RegMyMainVO;
import com.galvetia.parecis.amore.obvora.net.parse.my.order.RegOrderList;
import com.galvetia.parecis.amore.obvora.net.parse.my.payment.OstdBalanceMain;
import com.galvetia.parecis.amore.obvora.net.parse.my.payment.OstdBalancePaymentViewRes;
import com.galvetia.parecis.amore.obvora.net.parse.my.payment.OstdBalanceRequestRes;
import com.galvetia.parecis.amore.obvora.net.parse.my.point.RegRegistBeautyQVO;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegMyFriendVO;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegMyProfileVO;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegRegistMyProfile;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.UpdateMyAccount;
import com.galvetia.parecis.amore.obvora.net.parse.my.push.RegPushListVO;
import com.galvetia.parecis.amore.obvora.net.parse.my.review.MyProdReviewInfoDto;
import com.galvetia.parecis.amore.obvora.net.parse.my.review.RegReviewList;
import com.galvetia.parecis.amore.obvora.net.parse.my.setting.RegAppVersionVO;
import com.galvetia.parecis.amore.obvora.net.parse.my.setting.RegClasueListVO;
import com.galvetia.parecis.amore.obvora.net.parse.my.usercenter.ResponseCaQustTpCdList;
import com.galvetia.parecis.amore.obvora.net.parse.my.usercenter.ResponseCuQustInfo;
import com.galvetia.parecis.amore.obvora.net.parse.my.usercenter.ResponseCuQustList;
import com.galvetia.parecis.amore.obvora.net.parse.notice.NoticeDetailVO;
import com.galvetia.parecis.amore.obvora.net.parse.notice.NoticeVO;
import com.galvetia.parecis.amore.obvora.net.parse.ranking.RegmonthlyrankingVO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.RewardMainVO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.request.RequestMissionChangeDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.request.RequestQuizAnswer;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseAttendance;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseHomePopup;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseMissionMain;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseQuizDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseScratchDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseText;
import com.galvetia.parecis.amore.obvora.net.parse.search.ProductCategoryList;
import com.galvetia.parecis.amore.obvora.net.parse.search.SearchContents;
import com.galvetia.parecis.amore.obvora.net.parse.search.SearchMarket;
import com.galvetia.parecis.amore.obvora.net.parse.search.model.SearchList;
import com.galvetia.parecis.amore.obvora.net.request.EncodingRequestModel;
import com.galvetia.parecis.amore.obvora.net.request.cert.SendCertSimpleSmsModel;
import com.galvetia.parecis.amore.obvora.net.request.cert.SendCertSmsModel;
import com.galvetia.parecis.amore.obvora.net.request.cert.SendReCertSmsModel;
import com.galvetia.parecis.amore.obvora.net.request.cert.SendVerifyCertSmsModel;
import com.galvetia.parecis.amore.obvora.net.request.login.SendAutoModel;
import com.galvetia.parecis.amore.obvora.net.request.login.SendDormancyModel;
import com.galvetia.parecis.amore.obvora.net.request.login.SendIDPWModel;
import com.galvetia.parecis.amore.obvora.net.request.login.SendMDNModel;
import com.galvetia.parecis.amore.obvora.net.request.member.SendBTQCitConvModel;
import com.galvetia.parecis.amore.obvora.net.request.member.SendDuplicatecheckUserID;
import com.galvetia.parecis.amore.obvora.net.request.member.SendFindOutMbrIdModel;
import com.galvetia.parecis.amore.obvora.net.request.member.SendRecomenderAvailityModel;
import com.galvetia.parecis.amore.obvora.net.request.member.SendRegistBeautyQModel;
import com.galvetia.parecis.amore.obvora.net.request.member.SendRegistUserPasswdModel;
import com.galvetia.parecis.amore.obvora.net.request.member.SendSendSmsMbrIdModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit needs an interface here because it creates a proxy whose every method call returns a
 * new Call built from that method's annotations. Overloads with the same name, such as
 * getContentsMain or checkSimpleCertSms, are allowed, since Retrofit parses and caches each
 * reflective Method separately.
 */
public interface BeautyQAPI {

	/**
	 * Interface fields are implicitly public static final. Retrofit requires a base URL to end in
	 * "/". When this string is the base, a relative path like "member/loginById" is appended after
	 * "api/" and reaches the host's /api/member/loginById. A path written with a leading "/" would
	 * drop "api/" and resolve from the host root.
	 */
	String BASE_URL = "https://api.sample-shop.example/api/";


	/**
	 * The request model is serialized by whatever converter factory the Retrofit instance carries.
	 * The reply is the generic CommonResponse, so the caller reads the check's outcome from that
	 * object's fields and not from the method's return type.
	 */
	@POST("member/duplicateCheckUserId")
	Call<CommonResponse> duplicateCheckUserId(@Body SendDuplicatecheckUserID body);

	/**
	 * A Call can be executed only once, so getting a second generated value takes a new call to
	 * this method or a clone of the Call. The same holds for generatePassword below.
	 */
	@GET("member/generateUserId")
	Call<IDAutoVO> generateUserId();

	@GET("member/generatePassword")
	Call<PasswordAutoVO> generatePassword();

	/**
	 * The static header is attached only to this method's requests. It is sent even though this
	 * GET has no body, and no other method here declares it.
	 */
	@GET("reward/main")
	@Headers({
        "Content-Type: application/json; charset=UTF-8"
    })
	Call<RewardMainVO> rewardMain();

	/**
	 * The two "staticfile/" paths take no parameters, so every execution requests exactly the same
	 * URL.
	 */
	@GET("staticfile/search/cntsPrdSearchInfo")
	Call<SearchList> cntsPrdSearchInfo();

	@GET("staticfile/patch/patchNotice")
	Call<CommonResponse> getPatchNotice();

	/**
	 * The GETs from here on with no parameters request a fixed path, so any per-user result
	 * depends only on what the client layer adds to the request (such as headers), never on
	 * arguments.
	 */
	@GET("secured/home/popup/detail")
	Call<ResponseHomePopup> homePopup();

	@GET("secured/event/getProgressEvent")
	Call<ProgressEventVO> getProgressEvent(@Query("pageNo") String pageNo);

	/**
	 * A single "encoding" query parameter is the only input here. The same pattern recurs in
	 * checkPrizeWinner, notiList, notiDetail and pushsave, and each passes the string through
	 * without interpreting it.
	 */
	@GET("secured/event/getEventDetail")
	Call<ProgressDetailEventVO> getEventDetail(@Query("encoding") String encoding);

	@GET("secured/event/getPzwrAncEvent")
	Call<ProgressEventVO> getPzwrAncEvent();

	@GET("secured/event/checkPrizeWinner")
	Call<WinEventVo> checkPrizeWinner(@Query("encoding") String encoding);

	/**
	 * EncodingRequestModel is the shared body type for many POSTs here, so this one model class
	 * carries the payload for unrelated operations such as this one, profile updates and the "iot"
	 * calls.
	 */
	@POST("secured/event/insertEventPtrk")
	Call<CommonResponse> insertEventPtrk(@Body EncodingRequestModel body);

	/**
	 * The product endpoints from here on each take the product key as the "prdSn" query value. A
	 * null key is dropped from the URL instead of being sent empty.
	 */
	@GET("secured/shopping/get/product/detail")
	Call<ProductDetail> productDetail(@Query("prdSn") String prdSn);

	/**
	 * This method and productNtfDls request different paths but both parse into PrdIngredient, so
	 * that class must fit both response shapes.
	 */
	@GET("secured/shopping/get/product/ingredient")
	Call<PrdIngredient> productIngredient(@Query("prdSn") String prdSn);

	@GET("secured/shopping/get/product/ntfDls")
	Call<PrdIngredient> productNtfDls(@Query("prdSn") String prdSn);

	/**
	 * Query parameters are appended in the order they are declared. For example, "A" and "B" give
	 * "?prdSn=A&prdSplTyCd=B"; if the second argument is null, only "?prdSn=A" is sent.
	 */
	@GET("secured/shopping/get/product/dlvRtnXch")
	Call<DlvRtnXch> productDlvRtnXch(@Query("prdSn") String prdSn, @Query("prdSplTyCd") String prdSplTyCd );

	/**
	 * The lookup key here is a "prdMgntBsenSn" value and not the product's prdSn, so callers must
	 * take it from a response field.
	 */
	@GET("secured/shopping/get/product/getMngtBsenInfo")
	Call<SellerInfo> getMngtBsenInfo(@Query("prdMgntBsenSn") String prdMgntBsenSn);

	/**
	 * This uses the same two-parameter query shape as productDlvRtnXch, but the reply is parsed
	 * into ProductOption.
	 */
	@GET("secured/shopping/get/option/list")
	Call<ProductOption> optionList(@Query("prdSn") String prdSn , @Query("prdSplTyCd") String prdSplTyCd );

	/**
	 * pageNo is a primitive int, so it is always present, for example
	 * "?pageNo=1&prdSn=A&sortType=B". The String parameters after it vanish from the URL when
	 * null.
	 */
	@GET("secured/shopping/get/review/list")
	Call<ProductReview> reviewList(@Query("pageNo") int pageNo , @Query("prdSn") String prdSn ,@Query("sortType") String sortType );

	/**
	 .
	 * @return 미션 리스트 조회
	 */
	@GET("secured/mission/main")
	Call<ResponseMissionMain> missionMain();

	/**
	 .
	 * @return 출석체크
	 */
	@GET("secured/mission/attendance")
	Call<ResponseAttendance> attendance();

	/**
	 .
	 * @return 퀴즈 상세
	 */
	@GET("secured/mission/quiz/detail")
	Call<ResponseQuizDTO> quizDetail(@Query("quizSn") String quizSn);

	/**
	 .
	 * @return 퀴즈 답변 제출
	 */
	@POST("secured/mission/quiz/submit")
	Call<ResponseText> quizSubmit(@Body RequestQuizAnswer data);

	/**
	 .
	 * @return SCRATCH
	 */

	@GET("secured/mission/scratch")
	Call<ResponseScratchDTO> scratch(@Query("scrchSn") String scrchSn);


	/**
	 .
	 * @return 클로버함 열 수 있는 시간
	 */

	@GET("secured/mission/cloverboxtime")
	Call<ResponseText> cloverboxtime();


	/**
	 .
	 * @return 교환 가능한 클로버 개수
	 */

	@GET("secured/mission/convertibleclovers")
	Call<ResponseText> convertibleclovers();

	/**
	 .
	 * @return 보상 히스토리 조회
	 */
	@GET("secured/mission/history")
	Call<Clover> cloverhistory(@Query("date") String date , @Query("type") String type , @Query("pageNo") String pageNo);

	/**
	 .
	 * @return 교환가능한 클로버 교환
	 */
	@POST("secured/mission/clover")
	Call<ResponseText> missionClover(@Body RequestMissionChangeDTO data);

	/**
	 .
	 * @return GET 쿼리스트링 암호화 요청
	 */
	@GET("secured/prototype/encrypt/querystring")
	Call<RewardMainVO> querystring(@Query("rsaPub") String rsaPub
			,@Query("key") String key
			,@Query("keyIndex") String keyIndex);

	/**
	 .
	 * @return POST requestBody 암호화 요청
	 */
	@POST("secured/prototype/encrypt/requestBody")
	Call<RewardMainVO> requestBody(@Body String nullString);

	/**
	 * This is a list with no parameters, parsed into ResponseCaQustTpCdList. It is a separate
	 * request from the multipart inquiry upload further down.
	 */
	@GET("secured/cs/getCaQustTpCdList")
    Call<ResponseCaQustTpCdList> getCaQustTpCdList();

    /**
     * This returns the same ResponseCommentStmRsnDto type as getStmRsnCdList, even though the two
     * live under different paths.
     */
    @GET("secured/comment/getCommentStmRsnCdList")
    Call<ResponseCommentStmRsnDto> getCommentStmRsnCdList();

    /**
     * All three inputs are Strings, pageNo included. Any of them can be left out of the URL by
     * passing null, unlike endpoints that take an int page number.
     */
    @GET("secured/comment/getCommentList")
    Call<ResponseCommentDto> getCommentList(@Query("cmtTyCd") String cmtTyCd, @Query("ntceWrtgSn") String ntceWrtgSn, @Query("pageNo") String pageNo);

    /**
     * The insert and update calls both send a ResponseCommentListDto as the request body. Each
     * field the converter writes from it becomes part of the posted payload.
     */
    @POST("secured/comment/insertComment")
    Call<ResponseMap> insertComment(@Body ResponseCommentListDto data);

    @POST("secured/comment/updateComment")
    Call<ResponseMap> updateComment(@Body ResponseCommentListDto data);

    /**
     * The compiler checks neither the key names nor the values of a Map body. The map is
     * serialized as given, so the keys must match what the server reads.
     */
    @POST("secured/comment/deleteComment")
    Call<ResponseMap> deleteComment(@Body Map<String , String> data);

    @POST("secured/comment/insertCommentStmDls")
    Call<ResponseMap> insertCommentStmDls(@Body Map<String , String> data);

    @POST("secured/cs/insertCuQustInfo")
    @Multipart
    Call<ResponseMap> insertCuQustInfo(
            @Part MultipartBody.Part[] file
            , @Part("caOrdNo") RequestBody caOrdNo
            , @Part("caQustDtlTpCd") RequestBody caQustDtlTpCd
            , @Part("caQustTtl") RequestBody caQustTtl
            , @Part("caQustTxt") RequestBody caQustTxt
            , @Part("odrPrdSn") RequestBody odrPrdSn
    );

    /**
     * The "/v2" path is requested with an int page number that is always included in the query.
     */
    @GET("secured/cs/getCuQustList/v2")
    Call<ResponseCuQustList> getCuQustList(@Query("pageNo") int pageNo);

    /**
     * The lookup key here is "qustRegTsp", so a single inquiry is addressed by that value and not
     * by a sequence number.
     */
    @GET("secured/cs/getCuQustInfo")
    Call<ResponseCuQustInfo> getCuQustInfo(@Query("qustRegTsp") String qustRegTsp);


    /**
     * 콘텐츠
     */

    @GET("secured/contents/getContentsMain")
    Call<ResponseContentsMain> getContentsMain(@Query("categoryCd") String categoryCd, @Query("pageNo") String pageNo, @Query("sortType") String sortType);

    /**
     * This overload requests the same path with no query string. The server therefore gets no
     * category, page or sort values and applies its own defaults.
     */
    @GET("secured/contents/getContentsMain")
    Call<ResponseContentsMain> getContentsMain();

    /**
     * This method and getContentsDetail both parse into ResponseContentsDetailDto. Only the extra
     * categoryCd and videoPageNo queries separate the video request.
     */
    @GET("secured/contents/getVideoContents")
    Call<ResponseContentsDetailDto> getVideoContents(@Query("categoryCd") String categoryCd, @Query("cntsSn") String cntsSn, @Query("videoPageNo") String videoPageNo);

    @GET("secured/contents/getContentsDetail")
    Call<ResponseContentsDetailDto> getContentsDetail(@Query("cntsSn") String cntsSn);

    /**
     * A write endpoint with a Map body. The response is the generic ResponseMap, so the caller
     * reads results by key.
     */
    @POST("secured/contents/insertContentsInquiryTime")
    Call<ResponseMap> insertContentsInquiryTime(@Body Map<String , String> data);

    @GET("secured/contents/getSearchContents")
    Call<SearchContents> getSearchContents();

    /**
     * This overload adds an int page, which is always sent, and a search word. The no-argument
     * form above requests the same path with no query at all.
     */
    @GET("secured/contents/getSearchContents")
    Call<SearchContents> getSearchContents(@Query("pageNo") int pageNo , @Query("searchWord") String searchWord);

    /**
     * Like the other EncodingRequestModel POSTs, this sends whatever payload the model holds, with
     * no separate fields in the signature.
     */
    @POST("secured/my/requestSecession")
    Call<CommonResponse> requestSecession(@Body EncodingRequestModel body);


	/**
	 * 쇼핑
	 */

	@GET("secured/shopping/get/category/list")
	Call<MarketCategoryList> shoppingCategoryList();

	/**
	 * The int pageNo is always present, so page 1 requests "?pageNo=1".
	 */
	@GET("secured/shopping/get/main/list")
	Call<ShoppingMain> shoppingMainList(@Query("pageNo") int pageNo);

    /**
     * This is a POST with a map body that is parsed into SearchMarket, the same type the keyword
     * search getSearchWord returns.
     */
    @POST("secured/banner/getPlanExhibition")
    Call<SearchMarket> getPlanExhibition(@Body Map<String , String> data);

	/**
	 * odrQty is an int and is always sent, for example "odrQty=2". Any of the three String
	 * parameters that is null is omitted from the URL.
	 */
	@GET("secured/shopping/get/order/detail")
	Call<OrderProduct> shoppingOrderDetail(@Query("odrQty") int odrQty, @Query("optnPrdNo") String optnPrdNo, @Query("prdSn")String prdSn,@Query("prdSplTyCd") String prdSplTyCd );

    /**
     * The raw List values are serialized element by element by the converter, so each list's
     * contents are sent as they are. The reply uses MyOrderDetailRes, the same type as
     * myOrderDetail.
     */
    @POST("secured/shopping/get/order/detailMulti")
	Call<MyOrderDetailRes> shoppingOrderDetailMulti(@Body Map<String, List> data );

	/**
	 * This method and getCounselorList request different paths but both parse into Counselor.
	 */
	@GET("secured/shopping/get/counselor/list")
	Call<Counselor> counselorList();

    @GET("secured/shopping/get/counselor/list/cnts")
	Call<Counselor> getCounselorList();

    @GET("secured/shopping/get/deliveryMessage/list")
    Call<DeliveryMessageDto> deliveryMessagelist();


	/**
	 * This call changes state through a GET. The three address fields travel in the URL query, and
	 * any field passed as null is dropped from it.
	 */
	@GET("secured/shopping/modify/order/delivery")
	Call<CommonResponse> orderDelivery(@Query("dladDtad") String dladDtad, @Query("dladMnad") String dladMnad, @Query("dladZc") String dladZc);

    /**
     * This single-parameter GET sits alongside the POST "complete/v2" variant below, which instead
     * takes a raw Map body.
     */
    @GET("secured/my/update/order/complete")
    Call<CommonResponse> orderComplete(@Query("odrNo") String odrNo);

    /**
     * The int pageNo is always included. odrStlmDtType is left out when null.
     */
    @GET("secured/my/get/order/list")
	Call<RegOrderList> orderList(@Query("pageNo") int pageNo, @Query("odrStlmDtType") String odrStlmDtType);

    @GET("secured/my/get/noti/list")
    Call<NoticeVO> notiList(@Query("encoding") String encoding);

	/**
	 * Four query parameters are sent in declaration order, and only the int page is guaranteed to
	 * be present.
	 */
	@GET("secured/shopping/get/search/category")
	Call<ProductCategoryList> getSearchCategory(@Query("pageNo") int pageNo, @Query("searchCategory") String searchCategory, @Query("bestType") String bestType, @Query("sortType") String sortType);

	/**
	 * This parses into ResponseMap, unlike getSearchWord which uses SearchMarket, so its result is
	 * read by key.
	 */
	@GET("secured/shopping/get/search/count/key")
	Call<ResponseMap> getSearchKey(@Query("searchKey") String searchKey);

	@GET("secured/shopping/get/search/key")
	Call<SearchMarket> getSearchWord(@Query("pageNo") int pageNo, @Query("searchKey") String searchKey, @Query("sortType") String sortType);

	/**
	 * This is a save operation issued as a GET. Its only input is the "encoding" query value.
	 */
	@GET("secured/my/push/save")
	Call<CommonResponse> pushsave(@Query("encoding") String encoding);

    @GET("secured/my/push/list")
    Call<RegPushListVO> pushlist();

    @GET("secured/my/get/order/completeView")
    Call<MarketDetailDTO> completeView(@Query("odrNo") String odrNo);

    /**
     * A raw Map body accepts any key and value types. The converter decides how each value is
     * written.
     */
    @POST("secured/my/update/order/complete/v2")
    Call<CommonResponse> complete(@Body Map data);

    /**
     * The parameters are declared with the page last, so the URL ends with "&pageNo=n".
     */
    @GET("secured/my/get/order/list/v2")
    Call<MyOrderListRes> orderHistoryList(@Query("caOrdPrdStCd") String caOrdPrdStCd, @Query("odrStlmDtType") String odrStlmDtType, @Query("pageNo") int pageNo);

    @GET("secured/my/get/cancel/orderView")
    Call<MyCancelOrder> cancelOrderView(@Query("odrNo") String odrNo);

    @GET("secured/my/get/order/detail/v2")
	Call<MyOrderDetailRes> myOrderDetail(@Query("odrNo") String odrNo);

	/**
	 * This returns MyOrderDetailRes like myOrderDetail, but the record is chosen by a change type
	 * code and a change number instead of an order number.
	 */
	@GET("secured/my/get/order/change/detail")
	Call<MyOrderDetailRes> myChangeOrderDetail(@Query("caOrdPrdChgTpCd") String caOrdPrdChgTpCd, @Query("odrChgNo") String odrChgNo);

    @GET("secured/my/get/noti/detail")
	Call<NoticeDetailVO> notiDetail(@Query("encoding") String encoding);

    /**
     * The reply parses into RegMyFriendVO, the same type registMyFriend returns.
     */
    @GET("secured/my/inquireMyPoint")
    Call<RegMyFriendVO> inquireMyPoint();

    @GET("secured/my/friend/invite/incentive")
    Call<RegFriendIncentiveVo> incentive();

    /**
     * Unlike most list calls, the page number here is a String and can be omitted by passing null.
     */
    @GET("secured/my/friend/invite/listV20200106")
    Call<RegFriendInviteVO> inviteList(@Query("pageNo") String pageNo);

    /**
     * The query names are sent exactly as written and are case-sensitive, for example "CancelMsg",
     * "Moid", "TID", "MID" and "CancelAmt". Each null argument is dropped from the URL, so a
     * caller can leave out fields such as the refund ones by passing null.
     */
    @GET("secured/my/get/cancel/order")
    Call<CommonResponse> cancelOrder(@Query("cancelCd") String cancelCd
    		, @Query("CancelMsg") String CancelMsg
            , @Query("Moid") String Moid
            , @Query("refundAccount") String refundAccount
            , @Query("refundBankCd") String refundBankCd
            , @Query("refundNm") String refundNm
            , @Query("stlmMthCd") String stlmMthCd
            , @Query("PartialCancelCode") String PartialCancelCode
            , @Query("CancelPwd") String CancelPwd
            , @Query("TID") String TID
            , @Query("MID") String MID
            , @Query("CancelAmt") String CancelAmt);

    @GET("secured/my/get/main")
	Call<RegMyMainVO> getMyMain();

    @GET("secured/my/get/appVersion")
    Call<RegAppVersionVO> appVersion();

    /**
     * Both profile-writing calls, this one and registMyProfileImg, return RegRegistMyProfile, so
     * the reply is read the same way.
     */
    @POST("secured/my/registMyProfile")
	Call<RegRegistMyProfile> registMyProfile(@Body EncodingRequestModel body);

    @POST("secured/my/duplicateCheckNickName")
    Call<CommonResponse> duplicateCheckNickName(@Body EncodingRequestModel body);

    /**
     * This is a single file part with no name in the annotation, because the MultipartBody.Part
     * itself carries its form name and filename.
     */
    @Multipart
    @POST("secured/my/registMyProfileImage")
	Call<RegRegistMyProfile> registMyProfileImg(@Part MultipartBody.Part image);

    /**
     * This is a read with no parameters. The matching write is updateClasueList, which posts an
     * EncodingRequestModel.
     */
    @GET("secured/member/clasueList")
    Call<RegClasueListVO> clasueList();

    @POST("secured/member/updateClasueList")
    Call<CommonResponse> updateClasueList(@Body EncodingRequestModel body);

    @POST("secured/my/registMyFriend")
	Call<RegMyFriendVO> registMyFriend(@Body EncodingRequestModel body);

	/**main 에서 나의 포인트 획득*/
    @GET("secured/my/inquireMyAccount")
    Call<RegMyProfileVO> getMyProfile();

    /**clover history 포인트*/
    @GET("secured/my/extPoint")
    Call<Point> extPoint();

    /**
     * This POST parses into Point, the same type extPoint returns, so one model serves both the
     * plain and the filtered request.
     */
    @POST("secured/my/pointHist")
    Call<Point> pointHist(@Body Map<String, String> data);

    @GET("secured/mission/guide")
    Call<RegGuideVO> guide();


    /**
     * A single query code picks the result, which parses into MissionCloverVO.
     */
    @GET("secured/mission/missionCloverCo")
    Call<MissionCloverVO> getMissionCloverCo(@Query("mssnPyCnDtlTyCd") String mssnPyCnDtlTyCd);
	
	/**
	 * The outcome comes back as CommonResponse and must be read from its fields.
	 */
	@POST("secured/my/checkMyPasswd")
	Call<CommonResponse> checkMyPassword(@Body EncodingRequestModel body);

    @POST("secured/my/changeLaterMyPassword")
    Call<ResponseText> changeLaterMyPassword();

    @POST("secured/my/updateMyRecomenderCd")
    Call<ResponseMap> updateMyRecomenderCd(@Body Map<String , String> data);

    /**
     * This is parsed into its own UpdateMyAccount type, unlike the ResponseMap reply of
     * updateMyRecomenderCd above it.
     */
    @POST("secured/my/updateMyAccount")
    Call<UpdateMyAccount> updateMyAccount(@Body Map<String , String> data);

	/**
	 * The "my" check takes an EncodingRequestModel and returns RecommenderCheckVO. The member-side
	 * check, chekRecomenderAvailability, takes a typed model and returns CommonResponse.
	 */
	@POST("secured/my/checkRecomender")
	Call<RecommenderCheckVO> myCheckRecomender(@Body EncodingRequestModel body);

    @POST("secured/my/chanageAutoLoginYn")
    Call<CommonResponse> changeAutoLoginYn(@Body EncodingRequestModel body);

    /**
     * This path ends in "V2". The request body is the shared EncodingRequestModel.
     */
    @POST("secured/my/registMyPasswdV2")
    Call<CommonResponse> registMyPasswd(@Body EncodingRequestModel body);

    /**
     * The raw List values are converted element by element, so the body's shape depends entirely
     * on what the caller puts in the map.
     */
    @POST("secured/cart/insertCartProduct")
	Call<CommonResponse> insertCartProduct(@Body Map<String , List> data);

	/**
	 * A POST with an empty body. The count comes back inside a ResponseMap, keyed by name.
	 */
	@POST("secured/cart/getCartProductCntByCaCustNo")
	Call<ResponseMap> getCartProductCntByCaCustNo();

	/**
	 * The map values are Integers, unlike the String-valued map bodies used elsewhere.
	 */
	@POST("secured/cart/getCartProductlist")
    Call<MarketBasketList> getBasketList(@Body Map<String , Integer> data);

    /**
     * A typed CartPrdReq body. The path covers both updating counts and deleting products in one
     * request.
     */
    @POST("secured/cart/updatePrdCntAndDeleteCartProduct")
    Call<MarketBasketCntAndDeleteList> getBasketCntAndDelete(@Body CartPrdReq data);

    @POST("secured/my/order/cancelMulti")
    Call<MarketBasketChangeRes> cancelMulti(@Body Map data);

    @POST("secured/my/order/changeOdrPrd")
    Call<MarketBasketChangeRes> changeReturnRes(@Body ReturnChangeNotPayModel data);

    /**
     * This method and cancelViewMultiReturn send the identical request: the same path and the same
     * two queries. Only the response type differs, so the caller picks the method whose model
     * matches the reply it needs.
     */
    @GET("secured/my/order/cancelViewMulti")
    Call<MarketDetailDTO> cancelViewMulti( @Query("odrNo") String odrNo, @Query("caOrdPrdChgTpCd") String caOrdPrdChgTpCd);

    @GET("secured/my/order/cancelViewMulti")
    Call<MarketBasketReturnViewRes> cancelViewMultiReturn(@Query("odrNo") String odrNo, @Query("caOrdPrdChgTpCd") String caOrdPrdChgTpCd);

    /**
     * The map body is serialized as given. The result is a CommonResponse.
     */
    @POST("secured/my/order/reOrderMulti")
    Call<CommonResponse> reOrderMulti(@Body Map<String , String> data);

    /**
     * The int page is always present. selectTyCd is dropped when null.
     */
    @GET("secured/my/order/changeOrderList")
    Call<MyOrderListRes> changeOrderList(@Query("pageNo") int pageNo, @Query("selectTyCd") String selectTyCd);

	/**
	 * This POST with a map body and the GET "joinGreatingV2" below both parse into CareFoodMain.
	 */
	@POST("secured/greating/joinGreating")
	Call<CareFoodMain> joinGreating(@Body Map<String , String> data);

	@GET("secured/greating/joinGreatingV2")
	Call<CareFoodMain> getJoinGreatingV2();

	/**
	 * This is a POST with no arguments, so an empty body is sent.
	 */
	@POST("secured/greating/getCounselorList")
	Call<GreatingCounselorList> getGreatingCounselorList();

	/**
	 * This returns CareFoodMain, the same type as getCareFoodMain, so the updated main data is
	 * parsed with the same model.
	 */
	@POST("secured/greating/changeCounselor")
	Call<CareFoodMain> changeCounselor(@Body Map<String , String> data);

	/**
	 * The map body is serialized as given and parsed into CheckCounselorAgreeRes.
	 */
	@POST("secured/greating/checkCounselorAgree")
	Call<CheckCounselorAgreeRes> checkCounselorAgree(@Body Map<String , String> data);

	@GET("secured/greating/getMain")
	Call<CareFoodMain> getCareFoodMain();

    /**
     * The "ostd" calls from here on mostly exchange String-keyed maps and ResponseMap replies.
     * approvedView and getOstdBalancePayHistory are the exceptions and use their own response
     * classes.
     */
    @GET("secured/shopping/ostd/checkCounselorExist")
    Call<ResponseMap> checkCounselorExist();

    /**
     * A GET with no parameters that is parsed into OstdBalanceMain.
     */
    @GET("secured/shopping/ostd/getOstdBalanceMain")
    Call<OstdBalanceMain> getOstdBalanceMain();

    @POST("secured/shopping/ostd/updateOstdBalanceCardInfo")
    Call<ResponseMap> updateOstdBalanceCardInfo(@Body Map<String , String> data);

    @POST("secured/shopping/ostd/updateOstdBalanceCardNickname")
    Call<ResponseMap> updateOstdBalanceCardNickname(@Body Map<String , String> data);

    @GET("secured/shopping/ostd/getOstdBalanceCardInfo")
    Call<ResponseMap> getOstdBalanceCardInfo();

    /**
     * The card-info calls split into register, update, get and a delete further down. Each write
     * passes its fields as a map body.
     */
    @POST("secured/shopping/ostd/registOstdBalanceCardInfo")
    Call<ResponseMap> registOstdBalanceCardInfo(@Body Map<String , String> data);

    @POST("secured/shopping/ostd/approvedView")
    Call<OstdBalancePaymentViewRes> approvedView(@Body Map<String , String> data);

    /**
     * The payment request is a map body. The result comes back as a ResponseMap, to be read by
     * key.
     */
    @POST("secured/shopping/ostd/executePay")
    Call<ResponseMap> executePay(@Body Map<String , String> data);

    @POST("secured/shopping/ostd/getOstdBalancePayHistory")
    Call<OstdBalanceRequestRes> getOstdBalancePayHistory(@Body Map<String , String> data);

	/**
	 * The single-item GET returns CommonResponse, while the list GET below uses MemberDlplListRes.
	 */
	@GET("secured/member/getMemberDlpl")
	Call<CommonResponse> getMemberDlpl();

    @GET("secured/member/getMemberDlplList")
    Call<MemberDlplListRes> getMemberDlplList();

	/**
	 * The insert and update calls both send InnerMemberDlplDTO. The delete call instead sends a
	 * String-keyed map.
	 */
	@POST("secured/member/insertMemberDlpl")
	Call<CommonResponse> insertMemberDlpl(@Body InnerMemberDlplDTO data);

	@POST("secured/my/order/chgDlvInfo")
	Call<CommonResponse> chgDlvInfo(@Body Map<String , String> data);

    @POST("secured/member/deleteMemberDlpl")
    Call<CommonResponse> deleteMemberDlpl(@Body Map<String , String> data);

    @POST("secured/member/updateMemberDlpl")
    Call<CommonResponse> updateMemberDlpl(@Body InnerMemberDlplDTO data);

    @POST("secured/my/get/prod/review/insertProdRevwStmDls")
    Call<ResponseMap> insertProdRevwStmDls(@Body Map<String , String> data);

    @POST("secured/my/get/prod/review/deleteProdReview")
    Call<ResponseMap> deleteProdReview(@Body Map<String , String> data);

	/**
	 * Here the page number is a String, so passing null drops it from the query.
	 */
	@GET("secured/my/get/prod/review/list")
	Call<RegReviewList> getList(@Query("pageNo") String pageNo);

    /**
     * This reuses ResponseCommentStmRsnDto from the comment endpoints for the review path.
     */
    @GET("secured/my/get/prod/review/getStmRsnCdList")
    Call<ResponseCommentStmRsnDto> getStmRsnCdList();

    /**
     * Multipart upload: the file array plus three named text parts. Retrofit skips a null array or
     * null parts, so a review without images sends only its text parts.
     */
    @Multipart
    @POST("secured/my/get/prod/review/insert")
	Call<ResponseMap> reviewInsert(
			@Part MultipartBody.Part[] file,
			@Part("prdRevwCts") RequestBody prdRevwCts ,
			@Part("prdSn") RequestBody prdSn ,
			@Part("caOdrNo") RequestBody caOdrNo);

    /**
     * A POST with a map body that returns one MyProdReviewInfoDto.
     */
    @POST("secured/my/once/get/prod/review")
	Call<MyProdReviewInfoDto> getOnceList(@Body Map<String , String> data);

	/**
	 * This has the same multipart shape as reviewInsert, except the last part is named "prdRevwSn"
	 * instead of "caOdrNo".
	 */
	@Multipart
	@POST("secured/my/once/get/prod/review/update")
	Call<ResponseMap> reviewUpdate(
			@Part MultipartBody.Part[] file,
			@Part("prdRevwCts") RequestBody prdRevwCts ,
			@Part("prdSn") RequestBody prdSn ,
			@Part("prdRevwSn") RequestBody prdRevwSn);

	/**
	 * The MDN and ID/password logins use unprefixed "member/" paths, while the auto login below
	 * sits under "secured/". Each has its own request model and result type.
	 */
	@POST("member/loginByMdn")
	Call<RegMDNlogin> loginByMdn(@Body SendMDNModel body);

	@POST("member/loginById")
	Call<RegIDPWlogin> loginById(@Body SendIDPWModel body);

	@POST("secured/member/login")
	Call<RegAutologin> loginAuto(@Body SendAutoModel body);

	/**
	 * Verification and sending are separate endpoints. Each takes its own request model class.
	 */
	@POST("member/verifyCertSms")
	Call<VerifyCertSmsVO> verifyCertSms(@Body SendVerifyCertSmsModel body);

	/**
	 * This method and the Map overload below share a name but hit different paths. Passing
	 * SendCertSimpleSmsModel requests "member/checkSimpleCertSms", while passing a Map requests
	 * "secured/member/checkSimpleCertSms", because Java picks the overload from the argument type
	 * at compile time.
	 */
	@POST("member/checkSimpleCertSms")
	Call<CommonResponse> checkSimpleCertSms(@Body SendCertSimpleSmsModel body);

    @POST("secured/member/checkSimpleCertSms")
    Call<CommonResponse> checkSimpleCertSms(@Body Map<String , String> data);

	/**
	 * This method and findOutMbrId both parse into RegMyProfileVO.
	 */
	@POST("member/sendSmsMbrId")
	Call<RegMyProfileVO> sendSmsMbrId(@Body SendSendSmsMbrIdModel body);

	/**
	 * findOutMbrId and checkMember send the same SendFindOutMbrIdModel type to different paths and
	 * return different result classes.
	 */
	@POST("member/findOutMbrId")
	Call<RegMyProfileVO> findOutMbrId(@Body SendFindOutMbrIdModel body);

	@POST("member/checkMember")
	Call<RegCheckMemberVO> checkMember(@Body SendFindOutMbrIdModel body);

	/**
	 * The result is parsed into RegMyProfileVO, the same type as the ID lookups.
	 */
	@POST("member/registUserPasswd")
	Call<RegMyProfileVO> registUserPasswd(@Body SendRegistUserPasswdModel body);

	/**
	 * Resend and send use separate request models but share the SendCertSmsVO result type.
	 */
	@POST("member/resendCertSms")
	Call<SendCertSmsVO> resendCertSms(@Body SendReCertSmsModel body);

	@POST("member/sendCertSms")
	Call<SendCertSmsVO> sendCertSms(@Body SendCertSmsModel body);

	/**
	 * This returns RegIDPWlogin, the same type as loginById, so the reply parses like an
	 * ID/password login.
	 */
	@POST("member/registBtqCitConv")
	Call<RegIDPWlogin> registBtqCitConv(@Body SendBTQCitConvModel body);

	@POST("member/registBeautyQ")
	Call<RegRegistBeautyQVO> registBeautyQ(@Body SendRegistBeautyQModel body);

    @POST("member/checkRecomenderAvailability")
    Call<CommonResponse> chekRecomenderAvailability(@Body SendRecomenderAvailityModel body);

	/**
	 * A typed SendDormancyModel body. The result comes back as CommonResponse.
	 */
	@POST("member/requestDormancyRestore")
	Call<CommonResponse> requestDormancyRestore(@Body SendDormancyModel body);

	/**
	 * The unprefixed form takes SendCertSimpleSmsModel. The "secured/" variant below takes a plain
	 * map instead.
	 */
	@POST("member/sendSimpleCertSmsV2")
	Call<CommonResponse> sendSimpleCertSmsV2(@Body SendCertSimpleSmsModel body);

	@POST("secured/member/sendSecuerdSimpleCertSmsV2")
	Call<CommonResponse> sendSecuerdSimpleCertSmsV2(@Body Map<String , String> data);

    /**
     * The payload is carried in EncodingRequestModel like the other "secured/my" writes.
     */
    @POST("secured/my/registHpNo")
    Call<CommonResponse> registHpNo(@Body EncodingRequestModel body);

    /**
     * The map body is serialized as given, and the result is a ResponseMap.
     */
    @POST("secured/shopping/ostd/deleteOstdBalanceCardInfo")
	Call<ResponseMap> deleteOstdBalanceCardInfo(@Body Map<String , String> data);

	/**
	 * This returns ResponseText and not ResponseMap, so the reply is parsed with that class.
	 */
	@POST("secured/member/registPushKey")
	Call<ResponseText> registPushKey(@Body Map<String , String> data);

    @POST("secured/shopping/saveCounselInqCnt")
    Call<ResponseMap> saveCounselInqCnt(@Body Map<String , String> data);

    /**
     * This method and checkRequestCounsel take the same two query values on different paths.
     * Either query is dropped when null.
     */
    @GET("secured/cs/requestCounsel")
    Call<ResponseMap> requestCounsel(@Query("caQustTgtNo") String caQustTgtNo, @Query("type") String type);

    @GET("secured/cs/checkRequestCounsel")
    Call<ResponseMap> checkRequestCounsel(@Query("caQustTgtNo") String caQustTgtNo, @Query("type") String type);

    @GET("secured/cs/requestCounselorMapping")
    Call<CounselorMapping> requestCounselorMapping();

    /**
     * The cumulative and monthly rankings share RegmonthlyrankingVO and take no parameters.
     */
    @GET("secured/mission/cumulativeranking")
    Call<RegmonthlyrankingVO> cumulativeranking();

    @GET("secured/mission/monthlyranking")
    Call<RegmonthlyrankingVO> monthlyranking();

    /**
     * The "iot" reads here (getOrderInfo, getScaleInfoList and getScaleSettingInfo) are POSTs with
     * no arguments, each sent with an empty body.
     */
    @POST("secured/iot/getOrderInfo")
    Call<RegOrderInfo> getOrderInfo();

    @POST("secured/iot/getScaleInfoList")
    Call<RegScaleList> getScaleInfoList();

    /**
     * This method and getScaleMainInfo send the same EncodingRequestModel type to different paths
     * but parse into the same RegWeightMain.
     */
    @POST("secured/iot/getScaleAllInfo")
    Call<RegWeightMain> getScaleAllInfo(@Body EncodingRequestModel body);

    @POST("secured/iot/getScaleMainInfo")
    Call<RegWeightMain> getScaleMainInfo(@Body EncodingRequestModel body);

    @POST("secured/iot/getScaleSettingInfo")
    Call<RegScaleSettingInfo> getScaleSettingInfo();

    /**
     * Each "iot" write from here on takes EncodingRequestModel and returns its own Reg* result
     * class, so the reply must be read with the class matching the call.
     */
    @POST("secured/iot/insertCuInfo")
    Call<RegInsertCuInfo> insertCuInfo(@Body EncodingRequestModel body);

    @POST("secured/iot/updateCuInfo")
    Call<RegUpdateCuInfo> updateCuInfo(@Body EncodingRequestModel body);

    @POST("secured/iot/insertScaleInfo")
    Call<RegInsertScale> insertScaleInfo(@Body EncodingRequestModel body);

	@POST("secured/iot/updateScaleInfo")
    Call<RegUpdateScaleInfo> updateScaleInfo(@Body EncodingRequestModel body);

	/**
	 * Scale deletion uses the same EncodingRequestModel body as the insert and update calls above.
	 */
	@POST("secured/iot/deleteScaleInfo")
    Call<RegDeleteScale> deleteScaleInfo(@Body EncodingRequestModel body);

    @POST("secured/iot/insertCuAnlInfo")
    Call<RegInsertCuAnlInfo> insertCuAnlInfo(@Body EncodingRequestModel body);

	/**
	 * This is the counterpart of insertCuAnlInfo: the same path group and the same body type,
	 * parsed into RegDeleteCuAnlInfo.
	 */
	@POST("secured/iot/deleteCuAnlInfo")
    Call<RegDeleteCuAnlInfo> deleteCuAnlInfo(@Body EncodingRequestModel body);

}
