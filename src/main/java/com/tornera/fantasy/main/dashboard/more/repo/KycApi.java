/*
 * Declares the Retrofit calls for identity and bank checks: PAN and Aadhaar verification,
 * penny-drop bank verification, the stored KYC details and the Aadhaar rules. Each method ends
 * with a Kotlin Continuation and returns Object, the Java form of a suspend function, so callers
 * await the parsed Response from a coroutine. The calls share no state.
 */
package com.tornera.fantasy.main.dashboard.more.repo;

import com.tornera.fantasy.api.model.profile.request.ReqAadharVerify;
import com.tornera.fantasy.api.model.profile.request.ReqAddBank;
import com.tornera.fantasy.api.model.profile.request.ReqPanVerify;
import com.tornera.fantasy.api.model.profile.response.ResAadhaarCard;
import com.tornera.fantasy.api.model.profile.response.ResAadharRule;
import com.tornera.fantasy.api.model.profile.response.ResBankVerification;
import com.tornera.fantasy.api.model.profile.response.ResKYCDetail;
import com.tornera.fantasy.api.model.profile.response.ResPanCard;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface KycApi {
    @POST("https://api.contest-app.example/api/user/kyc/pan-verify/v6")
    Object panVerify(@Body ReqPanVerify objPanVerify, Continuation<? super Response<ResPanCard>> continuation);

    @GET("https://api.contest-app.example/api/user/kyc/v2")
    Object getKYCDocDetails(Continuation<? super Response<ResKYCDetail>> continuation);

    @POST("https://api.contest-app.example/api/user/kyc/aadhar-verify/v5")
    Object aadharVerify(@Body ReqAadharVerify objAadharVerify,
            Continuation<? super Response<ResAadhaarCard>> continuation);

    @POST("https://api.contest-app.example/api/user/kyc/penny-drop-verify/v5")
    Object bankVerify(@Body ReqAddBank objVerifyBank,
            Continuation<? super Response<ResBankVerification>> continuation);

    @GET("https://api.contest-app.example/api/user/rules/aadhar/v1")
    Object getAadharRule(Continuation<? super Response<ResAadharRule>> continuation);
}
