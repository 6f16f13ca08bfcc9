package e.k.a.api

import app.network.response.DataResponse
import app.network.response.HairColorGroupResponse
import app.network.response.HairProductResponse
import app.network.response.HotLookResponse
import app.network.response.LookListResponse
import p.r
import p.x.f_2
import p.x.x

interface ApiService {

    @f_2("products/hair/getProductsList")
    fun getProducts(): h.b.f_2<r<HairProductResponse>>

    @f_2("products/selverel/getProductsList")
    fun getSelverelProducts(): h.b.f_2<r<LookListResponse>>

    @f_2("products/selverel/getHotlookList")
    fun getHotLooks(): h.b.f_2<r<HotLookResponse>>

    /**
     * Callers pass a full URL built from CMS_BASE_URL, not a path under BASE_URL.
     */
    @f_2
    fun getAppConfig(@x url: String): h.b.f_2<r<DataResponse>>

    @f_2
    fun getColorCategories(@x url: String): h.b.f_2<r<HairColorGroupResponse>>

    companion object

}
