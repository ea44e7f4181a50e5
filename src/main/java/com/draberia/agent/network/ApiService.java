/*
 * Retrofit interface that declares the agent app's backend endpoints: login, OTP, signup, password
 * recovery, profile, location lists, product sales, reports, balance and money transfers, and
 * history lists. Retrofit builds the implementation, and each relative path resolves against the
 * creating instance's base URL. Every endpoint is a POST. Most send the caller's agentid and
 * sessionid as headers, and a few pre-login calls send none. Methods return either a retrofit2
 * Call, which the caller executes or enqueues once, or an RxJava 2 Observable, which needs an
 * RxJava 2 call adapter registered on the Retrofit instance.
 */
package com.draberia.agent.network;

import com.draberia.agent.data.vos.ProfileEditVO;
import com.draberia.agent.network.requests.AgentProfileRequest;
import com.draberia.agent.network.requests.AreaCodeCheckRequest;
import com.draberia.agent.network.requests.BalanceReceivedRequest;
import com.draberia.agent.network.requests.BalanceSendRequest;
import com.draberia.agent.network.requests.CalculateFeeRequest;
import com.draberia.agent.network.requests.ChangePasswordRequest;
import com.draberia.agent.network.requests.CheckMeterBillRequest;
import com.draberia.agent.network.requests.CheckSignUpValidationRequest;
import com.draberia.agent.network.requests.CityIdRequest;
import com.draberia.agent.network.requests.CollectMoneyRequest;
import com.draberia.agent.network.requests.ConfirmBalanceTransferRequest;
import com.draberia.agent.network.requests.CreditTopUpHistoryRequest;
import com.draberia.agent.network.requests.CreditTopUpTopUpRequest;
import com.draberia.agent.network.requests.CustomerTopupRequest;
import com.draberia.agent.network.requests.DistributorAgentRequest;
import com.draberia.agent.network.requests.EmptyRequest;
import com.draberia.agent.network.requests.GetAgentProductItemsSalesRequest;
import com.draberia.agent.network.requests.GetCategoryByMerchantIdRequest;
import com.draberia.agent.network.requests.GetMerchantListByAgentRequest;
import com.draberia.agent.network.requests.GetProductItemsByProductIdRequest;
import com.draberia.agent.network.requests.GetProductListByProductCategoryIdRequest;
import com.draberia.agent.network.requests.MerchantIdRequest;
import com.draberia.agent.network.requests.MoneyTransferHistoryRequest;
import com.draberia.agent.network.requests.NotificationRequest;
import com.draberia.agent.network.requests.OTPLoginVerifyRequest;
import com.draberia.agent.network.requests.OTPResendRequest;
import com.draberia.agent.network.requests.OTPVerifyRequest;
import com.draberia.agent.network.requests.PhoneNoReqest;
import com.draberia.agent.network.requests.ProcessBalanceTransferRequest;
import com.draberia.agent.network.requests.RegisterRequest;
import com.draberia.agent.network.requests.ReportRequest;
import com.draberia.agent.network.requests.ResetPasswordRequest;
import com.draberia.agent.network.requests.SalesrHistoryRequest;
import com.draberia.agent.network.requests.SendMoneyRequest;
import com.draberia.agent.network.requests.StateIdRequest;
import com.draberia.agent.network.requests.UpdateTokenRequest;
import com.draberia.agent.network.requests.UserLoginRequest;
import com.draberia.agent.network.requests.UserLogoutRequest;
import com.draberia.agent.network.requests.WalletTopupHistoryRequest;
import com.draberia.agent.network.responses.AgentProfileResponse;
import com.draberia.agent.network.responses.AreaCdoeCheckResponse;
import com.draberia.agent.network.responses.BalanceReceivedHistoryResponse;
import com.draberia.agent.network.responses.BalanceSendHistoryResponse;
import com.draberia.agent.network.responses.BalanceTransferResponse;
import com.draberia.agent.network.responses.CalculateFeeResponse;
import com.draberia.agent.network.responses.ChangePasswordResponse;
import com.draberia.agent.network.responses.CheckMeterBillResponse;
import com.draberia.agent.network.responses.CheckSignUpValidationResponse;
import com.draberia.agent.network.responses.CityListResponse;
import com.draberia.agent.network.responses.ContactUsResponse;
import com.draberia.agent.network.responses.CreditTopUpHistoryResponse;
import com.draberia.agent.network.responses.CreditTopUpPaymentTypeListResponse;
import com.draberia.agent.network.responses.CreditTopUpTopUpResponse;
import com.draberia.agent.network.responses.CustomerTopupResponse;
import com.draberia.agent.network.responses.DistributorReportListResponse;
import com.draberia.agent.network.responses.ForgetPasswordVerifyDataResponse;
import com.draberia.agent.network.responses.GetAgentProductItemsSalesResponse;
import com.draberia.agent.network.responses.GetCategoryByMerchantIdResponse;
import com.draberia.agent.network.responses.GetProductItemByProductIdResponse;
import com.draberia.agent.network.responses.GetProductListByProductCategoryIdResponse;
import com.draberia.agent.network.responses.MerchantListByAgentResponse;
import com.draberia.agent.network.responses.MerchantListPreloadResponse;
import com.draberia.agent.network.responses.MoneyTransferHistoryResponse;
import com.draberia.agent.network.responses.NearByMerchantResponse;
import com.draberia.agent.network.responses.NotificationResponse;
import com.draberia.agent.network.responses.OTPResendResponse;
import com.draberia.agent.network.responses.PrinterResponse;
import com.draberia.agent.network.responses.ProcessBalanceTransferResponse;
import com.draberia.agent.network.responses.ProductListByMerchantResponse;
import com.draberia.agent.network.responses.ReceiveMoneyInfoResponse;
import com.draberia.agent.network.responses.ReceiveMoneyResponse;
import com.draberia.agent.network.responses.RegisterSuccessResponse;
import com.draberia.agent.network.responses.ReportResponse;
import com.draberia.agent.network.responses.ResetPasswordResponse;
import com.draberia.agent.network.responses.SalesHistoryResponse;
import com.draberia.agent.network.responses.SendMoneyResponse;
import com.draberia.agent.network.responses.StateListResponse;
import com.draberia.agent.network.responses.TownshipListResponse;
import com.draberia.agent.network.responses.UpdateTokenResponse;
import com.draberia.agent.network.responses.UserLoginResponse;
import com.draberia.agent.network.responses.UserLogoutResponse;
import com.draberia.agent.network.responses.UserOTPLoginResponse;
import com.draberia.agent.network.responses.ValidationSuccessResponse;
import com.draberia.agent.network.responses.VerifyLoginOTPSuccessResponse;
import com.draberia.agent.network.responses.VerifyOTPSuccessResponse;
import com.draberia.agent.network.responses.WalletTopupHistoryResponse;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * Observable return type; without an RxJava 2 call adapter factory, Retrofit throws when this
     * method is first used.
     */
    @POST("agent/agentLogin")
    Observable<UserLoginResponse> agentLogin(@Body UserLoginRequest userLoginRequest);

    /**
     * Posts the same UserLoginRequest body as agentLogin, but to the OTP login path, and parses a
     * different response type.
     */
    @POST("agent/otpAuth/agentLogin")
    Observable<UserOTPLoginResponse> agentOTPLogin(@Body UserLoginRequest userLoginRequest);

    /**
     * Ends the session on the server; callers pick the identifying values through
     * UserLogoutRequest rather than headers.
     */
    @POST("agent/agentLogout")
    Observable<UserLogoutResponse> agentLogout(@Body UserLogoutRequest userLogoutRequest);


    /**
     * A Call runs only once, so a retry has to use call.clone() instead of executing this Call
     * again.
     */
    @POST("agent/agentSignup")
    Call<RegisterSuccessResponse> agentSignUp(@Body RegisterRequest registerRequest);


    /**
     * Carries no session headers, since it is sent before the agent exists.
     */
    @POST("agent/signup-validation")
    Call<CheckSignUpValidationResponse> checkSignUpValidation(@Body CheckSignUpValidationRequest checkSignUpValidationRequest);


    /**
     * Shares OTPVerifyRequest with verifyOTPForgetPassword, so one request object fits both flows,
     * but the paths and response types differ.
     */
    @POST("auth/otp-verify")
    Call<VerifyOTPSuccessResponse> verifyOTP(@Body OTPVerifyRequest otpVerifyRequest);

    @POST("password/recovery-otp-verify")
    Call<ForgetPasswordVerifyDataResponse> verifyOTPForgetPassword(@Body OTPVerifyRequest verifyRequest);

    /**
     * Uses the same request and response types as resendLoginOTP, but a different path, so the
     * flows are kept apart only by which method is called.
     */
    @POST("auth/otp-request")
    Call<OTPResendResponse> resendOTP(@Body OTPResendRequest otpResendRequest);

    /**
     * No agentid or sessionid headers, because a recovery flow has no session.
     */
    @POST("password/reset-password")
    Call<ResetPasswordResponse> resetPassword(@Body ResetPasswordRequest request);

    /**
     * agentId is a boxed Long, and Retrofit leaves out a header whose value is null, so a missing
     * id sends the request without the agentid header instead of failing locally.
     */
    @POST("agent/profile")
    Call<AgentProfileResponse> getProfileData(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body AgentProfileRequest agentProfileRequest);


    /**
     * Parses the same CheckSignUpValidationResponse shape as the signup validation call, so a
     * change to that class affects both.
     */
    @POST("password/recovery/otp-request")
    Call<CheckSignUpValidationResponse> getOTPForgetPassword(@Body PhoneNoReqest request);


    /**
     * Session headers identify the agent, and the body carries only the password fields.
     */
    @POST("agent/change-password")
    Call<ChangePasswordResponse> changePassword(@Header("agentid") Long agentId, @Header("sessionid") String sessionId,  @Body ChangePasswordRequest changePasswordRequest);



    /**
     * The body is the ProfileEditVO data object itself, serialized by the configured converter,
     * and no separate request class is used.
     */
    @POST("agent/profile/edit")
    Call<ValidationSuccessResponse> updateProfileData(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body ProfileEditVO profile);

    @POST("state/list")
    Call<StateListResponse> getStateList(@Header("agentid") Long agentId, @Header("sessionid") String sessionId);


    /**
     * Cities are narrowed to the state given in StateIdRequest.
     */
    @POST("city/list/by-state")
    Call<CityListResponse> getCityListByState(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body StateIdRequest stateIdRequest);


    /**
     * Townships are narrowed to the city given in CityIdRequest, in the same way cities are
     * narrowed by state.
     */
    @POST("township/list/by-city")
    Call<TownshipListResponse> getTownshipListByCity(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body CityIdRequest cityIdRequest);


    /**
     * Takes no headers and no body, so it works without a logged-in session.
     */
    @POST("aboutUs/contact_us")
    Call<ContactUsResponse> getContactus();



    /**
     * Paging or filtering values travel in NotificationRequest.
     */
    @POST("notification/list")
    Call<NotificationResponse> getNotificationData(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body NotificationRequest notificationRequest);

    /**
     * The path is product_category even though the method returns products; both are keyed by
     * category id.
     */
    @POST("product_category")
    Call<GetProductListByProductCategoryIdResponse> getProductListByProductCategoryId(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body GetProductListByProductCategoryIdRequest getProductListByProductCategoryIdRequest);


    /**
     * Posts to product and returns the items under one product.
     */
    @POST("product")
    Call<GetProductItemByProductIdResponse> getProductItemsByProductId(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body GetProductItemsByProductIdRequest getProductItemsByProductIdRequest);


    /**
     * Records a sale of product items for the agent.
     */
    @POST("agent/product-item/sales")
    Call<GetAgentProductItemsSalesResponse> getAgentProductItemsSales(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body GetAgentProductItemsSalesRequest getAgentProductItemsSalesRequest);


    /**
     * Despite its method name, it posts to the product-item check path and parses
     * CheckMeterBillResponse.
     */
    @POST("agent/product-item/check")
    Call<CheckMeterBillResponse> checkMeterBill(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body CheckMeterBillRequest checkMeterBillRequest);


    /**
     * Validates an area code server-side and returns AreaCdoeCheckResponse, whose class name is
     * spelled that way.
     */
    @POST("agent/area-code/check")
    Call<AreaCdoeCheckResponse> checkAreaCode(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body AreaCodeCheckRequest areaCodeCheckRequest);


    /**
     * Report endpoints take their filter criteria in the request body.
     */
    @POST("report/distributor_agent_commission_report")
    Call<DistributorReportListResponse> getDistributorReport(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body DistributorAgentRequest distributorAgentRequest);

    @POST("agent/agentSaleReportList")
    Call<ReportResponse> getReportList(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body ReportRequest reportRequest);


    /**
     * Posts to merchant and returns that merchant's categories.
     */
    @POST("merchant")
    Call<GetCategoryByMerchantIdResponse> getCategoryByMerchantId(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body GetCategoryByMerchantIdRequest getCategoryByMerchantIdRequest);



    /**
     * Posts to the wallet-topup path; the customer and amount travel in CustomerTopupRequest.
     */
    @POST("agent/wallet-topup")
    Call<CustomerTopupResponse> customerTopup(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body CustomerTopupRequest customerTopupRequest);


    /**
     * Its request and response types are separate from confirmBalanceTransfer's, though both post
     * under balance-transfer paths.
     */
    @POST("agent/process/balance-transfer")
    Call<ProcessBalanceTransferResponse> processBalanceTransfer(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body ProcessBalanceTransferRequest trnsferRequest);

    /**
     * Its paths, request type and response type all differ from processBalanceTransfer's.
     */
    @POST("agent/balance-transfer")
    Call<BalanceTransferResponse> confirmBalanceTransfer(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body ConfirmBalanceTransferRequest trnsferRequest);


    /**
     * Returns the server-computed fee, which lets callers show it before submitting a transfer.
     */
    @POST("agent/fee/calculate")
    Call<CalculateFeeResponse> calculatedFeeAmt(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body CalculateFeeRequest calculateFeeRequest);


    /**
     * Sends a serialized EmptyRequest object as the body, unlike getStateList, which sends no body
     * at all.
     */
    @POST("payment-method/list")
    Call<CreditTopUpPaymentTypeListResponse> getPaymentTypeList(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body EmptyRequest emptyRequest);


    /**
     * The path is agent/list, but the response is parsed as NearByMerchantResponse.
     */
    @POST("agent/list")
    Call<NearByMerchantResponse> getNearByMerchantList(@Header("agentid") Long agentId, @Header("sessionid") String sessionId);


    /**
     * Shares SendMoneyRequest with moneyTransferValidation, so the same filled request can be
     * validated with a Call and then sent through this Observable.
     */
    @POST("agent/money/transfer")
    Observable<SendMoneyResponse> moneyTransfer(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body SendMoneyRequest sendMoneyRequest);

    /**
     * Returns ValidationSuccessResponse, the same type used by updateProfileData.
     */
    @POST("agent/money/transfer/validation")
    Call<ValidationSuccessResponse> moneyTransferValidation(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body SendMoneyRequest sendMoneyRequest);

    /**
     * Shares CollectMoneyRequest with moneyCollectInfo, so one request object serves both the info
     * lookup and the collection.
     */
    @POST("agent/money/collect")
    Observable<ReceiveMoneyResponse> moneyCollect(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body CollectMoneyRequest collectMoneyRequest);

    /**
     * Uses an Observable like moneyCollect, so both run through the same RxJava handling.
     */
    @POST("agent/money/collect/get-info")
    Observable<ReceiveMoneyInfoResponse> moneyCollectInfo(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body CollectMoneyRequest collectMoneyRequest);

    /**
     * The methods returning Observable are not interchangeable with the retrofit2 Call ones, so
     * changing a return type changes every caller's handling.
     */
    @POST("agent/history/moneytransfer")
    Observable<MoneyTransferHistoryResponse> moneyTransferHistory(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body MoneyTransferHistoryRequest moneyTransferHistoryRequest);
    /**
     * Hits the same path with the same body and response types as moneyTransferHistory, and
     * differs only in returning a Call instead of an Observable.
     */
    @POST("agent/history/moneytransfer")
    Call<MoneyTransferHistoryResponse> moneyTransferHistoryNew(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body MoneyTransferHistoryRequest moneyTransferHistoryRequest);
    /**
     * Reads credit top-up history from the history/deposit path.
     */
    @POST("agent/history/deposit")
    Call<CreditTopUpHistoryResponse> getCreditTopUpTopUp(@Header("agentid") Long agentId, @Header("sessionid") String sessionId,  @Body CreditTopUpHistoryRequest creditTopUpHistoryRequest);

    /**
     * Creates a credit top-up, as opposed to getCreditTopUpTopUp, which only reads history.
     */
    @POST("agent/credit-topup")
    Call<CreditTopUpTopUpResponse> createCreditTopUpTopUp(@Header("agentid") Long agentId, @Header("sessionid") String sessionId,  @Body CreditTopUpTopUpRequest creditTopUpTopUpRequest);


    /**
     * Lists balance transfers the agent received, while getBalanceSendHistory lists the ones the
     * agent sent.
     */
    @POST("agent/history/receive/balance-transfer")
    Call<BalanceReceivedHistoryResponse> getBalanceReceivedHistory(@Header("agentid") Long agentId, @Header("sessionid") String sessionId,  @Body BalanceReceivedRequest balanceReceivedRequest);

    /**
     * Uses its own request and response types, kept apart from the received-history pair.
     */
    @POST("agent/history/send/balance-transfer")
    Call<BalanceSendHistoryResponse> getBalanceSendHistory(@Header("agentid") Long agentId, @Header("sessionid") String sessionId,  @Body BalanceSendRequest balanceSendRequest);


    /**
     * Has no body, so the session headers alone decide which merchants come back.
     */
    @POST("merchant/report/list")
    Call<MerchantListPreloadResponse> getPreloadMerchantList(@Header("agentid") Long agentId, @Header("sessionid") String sessionId);


    /**
     * The merchant is chosen by MerchantIdRequest.
     */
    @POST("product/report/products_by_merchant")
    Call<ProductListByMerchantResponse> getProductListByMerchant(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body MerchantIdRequest merchantIdRequest);


    /**
     * Has no body, so Retrofit posts an empty one.
     */
    @POST("printer/list")
    Call<PrinterResponse> getPringerList(@Header("agentid") Long agentId, @Header("sessionid") String sessionId);


    /**
     * Merchants are listed for the agent, and filters travel in the body.
     */
    @POST("merchant/merchantListByAgent")
    Call<MerchantListByAgentResponse> getMerchantList(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body GetMerchantListByAgentRequest merchantListByAgentRequest);


    /**
     * Sends the device token in the body alongside the session headers.
     */
    @POST("agent/updateDeviceToken")
    Call<UpdateTokenResponse> updateDeviceToken(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body UpdateTokenRequest updateTokenRequest);

    /**
     * Uses the login OTP path, separate from auth/otp-request used by resendOTP.
     */
    @POST("auth/login/otp-request")
    Call<OTPResendResponse> resendLoginOTP(@Body OTPResendRequest otpResendRequest);

    /**
     * Takes OTPLoginVerifyRequest rather than OTPVerifyRequest, and carries no session headers
     * because login is not yet complete.
     */
    @POST("auth/login/otp-verify")
    Call<VerifyLoginOTPSuccessResponse> verifyLoginOTP(@Body OTPLoginVerifyRequest otpVerifyRequest);


    /**
     * The request class is named SalesrHistoryRequest, and the method uses that name as written.
     */
    @POST("agent/history/sales")
    Call<SalesHistoryResponse> salesHistoryList(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body SalesrHistoryRequest salesHistoryRequest);
    /**
     * Reads wallet top-up history, the records produced by customerTopup's wallet-topup path.
     */
    @POST("agent/history/wallettopup")
    Call<WalletTopupHistoryResponse> walletHistoryList(@Header("agentid") Long agentId, @Header("sessionid") String sessionId, @Body WalletTopupHistoryRequest walletTopupHistoryRequest);
}
