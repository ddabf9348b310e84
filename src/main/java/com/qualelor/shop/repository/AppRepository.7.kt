package com.qualelor.shop.repository

import arrow.core.Either
import com.qualelor.shop.bean.Category
import com.qualelor.shop.bean.product.Modifier
import com.qualelor.shop.bean.product.Product
import com.qualelor.shop.bean.product.ResponseCategory
import com.qualelor.shop.bean.product.ResponseModifier
import com.qualelor.shop.bean.product.ResponseProduct
import com.qualelor.shop.network.AhaAPI
import com.qualelor.shop.network.base.BaseRepository
import com.qualelor.shop.network.base.Status
import javax.inject.Singleton
import okhttp3.MultipartBody

/**
 * Each call maps an HTTP result to Either: only a 2xx with a non-null body goes right, and every
 * other outcome becomes a Status from BaseRepository. Any Exception thrown while building or
 * awaiting the call is turned into getStatusError rather than propagating.
 */
@Singleton
class AppRepository(private val api: AhaAPI) : BaseRepository() {

    /**
     * Modifier API
     * */
    suspend fun getModifierList(productId: Int, query: String, page: Int): Either<Status, ResponseModifier> {
        return try {
            val fields = mutableMapOf<String, String>()
            fields["page"] = page.toString()
            fields["q"] = query
            // A productId of 0 leaves product_id out of the map entirely, so only page and q are
            // sent.
            if (productId != 0) {
                fields["product_id"] = productId.toString()
            }

            val response = api.getModifiers(fields).await()
            when {
                // 200..208 covers the 2xx codes handled here, including 204, where Retrofit gives
                // a null body. The !! cannot throw because this condition already checked body()
                // for null.
                response.code() in 200..208 && response.body() != null -> Either.right(response.body()!!)
                // A 2xx with no body is not an error but has no value to put on the right, so the
                // status code is handed to getStatusSuccess.
                response.code() in 200..208 && response.body() == null -> getStatusSuccess(response.code())
                // 4xx and 5xx codes up to 512 carry the server's error body. Any other code, such
                // as 1xx or 3xx, falls through to the generic error.
                response.code() in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())
                else -> getStatusError()
            }
        } catch (exc: Exception) {
            getStatusError()
        }
    }

    suspend fun deleteModifier(modifierId: Int): Either<Status, Modifier> {
        return try {
            val response = api.deleteModifier(modifierId).await()
            when {
                response.code() in 200..208 && response.body() != null -> Either.right(response.body()!!)
                // A delete that answers 204 with an empty body lands here, not in the right
                // branch.
                response.code() in 200..208 && response.body() == null -> getStatusSuccess(response.code())
                response.code() in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())
                else -> getStatusError()
            }
        } catch (exc: Exception) {
            getStatusError()
        }
    }

    /**
     * Product API
     * */
    suspend fun getCategoryListByMenu(menuId: Int): Either<Status, ResponseCategory> {
        return try {
            val response = api.getCategoryByMenu(menuId).await()
            when {
                response.code() in 200..208 && response.body() != null -> Either.right(response.body()!!)
                response.code() in 200..208 && response.body() == null -> getStatusSuccess(response.code())
                response.code() in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())
                else -> getStatusError()
            }
        } catch (exc: Exception) {
            getStatusError()
        }
    }

    suspend fun getProductByCategory(categoryId: Int, page: Int): Either<Status, ResponseProduct> {
        return try {
            val response = api.getProductByCategory(categoryId, page).await()
            when {
                response.code() in 200..208 && response.body() != null -> Either.right(response.body()!!)
                response.code() in 200..208 && response.body() == null -> getStatusSuccess(response.code())
                response.code() in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())
                else -> getStatusError()
            }
        } catch (exc: Exception) {
            getStatusError()
        }
    }

    suspend fun getProducts(query: String): Either<Status, ResponseProduct> {
        return try {
            val response = api.getProducts(query).await()
            when {
                response.code() in 200..208 && response.body() != null -> Either.right(response.body()!!)
                response.code() in 200..208 && response.body() == null -> getStatusSuccess(response.code())
                response.code() in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())
                else -> getStatusError()
            }
        } catch (exc: Exception) {
            getStatusError()
        }
    }

    suspend fun updateProductStatus(productId: Int, availability: Int):
            Either<Status, Product> {
        return try {
            // FORM makes the body multipart/form-data, and both values are sent as plain text
            // parts.
            val formData = MultipartBody.Builder().setType(MultipartBody.FORM)
            formData.addFormDataPart("product_id", productId.toString())
            formData.addFormDataPart("availability", availability.toString())

            val finalData = formData.build()
            val response = api.updateProductStatus(finalData).await()
            when {
                response.code() in 200..208 && response.body() != null -> Either.right(response.body()!!)
                response.code() in 200..208 && response.body() == null -> getStatusSuccess(response.code())
                response.code() in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())
                else -> getStatusError()
            }
        } catch (exc: Exception) {
            getStatusError()
        }
    }

    suspend fun createGroup(menuId: Int, requestParams: Map<String, String>): Either<Status, Category> {
        return try {
            val response = api.createGroup(menuId, requestParams).await()
            when {
                response.code() in 200..208 && response.body() != null -> Either.right(response.body()!!)
                response.code() in 200..208 && response.body() == null -> getStatusSuccess(response.code())
                response.code() in 400..512 -> getStatusErrorWithErrorBody(response.errorBody())
                else -> getStatusError()
            }
        } catch (exc: Exception) {
            getStatusError()
        }
    }

}
