/*
 * Declares the Retrofit endpoints for the user's account: profile and statistics, OTP
 * verification, KYC documents and uploads, bank details, deposits and promocodes, withdrawals with
 * TDS and GST breakdowns, passbook, invoices, leaderboard and affiliate data. Each method only
 * builds a Call, and nothing is sent until the caller executes or enqueues it. Every route except
 * uploadDoc carries an absolute address in its annotation, which Retrofit uses in place of the
 * base URL. Typed request objects are serialized by Retrofit's converter, while RequestBody
 * parameters are sent exactly as the caller built them.
 */
package com.tornera.fantasy.api.service;

import com.google.gson.JsonObject;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.login.response.ResVerifyEmailNumber;
import com.tornera.fantasy.api.model.pointsdata.pop_up.ScorePointDTO;
import com.tornera.fantasy.api.model.profile.affiliate.AffiliateResponseDTO;
import com.tornera.fantasy.api.model.profile.request.ReqAadharImageVerify;
import com.tornera.fantasy.api.model.profile.request.ReqAddBankDetails;
import com.tornera.fantasy.api.model.profile.request.ReqDepositMoney;
import com.tornera.fantasy.api.model.profile.request.ReqEditProfile;
import com.tornera.fantasy.api.model.profile.request.ReqGstAmount;
import com.tornera.fantasy.api.model.profile.request.ReqPassbookImageVerify;
import com.tornera.fantasy.api.model.profile.request.ReqWithdrawAmount;
import com.tornera.fantasy.api.model.profile.response.ResAadhaarCard;
import com.tornera.fantasy.api.model.profile.response.ResBankDetails;
import com.tornera.fantasy.api.model.profile.response.ResBankNames;
import com.tornera.fantasy.api.model.profile.response.ResBankVerification;
import com.tornera.fantasy.api.model.profile.response.ResCheckDepositStatus;
import com.tornera.fantasy.api.model.profile.response.ResCheckPromocode;
import com.tornera.fantasy.api.model.profile.response.ResDeposit;
import com.tornera.fantasy.api.model.profile.response.ResDepositValidation;
import com.tornera.fantasy.api.model.profile.response.ResDownloadTDSCertificate;
import com.tornera.fantasy.api.model.profile.response.ResFixDepositAmount;
import com.tornera.fantasy.api.model.profile.response.ResGstAmount;
import com.tornera.fantasy.api.model.profile.response.ResKYCDetail;
import com.tornera.fantasy.api.model.profile.response.ResKYCDisclaimer;
import com.tornera.fantasy.api.model.profile.response.ResLeaderShipBoard;
import com.tornera.fantasy.api.model.profile.response.ResPaymentOptions;
import com.tornera.fantasy.api.model.profile.response.ResPayoutOptions;
import com.tornera.fantasy.api.model.profile.response.ResPendingWithdrawal;
import com.tornera.fantasy.api.model.profile.response.ResProfile;
import com.tornera.fantasy.api.model.profile.response.ResPromocodes;
import com.tornera.fantasy.api.model.profile.response.ResTaxFreeAmount;
import com.tornera.fantasy.api.model.profile.response.ResTdsCalculations;
import com.tornera.fantasy.api.model.profile.transactions.ResDepositInvoice;
import com.tornera.fantasy.api.model.profile.transactions.ResDownloadInvoice;
import com.tornera.fantasy.api.model.profile.transactions.TransactionResponseModel;

