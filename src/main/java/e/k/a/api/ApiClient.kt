/*
 * Fetches looks, hot looks, hair products, image configuration and colour categories over a
 * Retrofit `ApiService`, then stores the results in `DataStore` and posts failures as `ApiError`
 * events. `init` must run before the lazy singleton is first used, because `buildApi` reads
 * `BASE_URL` and the load methods read `CMS_BASE_URL`. Each load method subscribes on its own, and
 * each response passes through `parseResponse`, which returns the body or posts an error and
 * yields null. Stream errors are mapped to codes: an unknown host gives "-1", other I/O failures
 * give "599", and anything else is logged and posted with its message.
 */
package e.k.a.api

import android.annotation.SuppressLint
import app.resources2.Selverel
import app.network.response.ErrorResponse
import app.network.response.HairProductResponse
import app.network.response.HotLookResponse
import app.network.response.LookListResponse
import app.dialogs.DataStore
import app.dialogs.EventBusHolder
import app.dialogs.Logger
import app.dialogs.ThreadUtils
import e.k.a.j.error.ApiError
import com.lorrevo.android.rest.ServerSetting
import io.reactivex.Observable as f_2
import io.reactivex.functions.Function3 as d_2
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor as u
import okhttp3.OkHttpClient as y
import okhttp3.Response as d0
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response as r

/**
 * The constructor is private, so `buildApi` creates the only instance.
 */
class ApiClient private constructor(private val api: ApiService) {

    /**
     * Packs the three zipped responses into a `Triple` in argument order: looks, hot looks, then
     * hair products.
     */
    private object ResultCombiner :
        d_2<r<LookListResponse>, r<HotLookResponse>, r<HairProductResponse>, Triple<r<LookListResponse>, r<HotLookResponse>, r<HairProductResponse>>> {

        override fun apply(r1: r<LookListResponse>, r2: r<HotLookResponse>, r3: r<HairProductResponse>): Triple<r<LookListResponse>, r<HotLookResponse>, r<HairProductResponse>> {
            return Triple(r1, r2, r3)
        }

    }

    @SuppressLint("CheckResult")
    fun loadProductsAndHotLooks() {
        // `zip` emits one `Triple` only after all three requests have answered; if any of them
        // fails, the whole stream errors and nothing is stored.
        f_2.zip(api.getSelverelProducts(), api.getHotLooks(), api.getProducts(), ResultCombiner)
            .subscribe({
                val looksResponse = it.first.parseResponse
                val hotlooksResponse = it.second.parseResponse
                // A failed parse gives null here, and `updateLook` still receives the other two
                // results.
                val products = it.third.let { response -> response.parseResponse }?.products
                // Each hair product is flagged before it is stored together with the looks.
                products?.forEach { it.isHairProduct = true; }

                DataStore.instance.updateLook(
                    Selverel.language,
                    looksResponse?.products,
                    hotlooksResponse?.hotLook,
                    products
                )
            }, { i ->
                when (i) {
                    is UnknownHostException -> notifyError("-1", null)
                    is IOException,
                    is SocketTimeoutException -> notifyError("599", null)
                    else -> {
                        // Besides network failures, this branch also gets exceptions thrown inside
                        // the success lambda, because RxJava 2 routes them to `onError`.
                        Logger.error(TAG, "onFailure", i)

                        notifyError(null, i.message)
                    }
                }
            }
            )
    }

    /**
     * The five requests run concurrently and each response is handled as it arrives; an error in
     * any one of them ends the merged stream and drops any responses that have not arrived yet.
     */
    fun loadAppConfig() {
        val base = "${ServerSetting.apply(CMS_BASE_URL)}appConfig/list?key="
        f_2.mergeArray(
            api.getAppConfig("${base}SELVEREL_IMAGE_BANNER"),
            api.getAppConfig("${base}SELVEREL_IMAGE_PRODUCT"),
            api.getAppConfig("${base}SELVEREL_IMAGE_HAIR"),
            api.getAppConfig("${base}SELVEREL_IMAGE_SNAP"),
            api.getAppConfig("${base}SELVEREL_IMAGE_COLOR")
        ).subscribe({
            // Only the first data item is used; empty or missing data gives a null key and ends in
            // the warning branch.
            val item = it.parseResponse?.data?.firstOrNull()
            when (item?.key) {
                "SELVEREL_IMAGE_BANNER" -> DataStore.instance.lookId.postValue(item?.value)
                "SELVEREL_IMAGE_PRODUCT" -> DataStore.instance.lookImage.postValue(item?.value)
                "SELVEREL_IMAGE_HAIR" -> DataStore.instance.lookName.postValue(item?.value)
                "SELVEREL_IMAGE_SNAP" -> DataStore.instance.lookDescription.postValue(item?.value)
                "SELVEREL_IMAGE_COLOR" -> DataStore.instance.lookSku.postValue(item?.value)
                else -> Logger.warn(TAG, "unknown image key->${item?.key}");
            }
        }, { i ->
            when (i) {
            is UnknownHostException -> notifyError("-1", null)
            is IOException, is SocketTimeoutException -> notifyError("599", null)
            else -> {
                Logger.error(TAG, "onFailure", i)
                notifyError(null, i.message)
            }
        }
        }, {
            Logger.debug(TAG, "loadProductsAndHotLooksCompleted");
        }
        )
    }

