/*
 * Declares the Retrofit endpoints for the complaint and support area: maintenance status,
 * complaint image upload, creating, reopening, listing and fetching complaints, and the FAQ list.
 * Every method takes a trailing Kotlin Continuation and returns Object, which is how a Kotlin
 * suspend function appears from Java. Retrofit therefore runs each call as a coroutine and resumes
 * it with the parsed Response. The methods share no state.
 */
package com.tornera.fantasy.main.dashboard.more.repo;

import com.google.gson.JsonObject;
import com.tornera.fantasy.api.model.more.request.ReqAddComplaint;
import com.tornera.fantasy.api.model.more.response.ResAddComplaints;
import com.tornera.fantasy.api.model.more.response.ResComplainList;
import com.tornera.fantasy.api.model.more.response.ResComplaintDetail;
import com.tornera.fantasy.api.model.more.response.ResComplaintFaqList;
import com.tornera.fantasy.api.model.more.response.ResGetImagePath;
import com.tornera.fantasy.api.model.more.response.ResMaintenance;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Each fixed path is an absolute URL, so the Retrofit base URL does not apply to these calls.
 */
public interface ComplaintApi {
    @GET("https://api.contest-app.example/api/user/maintenance-mode/v1")
    Object checkUnderMaintenance(Continuation<? super Response<ResMaintenance>> continuation);

    @POST("https://api.contest-app.example/api/user/complaint/pre-signed-url/v1")
    Object getUrlToUploadComplaintImage(@Body RequestBody requestBody,
            Continuation<? super Response<ResGetImagePath>> continuation);

    @Headers("NoAuth: true")
    @PUT
    Object uploadComplaintImageOnUrl(
            @Url String sUrl,
            @Body RequestBody reqBody,
            Continuation<? super Response<JsonObject>> continuation);

    @POST("https://api.contest-app.example/api/user/complaint/v1")
    Object addComplaint(@Body ReqAddComplaint body, Continuation<? super Response<ResAddComplaints>> continuation);

    @Multipart
    @PUT("https://api.contest-app.example/api/user/fresh-desk/ticket/update/{id}/v1")
    Object reopenComplaint(
            @Path("id") Integer id,
            @Part("sDescription") RequestBody sDescription,
            @Part("sEmail") RequestBody sEmail,
            @Part("sSubject") RequestBody sSubject,
            @Part("nStatus") RequestBody nStatus,
            @Part("sType") RequestBody sType,
            @Part MultipartBody.Part sImages,
            Continuation<? super Response<ResComplaintDetail>> continuation);

    /**
     * Both values are sent unchanged as the nLimit and nOffset query parameters.
     */
    @GET("https://api.contest-app.example/api/user/complaint/list/v1")
    Object getComplaintList(
            @Query("nLimit") int nLimit,
            @Query("nOffset") int nOffset,
            Continuation<? super Response<ResComplainList>> continuation);

    /**
     * Here the id is a String, unlike the Integer in reopenComplaint, and it is substituted into
     * the {id} path segment.
     */
    @GET("https://api.contest-app.example/api/user/complaint/{id}/v1")
    Object getComplaint(@Path("id") String id, Continuation<? super Response<ResComplaintDetail>> continuation);

    @GET("https://api.contest-app.example/api/user/faq/list/v1")
    Object getFaqList(Continuation<? super Response<ResComplaintFaqList>> continuation);
}
