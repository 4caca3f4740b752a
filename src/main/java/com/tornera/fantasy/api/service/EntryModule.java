/*
 * Declares the Retrofit calls used before a user is signed in: maintenance and splash banner
 * checks, account lookup, OTP sending, registration and two social-login steps. Each method
 * returns a Call that does nothing until execute() or enqueue() runs it, and Retrofit converts the
 * reply body into the declared type. Because every annotation holds a full URL, the Retrofit base
 * URL is not used for these endpoints.
 */
package com.tornera.fantasy.api.service;

import com.google.gson.JsonObject;
import com.tornera.fantasy.api.model.login.response.OnBoardingBannerResponse;
import com.tornera.fantasy.api.model.login.response.ResCheckExist;
import com.tornera.fantasy.api.model.login.response.ResSendOtpSuccess;
import com.tornera.fantasy.api.model.login.response.ResSocialLogin;
import com.tornera.fantasy.api.model.more.response.ResMaintenance;
import com.tornera.fantasy.api.model.sign_up.request.ReqTrueCaller;
import com.tornera.fantasy.api.model.sign_up.request.ReqUserSignUpModel;
import com.tornera.fantasy.api.model.sign_up.response.ResRegisterUser;
import com.tornera.fantasy.api.model.sign_up.response.ResTrueCaller;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface EntryModule {

    @GET("https://api.sample-app.example/api/user/maintenance-mode/v1")
    Call<ResMaintenance> checkUnderMaintenance();

    @GET("https://api.sample-app.example/api/user/banner/splash-screen/v1")
    Call<OnBoardingBannerResponse> getOnBoardingBanners();

    @POST("https://api.sample-app.example/api/user/auth/check-exist/v1")
    Call<ResCheckExist> checkExist(@Body RequestBody reqSendOTP);

    /**
     * The captcha token travels as the captcha-token request header beside the raw body, and
     * Retrofit drops that header when the value is null.
     */
    @POST("https://api.sample-app.example/api/user/auth/send-otp/v2")
    Call<ResSendOtpSuccess> sendOTP(@Body RequestBody reqSendOTP, @Header("captcha-token") String token);

    @POST("https://api.sample-app.example/api/user/auth/register/v5")
    Call<ResRegisterUser> registerUser(@Body ReqUserSignUpModel userSignUpDetail);

    @POST("https://api.sample-app.example/api/user/auth/verify-true-caller/v1")
    Call<ResTrueCaller> trueCallerApi(@Body ReqTrueCaller reqTrueCaller);

    @POST("https://api.sample-app.example/api/user/auth/social-login/v3")
    Call<ResSocialLogin> socialLogin(@Body RequestBody reqCheckUserSignUp);

    /**
     * Returns an untyped JsonObject, so callers read its fields by key themselves.
     */
    @POST("https://api.sample-app.example/api/user/social-register/v2")
    Call<JsonObject> verifySocialCheck(@Body RequestBody req);
}
