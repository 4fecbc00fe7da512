/*
 * Holds the shared setup for the app's models. init builds a Retrofit client for TeamApiService
 * and opens LSPTeamDatabase and OLTDatabase, and each step checks its own lateinit field first, so
 * calling init again keeps the instances it already has. Subclasses use mApi, mDatabase and
 * mOLTDatabase only after init, because reading a lateinit field before it is set throws
 * UninitializedPropertyAccessException. Two helpers build the multipart and plain-text bodies used
 * for uploads.
 */
package com.telnenix.s_5bb_lsp_team_android.data.models

import android.content.Context

import com.telnenix.s_5bb_lsp_team_android.persistence.LSPTeamDatabase
import com.telnenix.s_5bb_lsp_team_android.persistence.OLTDatabase
import com.telnenix.s_5bb_lsp_team_android.utils.HEADER_ACCEPT
import com.telnenix.s_5bb_lsp_team_android.utils.HEADER_CONTENT_TYPE
import com.telnenix.s_5bb_lsp_team_android.utils.HEADER_VALUE
import com.telnenix.s_5bb_lsp_team_android.utils.SharedPreferenceUtil
import com.telnenix.shared.data.model.BaseModel
import com.telnenix.shared.network.TeamApiService
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseAppModel : BaseModel() {

    /**
     * Set only by initNetwork, and left unchanged once it has been set.
     */
    protected lateinit var mApi: TeamApiService

    lateinit var mDatabase : LSPTeamDatabase
        protected set

    lateinit var mOLTDatabase : OLTDatabase
        protected set

    /**
     * The getter runs on every read, so a token saved after login is picked up; when getToken
     * returns null the value is just the "Bearer " prefix.
     */
    override val requireToken : String
        get() = "Bearer " + (SharedPreferenceUtil.getToken() ?: "")
    val HEADER_API_VERSION = "Api-Version"

    /** Name of the setting that points the app at another server; the default is the live one. */
    val BASE_URL_SETTING = "lsp.baseUrl"
    /**
     * The interceptor sends this value with every request under the Api-Version header.
     */
    val HEADER_CURRENT_API_VERSION = "2.0"

    /**
     * Network setup runs before database setup, and neither step depends on the other.
     */
    override fun init(context: Context) {
        initNetwork(context)
        initDatabase(context)
    }

    private fun initDatabase(context: Context) {
        // Skip if already initialized
        if(::mDatabase.isInitialized) {
            return
        }
        // Only mDatabase is checked above, but both fields are assigned together here, so
        // mOLTDatabase is set whenever mDatabase is.
        mDatabase = LSPTeamDatabase.getDatabase(context)
        mOLTDatabase = OLTDatabase.getDatabase(context)
    }

    private fun initNetwork(context: Context) {
        // Skip if already initialized
        if(::mApi.isInitialized) {
            return
        }

        // OkHttp's addHeader appends and does not replace, so these three headers go out alongside
        // any header of the same name set on a single call.
        val interceptor = Interceptor { chain ->
            val newRequest = chain.request().newBuilder()
                .addHeader(HEADER_ACCEPT, HEADER_VALUE)
                .addHeader(HEADER_CONTENT_TYPE, HEADER_VALUE)
                .addHeader(HEADER_API_VERSION, HEADER_CURRENT_API_VERSION)
                .build()
            chain.proceed(newRequest)
        }

        // The connect, write and read phases each get their own 60-second limit.
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()

        // The base URL comes from the JVM system property named by BASE_URL_SETTING and falls back
        // to the fixed default, and Retrofit rejects a base URL that does not end in "/". Lenient
        // Gson accepts loosely formed JSON, and the RxJava2 adapter lets service methods return
        // RxJava 2 types.
        mApi = Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_SETTING, "https://api.example/api/"))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build().create(TeamApiService::class.java)
    }

    protected fun prepareFilePart(file: File, formField: String): MultipartBody.Part {
        return MultipartBody.Part.createFormData(
            formField,
            file.name,
            file.asRequestBody("image/*".toMediaTypeOrNull())
        )
    }

    /**
     * Wraps a plain string as a text/plain body for the text fields sent next to a file part.
     */
    protected fun getTextPlainOriginRequestBody(value: String): RequestBody {
        return value.toRequestBody("text/plain".toMediaTypeOrNull())
    }
}
