/*
 * Interceptor contract for view inflation: an interceptor reads the chain's request and may pass
 * one on through proceed.
 */
package app.inflater

/**
 *  LayoutInflater inflate 拦截器
 */
fun interface InflateInterceptor {
    fun intercept(chain: InflateChain): InflateResult
    interface InflateChain {
        fun request(): InflateRequest
        fun proceed(request: InflateRequest): InflateResult
    }

    /**
     * 静态内部类
     */
    companion object
}
