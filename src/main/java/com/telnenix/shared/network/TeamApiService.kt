/*
 * Declares for Retrofit every call the team app makes: account, notifications, order lists and
 * search, the installation steps (survey, cabling, splicing, ONU activation), images, inventory,
 * the OLT list and on-call repairs. Each call returns an RxJava Observable that sends nothing
 * until it is subscribed, and the RxUtils subscribe helpers unwrap its DataResponse on the main
 * thread. Paged lists come back with meta.nextPage, which the @Url methods take as a full URL in
 * place of a relative path. A resource is usually reached by two ids: the installation or request
 * id to create it, and the remark, step or image id to change or delete it.
 */
package com.telnenix.shared.network

import com.telnenix.shared.data.vos.AllInventoryVO
import com.telnenix.shared.data.vos.BaseNotificationVO
import com.telnenix.shared.data.vos.ImageVO
import com.telnenix.shared.data.vos.LoginVO
import com.telnenix.shared.data.vos.ONUActivationVO
import com.telnenix.shared.data.vos.OrderDetailsVO
import com.telnenix.shared.data.vos.OrderVO
import com.telnenix.shared.data.vos.RemarkVO
import com.telnenix.shared.data.vos.RepairVO
import com.telnenix.shared.data.vos.SurveyIssueVO
import com.telnenix.shared.data.vos.SurveyVO
import com.telnenix.shared.data.vos.TeamProfileVO
import com.telnenix.shared.network.response.DataResponse
import com.telnenix.shared.network.response.OLTListResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The team's REST API. [token] is the "Bearer ..." value of the Authorization header; the answers
 * that carry only a message are `DataResponse<Any>`.
 */
interface TeamApiService {

    /* Account */
    @FormUrlEncoded
    @POST("login")
    fun login(
        @Field("phone") phoneNumber: String,
        @Field("password") password: String,
        @Field("fcm_token") fcmToken: String
    ): Observable<DataResponse<LoginVO>>

    /**
     * Sends the new password as a form field; the answer carries only a message.
     */
    @FormUrlEncoded
    @POST("change-password")
    fun changeFirstTimePassword(@Header(AUTH) token: String, @Field("password") password: String): Observable<DataResponse<Any>>

    /**
     * A POST with no body; the token in the header is all the server gets.
     */
    @POST("logout")
    fun logOut(@Header(AUTH) token: String): Observable<DataResponse<Any>>

    @GET("profile")
    fun loadTeamProfile(@Header(AUTH) token: String): Observable<DataResponse<TeamProfileVO>>

    /* Notifications */
    @GET("notifications")
    fun getNotifications(@Header(AUTH) token: String): Observable<DataResponse<List<BaseNotificationVO.NotificationVO>>>

    @GET
    fun loadMoreNotifications(@Header(AUTH) token: String, @Url nextUrl: String): Observable<DataResponse<List<BaseNotificationVO.NotificationVO>>>

    /**
     * The path id is the notification's own id; the answer carries only a message.
     */
    @POST("notifications/{id}/read")
    fun updateNotificationRead(@Header(AUTH) token: String, @Path("id") notificationId: Int): Observable<DataResponse<Any>>

    /* Orders */
    @GET("orders")
    fun getOrders(@Query("type") type: String, @Header(AUTH) token: String): Observable<DataResponse<List<OrderVO>>>

    /**
     * The list type is added again as a query, so the next page stays in the same list as the
     * first.
     */
    @GET
    fun loadMoreHome(@Header(AUTH) token: String, @Url nextPageUrl: String, @Query("type") type: String): Observable<DataResponse<List<OrderVO>>>

    /**
     * A free-text search over the team's orders; its pages continue through
     * loadMoreSearchTeamOrders.
     */
    @GET("orders/search")
    fun getTeamOrdersSearch(@Header(AUTH) token: String, @Query("q") query: String): Observable<DataResponse<List<OrderVO>>>

    @GET("orders/search")
    fun filterTeamOrders(
        @Header(AUTH) token: String,
        @Query("q") query: String?,
        @Query("appointment_date_from") appointmentDateFrom: String?,
        @Query("appointment_date_to") appointmentDateTo: String?,
        @Query("assigned_date_from") assignedDateFrom: String?,
        @Query("assigned_date_to") assignedDateTo: String?,
        @Query("due_date_from") dueDateFrom: String?,
        @Query("due_date_to") dueDateTo: String?
    ): Observable<DataResponse<List<OrderVO>>>

    /**
     * Follows meta.nextPage for both the text search and the filtered search.
     */
    @GET
    fun loadMoreSearchTeamOrders(@Header(AUTH) token: String, @Url nextPageUrl: String): Observable<DataResponse<List<OrderVO>>>

