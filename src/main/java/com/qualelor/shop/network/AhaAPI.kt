/*
 * Declares the Retrofit HTTP endpoints the shop app calls for sign-in and account changes, store
 * listing status and approval, device token registration, order paging and order steps (accept,
 * prepare, ready, reject, delay), and create, update and delete of menus, categories, products and
 * modifiers. Every method returns a Deferred wrapping a Retrofit Response, so the Retrofit
 * instance needs a call adapter that yields Deferred, and a caller awaits inside a coroutine.
 * Non-2xx replies arrive as a Response with isSuccessful false and a null body rather than as an
 * exception. Paths carry no leading slash, so they resolve under the base URL's path.
 */
package com.qualelor.shop.network

import com.qualelor.shop.bean.Category
import com.qualelor.shop.bean.Device
import com.qualelor.shop.bean.DriverStatus
import com.qualelor.shop.bean.ResponseAuth
import com.qualelor.shop.bean.accept.Accept
import com.qualelor.shop.bean.info.AndroidAppInfo
import com.qualelor.shop.bean.listing.Listing
import com.qualelor.shop.bean.listing.ListingDetail
import com.qualelor.shop.bean.listing_status.ListingStatus
import com.qualelor.shop.bean.prepare.Prepare
import com.qualelor.shop.bean.product.Menu
import com.qualelor.shop.bean.product.Modifier
import com.qualelor.shop.bean.product.Product
import com.qualelor.shop.bean.product.ResponseCategory
import com.qualelor.shop.bean.product.ResponseModifier
import com.qualelor.shop.bean.product.ResponseProduct
import com.qualelor.shop.bean.ready.Ready
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AhaAPI {

    /**
     * The RequestBody is sent as built by the caller, with its own content type, because no
     * converter touches a RequestBody.
     */
    @POST("v1.0/listings/sign-in")
    fun loginCoroutine(@Body requestBody: RequestBody): Deferred<Response<ResponseAuth>>

    @GET("v1.0/app/shop/info")
    fun getAppInfo(): Deferred<Response<AndroidAppInfo>>

    @POST("v1.0/auth/password/forgot")
    fun forgotPassword(@Body requestBody: RequestBody): Deferred<Response<ResponseAuth>>

    @POST("v1.0/auth/password/change")
    fun changePassword(@Body requestBody: RequestBody): Deferred<Response<ResponseAuth>>

    @POST("v1.0/auth/account/update")
    fun updateAccount(@Body requestBody: RequestBody): Deferred<Response<ResponseAuth>>

    @POST("v1.0/auth/phone/change")
    fun changePhone(@Body requestBody: RequestBody): Deferred<Response<ResponseAuth>>

    @POST("v1.0/auth/phone/change/confirm")
    fun changeConfirmPhone(@Body requestBody: RequestBody): Deferred<Response<ResponseAuth>>

    /**
     * The reply stays an unparsed ResponseBody; the caller must read and close it, which also
     * frees the connection.
     */
    @GET("v1.0/listings/info")
    fun listingInfo(): Deferred<Response<ResponseBody>>

    @GET("v1.0/listings/status")
    fun listingStatus(): Deferred<Response<ListingStatus>>

    @POST("v1.0/listings/approval/request")
    fun listingApprovedRequest(): Deferred<Response<ResponseBody>>

    @POST("v1.0/listings/geometry/update")
    fun updateStoreLocation(@Body requestBody: RequestBody): Deferred<Response<ResponseBody>>

    @POST("v1.0/auth/device/register")
    fun registerDevice(@Body requestBody: RequestBody): Deferred<Response<Device>>

    @POST("v1.0/auth/device/update")
    fun updateToken(@Body requestBody: RequestBody): Deferred<Response<ResponseBody>>

    /**
     * The Int is put into the path, so orderId 42 requests v1.0/listings/orders/42.
     */
    @GET("v1.0/listings/orders/{order_id}")
    fun getListingDetail(@Path("order_id") orderId: Int): Deferred<Response<ListingDetail>>

    /**
     * Sends exactly one status[] value plus the page number.
     */
    @GET("v1.0/listings/orders")
    fun getSingleStatusListing(@Query("status[]") status: String, @Query("page") page: Int): Deferred<Response<Listing>>

    /**
     * Each list element becomes its own status[] parameter in list order; an empty list sends no
     * status[] at all, only page.
     */
    @GET("v1.0/listings/orders")
    fun getSingleStatusListing(@Query("status[]") status: List<String>, @Query("page") page: Int): Deferred<Response<Listing>>

    @GET("v1.0/menus")
    fun getMenus(): Deferred<Response<List<Menu>>>

    @GET("v1.0/menu/{id}/categories")
    fun getCategoryByMenu(@Path("id") id: Int): Deferred<Response<ResponseCategory>>

    /**
     * Same path as getCategoryByMenu; only the HTTP method differs, and each map entry becomes a
     * form field.
     */
    @FormUrlEncoded
    @POST("v1.0/menu/{id}/categories")
    fun createGroup(@Path("id")id: Int, @FieldMap paramsMap: Map<String, String>): Deferred<Response<Category>>

    @GET("v1.0/listings/categories")
    fun getCategoriesList(): Deferred<Response<List<Category>>>

    @GET("v1.0/listings/products")
    fun getProductByCategory(@Query("menu_category_id") id: Int, @Query("page") page: Int): Deferred<Response<ResponseProduct>>

    /**
     * Each map entry becomes a query parameter, so a map holding page to 2 requests
     * v1.0/modifier?page=2.
     */
    @GET("v1.0/modifier")
    fun getModifiers(@QueryMap options: Map<String, String>): Deferred<Response<ResponseModifier>>

    @GET("v1.0/listings/products/availability")
    fun getProducts(@Query("q") keyword: String): Deferred<Response<ResponseProduct>>

    @POST("v1.0/listings/products/availability/update")
    fun updateProductStatus(@Body requestBody: RequestBody): Deferred<Response<Product>>

    /**
     * Repeats the status[] name with the two values, matching the List overload called with a
     * two-element list.
     */
    @GET("v1.0/listings/orders")
    fun getListingPendingAndAccepted(@Query("status[]") status1: String, @Query("status[]") status2: String, @Query("page") page: Int): Deferred<Response<Listing>>

    @POST("v1.0/auth/sign-out")
    fun logoutCoroutine(): Deferred<Response<ResponseAuth>>

    /**
     * The order of the two annotations has no effect; the map entries go out as url-encoded form
     * fields.
     */
    @POST("v1.0/listings/pause")
    @FormUrlEncoded
    fun pauseOrder(@FieldMap paramsMap: Map<String, String>): Deferred<Response<ResponseBody>>

    @POST("v1.0/listings/resume")
    fun resumeOrder(): Deferred<Response<ResponseBody>>

    @POST("v1.0/drivers/{driver_id}/like")
    fun likeDriver(@Path("driver_id") driverId: Int): Deferred<Response<DriverStatus>>

    @POST("v1.0/drivers/{driver_id}/unlike")
    fun unlikeDriver(@Path("driver_id") driverId: Int): Deferred<Response<DriverStatus>>

    /* product*/
    @POST("v1.0/listings/products")
    fun createProduct(@Body requestBody: RequestBody): Deferred<Response<Product>>

    @POST("v1.0/listings/products/{product_id}/update")
    fun updateProduct(@Path("product_id") id: Int, @Body requestBody: RequestBody): Deferred<Response<Product>>

    @POST("v1.0/listings/products/{id}/delete")
    fun deleteProduct(@Path("id") id: Int): Deferred<Response<Product>>

    @POST("v1.0/menus")
    fun createMenu(@Body requestBody: RequestBody): Deferred<Response<Menu>>

    @POST("v1.0/menus/{id}")
    fun updateMenu(@Path("id") id: Int, @Body requestBody: RequestBody): Deferred<Response<Menu>>

    @DELETE("v1.0/menus/{id}")
    fun deleteMenu(@Path("id") id: Int): Deferred<Response<Product>>

    /**
     * Path values bind by name, not position: the first argument fills {id} and the second fills
     * {group}, though {group} comes first in the URL.
     */
    @PUT("v1.0/menu/{group}/categories/{id}")
    @FormUrlEncoded
    fun updateGroup(@Path("id") id: Int, @Path("group") group: Int, @FieldMap paramsMap: Map<String, String>): Deferred<Response<Category>>

    /**
     * Unlike updateGroup, the menu id is passed first and the category id second.
     */
    @DELETE("v1.0/menu/{menu_id}/categories/{category_id}")
    fun deleteCategory(@Path("menu_id") menu_id: Int, @Path("category_id") category_id: Int): Deferred<Response<Product>>

    @POST("v1.0/modifier")
    fun createModifier(@Body requestBody: RequestBody): Deferred<Response<Modifier>>

    @POST("v1.0/modifier/{id}")
    fun updateModifier(@Path("id") id: Int, @Body requestBody: RequestBody): Deferred<Response<Modifier>>

    @DELETE("v1.0/modifier/{id}")
    fun deleteModifier(@Path("id") id: Int): Deferred<Response<Modifier>>

    @POST("v1.0/listings/orders/{order_id}/accept")
    fun clickAcceptItem(@Path("order_id") orderId: Int): Deferred<Response<Accept>>

    @POST("v1.0/listings/orders/{order_id}/prepare")
    fun clickPrepareItem(@Path("order_id") orderId: Int): Deferred<Response<Prepare>>

    @FormUrlEncoded
    @POST("v1.0/listings/orders/{order_id}/reject")
    fun rejectOrder(@Path("order_id") orderId: Int, @FieldMap paramsMap: Map<String, String>): Deferred<Response<ListingDetail>>

    @FormUrlEncoded
    @POST("v1.0/listings/orders/{order_id}/delay")
    fun delay(@Path("order_id") orderId: Int, @FieldMap paramsMap: Map<String, String>): Deferred<Response<ListingDetail>>

    @POST("v1.0/listings/orders/{order_id}/ready")
    fun clickReadyItem(@Path("order_id") orderId: Int): Deferred<Response<Ready>>

    /**
     * The empty companion gives a receiver for extension functions called as AhaAPI.name.
     */
    companion object
}
