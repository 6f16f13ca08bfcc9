/*
 * Declares the Retrofit endpoints as `Observable`s of `Response`, so HTTP failures arrive as
 * values. The three product endpoints use fixed paths resolved against the base URL. The two
 * config endpoints take a complete URL through `@Url`, which lets them reach the CMS host.
 */
package e.k.a.api

import app.network.response.DataResponse
import app.network.response.HairColorGroupResponse
import app.network.response.HairProductResponse
import app.network.response.HotLookResponse
import app.network.response.LookListResponse
import io.reactivex.Observable
import retrofit2.Response as r
import retrofit2.http.GET as f_2
import retrofit2.http.Url as x

interface ApiService {

    @f_2("products/hair/getProductsList")
    fun getProducts(): Observable<r<HairProductResponse>>

    @f_2("products/selverel/getProductsList")
    fun getSelverelProducts(): Observable<r<LookListResponse>>

    @f_2("products/selverel/getHotlookList")
    fun getHotLooks(): Observable<r<HotLookResponse>>

    @f_2
    fun getAppConfig(@x url: String): Observable<r<DataResponse>>

    @f_2
    fun getColorCategories(@x url: String): Observable<r<HairColorGroupResponse>>

    companion object

}