    /**
     * The same id can name different requests, so request_type selects which one the details
     * describe.
     */
    @GET("orders/{id}")
    fun getOrderDetails(
        @Header(AUTH) token: String,
        @Path("id") id: String,
        @Query("request_type") requestType: String
    ): Observable<DataResponse<OrderDetailsVO>>

    /* Installation steps */
    @FormUrlEncoded
    @POST("installations/{id}/steps")
    fun storeInstallationStep(@Header(AUTH) token: String, @Path("id") installationId: String, @Field("step") step: String): Observable<DataResponse<Any>>

    /**
     * Each of the five checks in the returned SurveyVO carries the step id that the survey-steps
     * calls below take in their path.
     */
    @GET("installations/{id}/survey")
    fun getSurveyData(@Header(AUTH) token: String, @Path("id") installationId: String): Observable<DataResponse<SurveyVO>>

    /**
     * The status goes as form text; SurveyIssueVO holds it as "pending", "true" or "false".
     */
    @FormUrlEncoded
    @POST("survey-steps/{id}/status")
    fun storeSurveyStatus(@Header(AUTH) token: String, @Path("id") surveyStepId: String, @Field("status") status: String): Observable<DataResponse<Any>>

    /**
     * The path id is a survey step id. The answer returns the updated check with its remark.
     */
    @FormUrlEncoded
    @POST("survey-steps/{id}/remarks")
    fun storeSurveyRemark(@Header(AUTH) token: String, @Path("id") surveyStepId: String, @Field("remark") remarkInfo: String): Observable<DataResponse<SurveyIssueVO>>

    /**
     * Here the path id is the remark's own id, not the step's.
     */
    @FormUrlEncoded
    @POST("survey-remarks/{id}")
    fun updateSurveyRemark(@Header(AUTH) token: String, @Path("id") remarkId: String, @Field("remark") remarkInfo: String): Observable<DataResponse<Any>>

    /**
     * A DELETE with no body; the answer carries only a message.
     */
    @DELETE("survey-remarks/{id}")
    fun deleteSurveyRemark(@Header(AUTH) token: String, @Path("id") remarkId: String): Observable<DataResponse<Any>>

    /**
     * The cabling step is nothing but its list of remarks.
     */
    @GET("installations/{id}/cabling")
    fun getCablingData(@Header(AUTH) token: String, @Path("id") installationId: String): Observable<DataResponse<List<RemarkVO>>>

    /**
     * The answer carries only a message, so the new remark's id comes only from reloading
     * getCablingData.
     */
    @FormUrlEncoded
    @POST("installations/{id}/cabling/remarks")
    fun storeCablingRemark(@Header(AUTH) token: String, @Path("id") installationId: String, @Field("remark") remark: String): Observable<DataResponse<Any>>

    /**
     * The path id is the remark's id, as in deleteCablingRemark.
     */
    @FormUrlEncoded
    @POST("cabling-remarks/{id}")
    fun editCablingRemark(@Header(AUTH) token: String, @Path("id") remarkId: String, @Field("remark") remarkInfo: String): Observable<DataResponse<Any>>

    @DELETE("cabling-remarks/{id}")
    fun deleteCablingRemark(@Header(AUTH) token: String, @Path("id") remarkId: String): Observable<DataResponse<Any>>

    /**
     * The splicing calls mirror the cabling calls: load and add by installation id, edit and
     * delete by remark id.
     */
    @GET("installations/{id}/splicing")
    fun getSplicingData(@Header(AUTH) token: String, @Path("id") installationId: String): Observable<DataResponse<List<RemarkVO>>>

    /**
     * As with cabling, the answer does not return the new remark.
     */
    @FormUrlEncoded
    @POST("installations/{id}/splicing/remarks")
    fun storeSplicingRemark(@Header(AUTH) token: String, @Path("id") installationId: String, @Field("remark") remark: String): Observable<DataResponse<Any>>

    @FormUrlEncoded
    @POST("splicing-remarks/{id}")
    fun editSplicingRemark(@Header(AUTH) token: String, @Path("id") remarkId: String, @Field("remark") remarkInfo: String): Observable<DataResponse<Any>>

    @DELETE("splicing-remarks/{id}")
    fun deleteSplicingRemark(@Header(AUTH) token: String, @Path("id") remarkId: String): Observable<DataResponse<Any>>

    /* ONU activation */
    @GET("installations/{id}/activation")
    fun getActivationData(@Header(AUTH) token: String, @Path("id") installationId: String): Observable<DataResponse<ONUActivationVO>>

    @FormUrlEncoded
    @POST("installations/{id}/activation")
    fun storeActivation(
        @Header(AUTH) token: String,
        @Path("id") installationId: String,
        @Field("request_type") requestType: String,
        @Field("olt_id") oltId: Int,
        @Field("fdt_id") fdtId: Int,
        @Field("fat_id") fatId: Int,
        @Field("fat_port_id") fatPortId: Int,
        @Field("onu_type_id") onuTypeId: Int?,
        @Field("router_serial_no") routerSerialNo: String?,
        @Field("fiber_patch_cord_id") fiberPatchCordId: String,
        @Field("fiber_cable_id") fiberCableId: String,
        @Field("fiber_cable_length") fiberCableLength: String,
        @Field("onu_adapter_id") onuAdapterId: Int?
    ): Observable<DataResponse<ONUActivationVO>>