    /**
     * A single request whose result, or a null on any failure, is always posted to `colorGroups`,
     * so observers learn about failure too.
     */
    fun loadColorCategories() {
        val url = "${ServerSetting.apply(CMS_BASE_URL)}selverel/colorCategory/list";
        api.getColorCategories(url).subscribe({
            val categories = it.parseResponse?.data
            // This is true only when the list is non-null and non-empty.
            if (categories?.isNullOrEmpty() == false)
                DataStore.instance.colorGroups.postValue(categories)
            else {
                // If the HTTP response itself failed, `parseResponse` has already posted one
                // `ApiError`, so a second one is posted here.
                notifyError("599", null)
                DataStore.instance.colorGroups.postValue(null)
            }
        }, { i ->
            i.printStackTrace()
            // Unlike the other loaders, this path does not map exception types; the code is always
            // null.
            notifyError(null, i.message)
            DataStore.instance.colorGroups.postValue(null)
        })
    }

    // Body of a successful response; otherwise posts an ApiError and yields null.
    private val <T> r<T>.parseResponse: T?
        get() {
            // With the `Response` wrapper, non-2xx statuses arrive here as values instead of as
            // stream errors.
            if (this.isSuccessful) {
                if (this.body() != null) {
                    return this.body()
                } else {
                    // A 2xx response with no body, such as a 204, ends up here.
                    notifyError(null, "body is null")
                }
            } else {
                val errorBody = this.errorBody()
                if (errorBody == null) {
                    notifyError(this.code().toString(), this.message())
                } else {
                    try {
                        // `errorBody.string()` consumes the body, so it can be read only once.
                        val response: ErrorResponse? =
                            Selverel.gson.fromJson<ErrorResponse>(errorBody.string(), ErrorResponse::class.java)
                        // If Gson returns null, for example for an empty body, both code and
                        // message are posted as null.
                        notifyError(response?.errorCode, response?.message);
                    } catch (e: Exception) {
                        Logger.error(TAG, "fromJson", e)
                        // Unparseable JSON falls back to the HTTP status, so a 500 with an HTML
                        // body posts code "500".
                        notifyError(this.code().toString(), this.message())
                    }

                }
            }
            // Every error path reaches this line after it has posted its error.
            return null
        }

    private fun notifyError(code: String?, message: String?) {
        // Every error built here has status 1; `code` may be an HTTP status, "-1", "599", a server
        // error code or null.
        val error = ApiError(1)
        error.code = code
        error.message = message
        EventBusHolder.instance.post(error)
    }

    /**
     * Selverel.language is read on every request, so language changes apply without rebuilding the
     * client.
     */
    private object LanguageHeaderInterceptor : u {
        override fun intercept(chain: u.Chain): d0 {
            val request = chain.request()
            val builder = request.newBuilder()
            // `addHeader` appends, so any `Accept-Language` header the request already carries
            // stays alongside this one.
            builder.addHeader("Accept-Language", Selverel.language)
            return chain.proceed(builder.build())
        }

    }

    companion object {
        private val TAG = ApiClient::class.java.simpleName

        /**
         * Kotlin's `lazy` is synchronized by default, so `buildApi` runs at most once even when
         * threads race.
         */
        private object InstanceProvider : () -> ApiClient {
            override fun invoke(): ApiClient = buildApi()
        }

        private val instanceHolder: Lazy<ApiClient> = lazy(InstanceProvider)
        internal val instance: ApiClient by instanceHolder

        /**
         * This exposes the singleton to Java callers as a static method.
         */
        @JvmStatic
        fun getInstance(): ApiClient = instance

        /**
         * Reading either value before `init` throws. `BASE_URL` is fixed into the client when it
         * is built, but `CMS_BASE_URL` is read on every call, so a later `init` affects only the
         * CMS requests.
         */
        private lateinit var BASE_URL: String
        private lateinit var CMS_BASE_URL: String

        fun init(baseUrl: String, cmsBaseUrl: String) {
            BASE_URL = baseUrl
            CMS_BASE_URL = cmsBaseUrl
        }

        private fun buildApi(): ApiClient {
            val headerInterceptor = LanguageHeaderInterceptor

            val loggingInterceptor = HttpLoggingInterceptor(HttpLogger)
            // Full bodies are logged only in debuggable builds.
            loggingInterceptor.level = if (Selverel.isDebuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

            val clientBuilder = y.Builder()
            // Application interceptors run in the order they are added, so the logger sees the
            // `Accept-Language` header already added.
            clientBuilder.addInterceptor(headerInterceptor)
            clientBuilder.addInterceptor(loggingInterceptor)
            val client = clientBuilder.build()

            val retrofitBuilder = retrofit2.Retrofit.Builder()
            // This checks every `ApiService` method when `create` is called, so a bad declaration
            // fails in `buildApi` instead of on the first request.
            retrofitBuilder.validateEagerly(true)
            retrofitBuilder.client(client)
            retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(Selverel.gson))
            // Calls are subscribed on the IO scheduler, so the `subscribe` calls in the load
            // methods return at once and their callbacks run on IO threads.
            retrofitBuilder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io()))
            // The server setting (lorrevo.server.url) replaces scheme://host[:port], as for WebServiceModel.
            retrofitBuilder.baseUrl(ServerSetting.apply(BASE_URL))
            retrofitBuilder.callbackExecutor(ThreadUtils.executorService)
            val retrofit = retrofitBuilder.build()

            val api = retrofit.create(ApiService::class.java)
            return ApiClient(api)
        }

        /**
         * Sends each OkHttp log line to verbose logging, prefixed with "check->".
         */
        private object HttpLogger : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Logger.verbose(TAG, "check->$message")
            }
        }

    }

}
