package e.k.a.api

import android.annotation.SuppressLint
import app.resources2.Selverel
import app.network.response.ErrorResponse
import app.network.response.HairProductResponse
import app.network.response.HotLookResponse
import app.network.response.LookListResponse
import app.dialogs.DataStore
import app.dialogs.EventBusHolder
import app.sdk.selverel.dialogs.Logger
import app.dialogs.ThreadUtils
import e.k.a.j.error.ApiError
import h.b.f_2
import h.b.n.d_2
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import l.u
import l.d0
import l.y
import p.r

class ApiClient private constructor(private val api: ApiService) {

    /**
     * Keeps the three responses in argument order, so each keeps its own type.
     */
    private object ResultCombiner :
        d_2<r<LookListResponse>, r<HotLookResponse>, r<HairProductResponse>, Triple<r<LookListResponse>, r<HotLookResponse>, r<HairProductResponse>>> {

        override fun a(r1: r<LookListResponse>, r2: r<HotLookResponse>, r3: r<HairProductResponse>): Triple<r<LookListResponse>, r<HotLookResponse>, r<HairProductResponse>> {
            return Triple(r1, r2, r3)
        }

    }

    /**
     * The subscription is discarded, so these requests cannot be cancelled from here.
     * UnknownHostException is itself an IOException, so it must be matched first to get code "-1".
     * Other I/O failures report "599".
     */
    @SuppressLint("CheckResult")
    fun loadProductsAndHotLooks() {
        f_2.a(api.getSelverelProducts(), api.getHotLooks(), api.getProducts(), ResultCombiner)
            .a({
                // Each failed parse posts its own ApiError, so one call can post several errors
                // while the successful parts are still stored.
                val looksResponse = it.first.parseResponse
                val hotlooksResponse = it.second.parseResponse
                val products = it.third.let { response -> response.parseResponse }?.products
                // Flags every hair product before it is stored alongside the looks.
                products?.forEach { it.isHairProduct = true; }

                DataStore.instance.updateLook(
                    Selverel.language,
                    looksResponse?.products,
                    hotlooksResponse?.products ?: null,
                    products
                )
            }, { i ->
                when (i) {
                    is UnknownHostException -> notifyError("-1", null)
                    is IOException,
                    is SocketTimeoutException -> notifyError("599", null)
                    else -> {
                        // Anything other than an I/O failure is logged and reported with a null
                        // code.
                        Logger.error(TAG, "onFailure", i)

                        notifyError(null, i.message)
                    }
                }
            }
            )
    }

    fun loadAppConfig() {
        // Each key is appended after "key=". CMS_BASE_URL must already end with a separator, since
        // none is added here.
        val base = "${CMS_BASE_URL}appConfig/list?key="
        f_2.a(
            api.getAppConfig("${base}SELVEREL_IMAGE_BANNER"),
            api.getAppConfig("${base}SELVEREL_IMAGE_PRODUCT"),
            api.getAppConfig("${base}SELVEREL_IMAGE_HAIR"),
            api.getAppConfig("${base}SELVEREL_IMAGE_SNAP"),
            api.getAppConfig("${base}SELVEREL_IMAGE_COLOR")
        ).a({
            // Only the first data item is read. Its returned key, not the request order, picks the
            // target. A missing or unknown key is only logged.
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

    fun loadColorCategories() {
        val url = "${CMS_BASE_URL}selverel/colorCategory/list";
        api.getColorCategories(url).a({
            val categories = it.parseResponse?.data
            // A null or empty list both take the else branch, posting null so observers always get
            // a value.
            if (categories?.isNullOrEmpty() == false)
                DataStore.instance.colorGroups.postValue(categories)
            else {
                notifyError("599", null)
                DataStore.instance.colorGroups.postValue(null)
            }
        }, { i ->
            i.printStackTrace()
            notifyError(null, i.message)
            DataStore.instance.colorGroups.postValue(null)
        })
    }

    // Body of a successful response; otherwise posts an ApiError and yields null.
    private val <T> r<T>.parseResponse: T?
        get() {
            if (this.d()) {
                if (this.a() != null) {
                    return this.a()
                } else {
                    notifyError(null, "body is null")
                }
            } else {
                val errorBody = this.c()
                if (errorBody == null) {
                    notifyError(this.b().toString(), this.e())
                } else {
                    // An error body that does not parse as ErrorResponse falls back to the same
                    // values as when there is no error body.
                    try {
                        val response: ErrorResponse? =
                            Selverel.instance.gson.a<ErrorResponse>(errorBody.b(), ErrorResponse::class.java)
                        notifyError(response?.errorCode, response?.message);
                    } catch (e: Exception) {
                        Logger.error(TAG, "fromJson", e)
                        notifyError(this.b().toString(), this.e())
                    }

                }
            }
            return null
        }

    private fun notifyError(code: String?, message: String?) {
        // Status is always 1 here. Listeners tell errors apart by code: "-1", "599", a server
        // errorCode, or null.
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
        override fun intercept(chain: u.a): d0 {
            val request = chain.b()
            val builder = request.f()
            builder.a("Accept-Language", Selverel.language)
            return chain.a(builder.a())
        }

    }

    companion object {
        private val TAG = ApiClient::class.java.simpleName

        private object InstanceProvider : () -> ApiClient {
            override fun invoke(): ApiClient = buildApi()
        }

        /**
         * Built once, on first access. BASE_URL is read only then, while CMS_BASE_URL is read on
         * each call.
         */
        private val instanceHolder: Lazy<ApiClient> = lazy(InstanceProvider)
        internal val instance: ApiClient by instanceHolder

        private lateinit var BASE_URL: String
        private lateinit var CMS_BASE_URL: String

        /**
         * Must run before the first use of instance, or the lateinit properties throw.
         */
        fun init(baseUrl: String, cmsBaseUrl: String) {
            BASE_URL = baseUrl
            CMS_BASE_URL = cmsBaseUrl
        }

        private fun buildApi(): ApiClient {
            val headerInterceptor = LanguageHeaderInterceptor

            val loggingInterceptor = l.i0.a(HttpLogger)
            // Logs full bodies only in debuggable builds, and nothing otherwise.
            loggingInterceptor.a(if (Selverel.isDebuggable) l.i0.a.a_2.BODY else l.i0.a.a_2.NONE)

            val clientBuilder = y.b()
            clientBuilder.a(headerInterceptor)
            clientBuilder.a(loggingInterceptor)
            val client = clientBuilder.a()

            val retrofitBuilder = p.s.b()
            retrofitBuilder.a(true)
            retrofitBuilder.a(client)
            retrofitBuilder.a(p.w.a.a.a(Selverel.instance.gson))
            retrofitBuilder.a(p.v.a.h_2.a(h.b.q.a.b()))
            retrofitBuilder.a(BASE_URL)
            retrofitBuilder.a(ThreadUtils.executorService)
            val retrofit = retrofitBuilder.a()

            val api = retrofit.a(ApiService::class.java)
            return ApiClient(api)
        }

        private object HttpLogger : l.i0.a.b {
            override fun log(message: String) {
                Logger.verbose(TAG, "check->$message")
            }
        }

    }

}