import okhttp3.RequestBody;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ProfileModule {

  @GET("https://api.gameserver.example/api/user/profile/v2")
  Call<ResProfile> getProfileInfo();

  @GET("https://api.gameserver.example/api/user/profile-statistics/v1")
  Call<ResProfile> getProfileStatistics();

  @PUT("https://api.gameserver.example/api/user/profile/v1")
  Call<ResProfile> saveProfile(@Body ReqEditProfile reqEditProfile);

  @POST("https://api.gameserver.example/api/user/auth/verify-otp/v3")
  Call<ResVerifyEmailNumber> verifyOTP(@Body RequestBody settingsFragment);

  /**
   * DOC_TYPE fills the path segment and is URL-encoded by Retrofit. The reply comes back as an
   * untyped JsonObject, so the caller reads its fields by name.
   */
  @POST("https://api.gameserver.example/api/user/pre-signed-url/{DOC_TYPE}/v1")
  Call<JsonObject> getUrlToUploadKycImage(
      @Path("DOC_TYPE") String docType,
      @Body RequestBody settingsFragment
  );

  @Headers("NoAuth: true")
  @PUT
  Call<JsonObject> uploadDoc(
      @Url String url,
      @Body RequestBody settingsFragment
  );

  @POST("https://api.gameserver.example/api/user/kyc/add/v2")
  Call<BaseResponse> updateKycUrl(@Body RequestBody settingsFragment);

  @POST("https://api.gameserver.example/api/user/profile/pre-signed-url/v1")
  Call<JsonObject> getUrlToUploadProfilePic(@Body RequestBody settingsFragment);

  /**
   * Uses the same method and route as saveProfile, but takes a raw RequestBody and returns untyped
   * JSON, so the caller builds the payload directly.
   */
  @PUT("https://api.gameserver.example/api/user/profile/v1")
  Call<JsonObject> updateProfilePicUrl(@Body RequestBody settingsFragment);

  @POST("https://api.gameserver.example/api/user/bank-details/v2")
  Call<ResBankDetails> addBankDetails(@Body ReqAddBankDetails reqAddBankDetails);

  /**
   * Uses the same route and body type as addBankDetails, and differs only in sending PUT instead
   * of POST.
   */
  @PUT("https://api.gameserver.example/api/user/bank-details/v2")
  Call<ResBankDetails> editBankDetails(@Body ReqAddBankDetails reqAddBankDetails);

  /**
   * A null search is left out of the query string, while start and limit are always sent because
   * ints cannot be null. For example, (0, 20, null) sends start=0&limit=20.
   */
  @GET("https://api.gameserver.example/api/user/bank/v1")
  Call<ResBankNames> getBankNames(@Query("start") int start, @Query("limit") int limit,
      @Query("search") String search);

  @GET("https://api.gameserver.example/api/user/bank-details/v2")
  Call<ResBankDetails> getBankDetails();

  @GET("https://api.gameserver.example/api/user/payout-option/list/v2")
  Call<ResPayoutOptions> getPayoutOptions();

  /**
   * type fills the setting path segment, while getFixDepositAmount reads a fixed segment under the
   * same setting prefix.
   */
  @GET("https://api.gameserver.example/api/user/setting/{type}/v1")
  Call<ResDepositValidation> getDepositWithdrawValidation(@Path("type") String type);

 @GET("https://api.gameserver.example/api/user/payment-option/list/v2")
 Call<ResPaymentOptions> getPaymentOptions();

 @GET("https://api.gameserver.example/api/user/setting/fix-deposit/v1")
 Call<ResFixDepositAmount> getFixDepositAmount();

  @GET("https://api.gameserver.example/api/user/promocode/list/v1")
  Call<ResPromocodes> getDepositPromocodes();

 @GET("https://api.gameserver.example/api/user/promocode/match/list/{MATCH_LEAGUE_ID}/v1")
 Call<ResPromocodes> getMatchPromocodes(@Path("MATCH_LEAGUE_ID") String matchLeagueId);

  /**
   * Shares its response type with checkMatchPromocode, but goes to the deposit route with the
   * caller's RequestBody.
   */
  @POST("https://api.gameserver.example/api/user/promocode/check/v1")
  Call<ResCheckPromocode> checkDepositPromocode(@Body RequestBody settingsFragment);

  @POST("https://api.gameserver.example/api/user/payment/create/v3")
  Call<ResDeposit> depositMoney(@Body ReqDepositMoney reqDepositMoney);

  /**
   * id goes into the path and gateway into the query. A null gateway drops that parameter from the
   * request.
   */
  @GET("https://api.gameserver.example/api/user/deposit-status/{id}/v1")
  Call<ResCheckDepositStatus> checkDepositAmount(@Path("id") String id,@Query("gateway") String gateway);

 @GET("https://api.gameserver.example/api/user/withdraw-request/v2")
 Call<ResPendingWithdrawal> getPendingWithdrawals();

 @GET("https://api.gameserver.example/api/user/leadership-board/v2")
 Call<ResLeaderShipBoard> getLeaderShipBoard();

 /**
  * Arguments run limit first, then offset. The boxed Long dates may be null, and Retrofit then
  * omits them, so (10, 0, type, null, null) sends only nLimit, nOffset and eType.
  */
 @GET("https://api.gameserver.example/api/user/passbook/list/v1")
  Call<TransactionResponseModel> getMyPassbook(@Query("nLimit") int nLimit,
      @Query("nOffset") int nOffset,@Query("eType") String eType,@Query("dStartDate") Long dStartDate,
     @Query("dEndDate") Long dEndDate);

  /**
   * Mind the order: the first argument becomes start and the second becomes limit, so
   * getInvoiceList(20, 10) asks for start=20&limit=10.
   */
  @GET("https://api.gameserver.example/api/user/invoice/list/v1")
  Call<ResDepositInvoice> getInvoiceList(@Query("start") int nOffset,@Query("limit") int nLimit);

  @GET("https://api.gameserver.example/api/user/download/invoice/{id}/v1")
  Call<ResDownloadInvoice> downloadInvoice(@Path("id") int id);

  @POST("https://api.gameserver.example/api/user/acknowledge-download/invoice/{id}/v1")
  Call<BaseResponse> acknowledgeDownload(@Path("id") int id);

  @GET("https://api.gameserver.example/api/user/kyc/v2")
  Call<ResKYCDetail> getKYCDocDetails();

  @GET("https://api.gameserver.example/api/user/kyc/disclaimer/v1")
  Call<ResKYCDisclaimer> getKYCDisclaimer();

  /**
   * The Aadhaar and passbook verification calls take typed request objects and return separate
   * typed responses.
   */
  @POST("https://api.gameserver.example/api/user/kyc/aadhar-verify/v5")
  Call<ResAadhaarCard> updateKycAadhaarUrl(@Body ReqAadharImageVerify reqAadharImageVerify);

  @POST("https://api.gameserver.example/api/user/kyc/penny-drop-verify/v5")
  Call<ResBankVerification> updateKycBankUrl(@Body ReqPassbookImageVerify reqPassbookImageVerify);

  @POST("https://api.gameserver.example/api/user/tds/certificate/v1")
  Call<ResDownloadTDSCertificate> getTDSCertificate(@Body RequestBody settingsFragment);

  @POST("https://api.gameserver.example/api/user/gst/gst-breakup/v1")
  Call<ResGstAmount> fetchGstAmount(@Body ReqGstAmount reqGstAmount);

  @POST("https://api.gameserver.example/api/user/promocode/match/check/v1")
  Call<ResCheckPromocode> checkMatchPromocode(@Body RequestBody settingsFragment);

  /**
   * Each map entry becomes one query parameter. Retrofit rejects the request if the map, any key
   * or any value is null.
   */
  @GET("https://api.gameserver.example/api/user/score-point/events/v1")
  Call<ScorePointDTO> getScorePoints(@QueryMap HashMap<String,String > param);

  /**
   * payoutOptionId fills the path. getTdsCalculations takes the same ReqWithdrawAmount type, so
   * one request object can be sent to both.
   */
  @POST("https://api.gameserver.example/api/user/withdraw/{payoutOptionId}/v2")
  Call<BaseResponse> withdrawAmount(@Path("payoutOptionId") String payoutOptionId,@Body ReqWithdrawAmount reqWithdrawAmount);

  @POST("https://api.gameserver.example/api/user/tds/tds-breakup/v1")
  Call<ResTdsCalculations> getTdsCalculations(@Body ReqWithdrawAmount reqWithdrawAmount);

  /**
   * Each Long value is turned into its string form as a query parameter, and the same null rules
   * as getScorePoints apply.
   */
  @GET("https://api.gameserver.example/api/user/affiliate/v1")
  Call<AffiliateResponseDTO> getAffiliateInfo(@QueryMap HashMap<String,Long>param);

  @GET("https://api.gameserver.example/api/user/tds/tds-free-amount/v1")
  Call<ResTaxFreeAmount> getTaxFreeAmount();

  /**
   * Sends the WITHDRAW_ID value in the path with GET and carries no body.
   */
  @GET("https://api.gameserver.example/api/user/withdraw/cancel/{WITHDRAW_ID}/v2")
  Call<BaseResponse> cancelTransaction(@Path("WITHDRAW_ID") String id);

}