    /**
     * The answer returns the created RemarkVO, so its id is known without reloading the
     * activation.
     */
    @FormUrlEncoded
    @POST("installations/{id}/activation/remarks")
    fun storeActivationRemark(@Header(AUTH) token: String, @Path("id") installationId: String, @Field("remark") remarkInfo: String): Observable<DataResponse<RemarkVO>>

    /**
     * The path id is the remark's id; the answer returns the edited remark.
     */
    @FormUrlEncoded
    @POST("activation-remarks/{id}")
    fun updateActivationRemark(@Header(AUTH) token: String, @Path("id") remarkId: String, @Field("remark") remarkInfo: String): Observable<DataResponse<RemarkVO>>

    /**
     * Deletes by remark id; the answer carries only a message.
     */
    @DELETE("activation-remarks/{id}")
    fun deleteActivationRemark(@Header(AUTH) token: String, @Path("id") remarkId: String): Observable<DataResponse<Any>>

    /**
     * A multipart upload: the caller builds the image part, and the installation id goes as a
     * separate text part. The answer is the stored ImageVO.
     */
    @Multipart
    @POST("images")
    fun storeImage(
        @Header(AUTH) token: String,
        @Part image: MultipartBody.Part,
        @Part("installation_id") installationId: RequestBody
    ): Observable<DataResponse<ImageVO>>

    /**
     * Deletes by the image's own id.
     */
    @DELETE("images/{id}")
    fun deleteImage(@Header(AUTH) token: String, @Path("id") imageId: String): Observable<DataResponse<Any>>

    /**
     * Loads the whole inventory in a single answer.
     */
    @GET("inventory")
    fun getAllInventory(@Header(AUTH) token: String): Observable<DataResponse<AllInventoryVO>>

    /* OLT list: a full URL that carries the date of the last update */
    @GET
    fun loadLatestedOLTList(@Url url: String): Observable<OLTListResponse>

    /* On-call repair */
    @GET("repairs/{id}")
    fun getRepairData(@Header(AUTH) token: String, @Path("id") requestId: String): Observable<DataResponse<RepairVO>>

    /**
     * Every item is nullable, and Retrofit leaves out null fields, so only the items used are
     * sent. Unlike in storeActivation, the patch cord and fiber cable ids are Int here, and a
     * termination box can be given.
     */
    @FormUrlEncoded
    @POST("repairs/{id}")
    fun storeRepairData(
        @Header(AUTH) token: String,
        @Path("id") requestId: String,
        @Field("onu_type_id") onuId: Int?,
        @Field("fiber_patch_cord_id") fpcId: Int?,
        @Field("fiber_cable_id") fiberCableId: Int?,
        @Field("fiber_cable_length") fiberCableLength: String?,
        @Field("termination_box_id") terminationBoxId: Int?,
        @Field("onu_adapter_id") onuAdapterId: Int?
    ): Observable<DataResponse<RepairVO>>

    /**
     * Adds a remark by request id; the answer returns the created remark.
     */
    @FormUrlEncoded
    @POST("repairs/{id}/remarks")
    fun storeOnCallRemark(@Header(AUTH) token: String, @Path("id") requestId: String, @Field("remark") remarkInfo: String): Observable<DataResponse<RemarkVO>>

    /**
     * The path id is the repair remark's id.
     */
    @FormUrlEncoded
    @POST("repair-remarks/{id}")
    fun updateOnCallRemark(@Header(AUTH) token: String, @Path("id") remarkId: String, @Field("remark") remarkInfo: String): Observable<DataResponse<RemarkVO>>

    /**
     * Deletes by repair remark id; the answer carries only a message.
     */
    @DELETE("repair-remarks/{id}")
    fun deleteOnCallRemark(@Header(AUTH) token: String, @Path("id") remarkId: String): Observable<DataResponse<Any>>

    /**
     * Unlike storeInstallationStep, no step field is sent; the request id is the only input.
     */
    @POST("repairs/{id}/step")
    fun storeOnCallStep(@Header(AUTH) token: String, @Path("id") requestId: String): Observable<DataResponse<Any>>

    /**
     * The same upload as storeImage, but to the repair images path and keyed by request_id.
     */
    @Multipart
    @POST("repairs/images")
    fun storeImageRepair(
        @Header(AUTH) token: String,
        @Part image: MultipartBody.Part,
        @Part("request_id") requestId: RequestBody
    ): Observable<DataResponse<ImageVO>>

    companion object {
        const val AUTH = "Authorization"
    }
}
