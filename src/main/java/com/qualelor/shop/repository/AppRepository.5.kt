package com.qualelor.shop.repository

import arrow.core.Either
import com.qualelor.shop.bean.Category
import com.qualelor.shop.bean.listing_status.ListingStatus
import com.qualelor.shop.bean.product.Product
import com.qualelor.shop.network.AhaAPI
import com.qualelor.shop.network.base.BaseRepository
import com.qualelor.shop.network.base.Status
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

@Singleton
class AppRepository
@Inject
constructor(private val api: AhaAPI) : BaseRepository() {

    suspend fun resumeOrder(
    ) : Either<Status, String> {
        return try {
            val response = api.resumeOrder().await()
            val respCode = response.code()
            val respBody = response.body()
            // Only 200 through 208 count as success, and 400 through 512 as errors whose body is
            // passed on; 1xx, 3xx and codes above 512 all end as the generic error.
            return when (respCode) {
                in 200..208 -> {
                    // A success code with no body goes through getStatusSuccess with that code
                    // instead of Either.right, so callers must handle that branch too.
                    if (respBody != null)
                        // The body is flattened with toString, so the right side holds its string
                        // form, not the parsed object.
                        Either.right(respBody.toString())
                    else
                        getStatusSuccess(respCode)
                }

                in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())

                else -> getStatusError()
            }
        } catch (exception: Exception) {
            // Any exception thrown while sending the request or awaiting the reply ends here as
            // the generic error, and no status code is kept.
            getStatusError()
        }
    }

    suspend fun listingStatus(
    ) : Either<Status, ListingStatus> {
        return try {
            val response = api.listingStatus().await()
            val respCode = response.code()
            val respBody = response.body()
            return when (respCode) {
                in 200..208 -> {
                    if (respBody != null)
                        Either.right(respBody)
                    else
                        getStatusSuccess(respCode)
                }

                in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())

                else -> getStatusError()
            }
        } catch (exception: Exception) {
            getStatusError()
        }
    }

    suspend fun getCategoriesList(
    ) : Either<Status, List<Category>> {
        return try {
            val response = api.getCategoriesList().await()
            val respCode = response.code()
            val respBody = response.body()
            return when (respCode) {
                in 200..208 -> {
                    if (respBody != null)
                        Either.right(respBody)
                    else
                        getStatusSuccess(respCode)
                }

                in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())

                else -> getStatusError()
            }
        } catch (exception: Exception) {
            getStatusError()
        }
    }

    suspend fun createProduct(
        name: String,
        nameKm: String,
        nameCn: String,
        sku: String,
        price: String,
        category: Int,
        categoryIds: List<Int>,
        modifierIds: List<Int>,
        imageFile: File,
        gallery: List<File>
    ) : Either<Status, Product> {
        return try {
            val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            // Each id becomes its own repeated category_id[] part, so an empty list sends no part
            // at all for that key.
            for (item in categoryIds) {
                builder.addFormDataPart("category_id[]", "$item")
            }
            for (item in modifierIds) {
                builder.addFormDataPart("modifier_id[]", "$item")
            }
            for (item in gallery) {
                // Every file is labelled image/png whatever its real format.
                val photoBody = RequestBody.create(MediaType.parse("image/png"), item)
                builder.addFormDataPart("gallery[]", item.name, photoBody)
            }
            builder.addFormDataPart("name", name)
            builder.addFormDataPart("name_km", nameKm)
            builder.addFormDataPart("name_cn", nameCn)
            builder.addFormDataPart("sku", sku)
            builder.addFormDataPart("price", price)
            builder.addFormDataPart("menu_category_id", "$category")

            // A main image is always sent here. The file is read only when the body is written, so
            // an unreadable file fails during the call and ends as the generic error.
            val photoBody = RequestBody.create(MediaType.parse("image/png"), imageFile)
            builder.addFormDataPart("image", imageFile.name, photoBody)

            val requestBody: MultipartBody = builder.build()

            val response = api.createProduct(requestBody).await()
            val respCode = response.code()
            val respBody = response.body()
            return when (respCode) {
                in 200..208 -> {
                    if (respBody != null)
                        Either.right(respBody)
                    else
                        getStatusSuccess(respCode)
                }

                in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())

                else -> getStatusError()
            }
        } catch (exception: Exception) {
            getStatusError()
        }
    }

    // Builds the same form as createProduct, adding productId and gallery_deleted[] parts; the
    // main image is optional here.
    suspend fun updateProduct(
        productId: Int,
        name: String,
        nameKm: String,
        nameCn: String,
        sku: String,
        price: String,
        category: Int,
        categoryIds: List<Int>,
        modifierIds: List<Int>,
        imageFile: String,
        gallery: List<File>,
        galleryDeleted: List<Int>
    ) : Either<Status, Product> {
        return try {
            val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            for (item in categoryIds) {
                builder.addFormDataPart("category_id[]", "$item")
            }
            for (item in modifierIds) {
                builder.addFormDataPart("modifier_id[]", "$item")
            }
            // Ids of gallery entries to remove are sent in the same request as any new gallery
            // files.
            for (item in galleryDeleted) {
                builder.addFormDataPart("gallery_deleted[]", "$item")
            }
            for (item in gallery) {
                val photoBody = RequestBody.create(MediaType.parse("image/png"), item)
                builder.addFormDataPart("gallery[]", item.name, photoBody)
            }
            builder.addFormDataPart("name", name)
            builder.addFormDataPart("name_km", nameKm)
            builder.addFormDataPart("name_cn", nameCn)
            builder.addFormDataPart("sku", sku)
            builder.addFormDataPart("price", price)
            builder.addFormDataPart("menu_category_id", "$category")

            // An empty path keeps the current main image
            if (imageFile != "") {
                val photoBody = RequestBody.create(MediaType.parse("image/png"), File(imageFile))
                builder.addFormDataPart("image", File(imageFile).name, photoBody)
            }

            val requestBody: MultipartBody = builder.build()

            val response = api.updateProduct(productId, requestBody).await()
            val respCode = response.code()
            val respBody = response.body()
            return when (respCode) {
                in 200..208 -> {
                    if (respBody != null)
                        Either.right(respBody)
                    else
                        getStatusSuccess(respCode)
                }

                in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())

                else -> getStatusError()
            }
        } catch (exception: Exception) {
            getStatusError()
        }
    }



}
