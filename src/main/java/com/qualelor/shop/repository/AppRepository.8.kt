package com.qualelor.shop.repository

import arrow.core.Either
import com.google.gson.Gson
import com.qualelor.shop.bean.Category
import com.qualelor.shop.bean.listing.ListingInfo
import com.qualelor.shop.bean.product.Modifier
import com.qualelor.shop.network.AhaAPI
import com.qualelor.shop.network.base.BaseRepository
import com.qualelor.shop.network.base.Status
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MultipartBody

@Singleton
class AppRepository @Inject constructor(private val api: AhaAPI) : BaseRepository() {

    suspend fun updateGroup(
        id: Int, level: Int, fields: Map<String, String>
    ): Either<Status, Category> {
        // Failures while building, sending or awaiting the call, such as no connection, return a
        // generic error here, before any status code exists.
        val response = try {
            api.updateGroup(id, level, fields).await()
        } catch (e: Exception) {
            return getStatusError()
        }
        // This second guard covers failures while reading or converting the response, so every
        // path ends in an Either instead of an exception.
        return try {
            when {
                // Only codes 200 to 208 count as success. Codes 209 to 399 and anything above 512
                // fall through to the generic error.
                response.code() in 200..208 && response.body() != null -> {
                    // The elvis throw cannot fire after the null check above. If it did, the outer
                    // catch would still turn it into a generic error.
                    Either.right(response.body() ?: throw NullPointerException())
                }
                response.code() in 200..208 && response.body() == null -> {
                    // A success code without a body still succeeds, reported as a Status carrying
                    // that code instead of a value.
                    getStatusSuccess(response.code())
                }
                response.code() in 400..512 -> {
                    getStatusErrorWithErrorBody(response.errorBody())
                }
                else -> {
                    getStatusError()
                }
            }
        } catch (e: Exception) {
            getStatusError()
        }
    }

    suspend fun createModifier(
        name: String,
        nameKm: String,
        nameCn: String,
        requiredMin: String,
        requiredMax: String,
        isRequired: Int,
        itemSelectedType: Int,
        itemNames: List<String>,
        itemFees: List<String>
    ): Either<Status, Modifier> {
        val response = try {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            for (i in itemNames.indices)
                // Names and fees are numbered independently. With two names and one fee the form
                // holds items[0][name], items[1][name] and items[0][fee], so both lists should
                // match in length.
                builder.addFormDataPart("items[$i][name]", itemNames[i])
            for (i in itemFees.indices)
                builder.addFormDataPart("items[$i][fee]", itemFees[i])
            builder.addFormDataPart("name", name)
            builder.addFormDataPart("name_km", nameKm)
            builder.addFormDataPart("name_cn", nameCn)
            builder.addFormDataPart("required_min", requiredMin)
            builder.addFormDataPart("required_max", requiredMax)
            builder.addFormDataPart("is_required", isRequired.toString())
            builder.addFormDataPart("item_selected_type", itemSelectedType.toString())
            api.createModifier(builder.build()).await()
        } catch (e: Exception) {
            return getStatusError()
        }
        return try {
            when {
                response.code() in 200..208 && response.body() != null -> {
                    Either.right(response.body() ?: throw NullPointerException())
                }
                response.code() in 200..208 && response.body() == null -> {
                    getStatusSuccess(response.code())
                }
                response.code() in 400..512 -> {
                    getStatusErrorWithErrorBody(response.errorBody())
                }
                else -> {
                    getStatusError()
                }
            }
        } catch (e: Exception) {
            getStatusError()
        }
    }

    suspend fun updateModifier(
        id: Int,
        name: String,
        nameKm: String,
        nameCn: String,
        requiredMin: String,
        requiredMax: String,
        isRequired: Int,
        itemSelectedType: Int,
        itemIds: List<String>,
        itemNames: List<String>,
        itemFees: List<String>
    ): Either<Status, Modifier> {
        val response = try {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            for (i in itemNames.indices)
                // Ids are indexed by the name list, so itemIds must hold at least as many entries
                // as itemNames. A shorter list throws here, the catch returns a generic error, and
                // the request is never sent.
                builder.addFormDataPart("items[$i][id]", itemIds[i])
            for (i in itemNames.indices)
                builder.addFormDataPart("items[$i][name]", itemNames[i])
            for (i in itemFees.indices)
                builder.addFormDataPart("items[$i][fee]", itemFees[i])
            builder.addFormDataPart("name", name)
            builder.addFormDataPart("name_km", nameKm)
            builder.addFormDataPart("name_cn", nameCn)
            builder.addFormDataPart("required_min", requiredMin)
            builder.addFormDataPart("required_max", requiredMax)
            builder.addFormDataPart("is_required", isRequired.toString())
            builder.addFormDataPart("item_selected_type", itemSelectedType.toString())
            api.updateModifier(id, builder.build()).await()
        } catch (e: Exception) {
            return getStatusError()
        }
        return try {
            when {
                response.code() in 200..208 && response.body() != null -> {
                    Either.right(response.body() ?: throw NullPointerException())
                }
                response.code() in 200..208 && response.body() == null -> {
                    getStatusSuccess(response.code())
                }
                response.code() in 400..512 -> {
                    getStatusErrorWithErrorBody(response.errorBody())
                }
                else -> {
                    getStatusError()
                }
            }
        } catch (e: Exception) {
            getStatusError()
        }
    }

    suspend fun listingInfo(): Either<Status, ListingInfo> {
        val response = try {
            api.listingInfo().await()
        } catch (e: Exception) {
            return getStatusError()
        }

        return try {
            when {
                response.code() in 200..208 && response.body() != null -> {
                    // string() consumes the body, so it can be read only once. If Gson rejects the
                    // JSON, it throws and the catch below turns that into the generic error.
                    val json = response.body()?.string() ?: throw NullPointerException()
                    val bean: ListingInfo = Gson().fromJson(json, ListingInfo::class.java)
                    Either.right(bean)
                }
                response.code() in 200..208 && response.body() == null -> {
                    getStatusSuccess(response.code())
                }
                response.code() in 400..512 -> {
                    getStatusErrorWithErrorBody(response.errorBody())
                }
                else -> {
                    getStatusError()
                }
            }
        } catch (e: Exception) {
            getStatusError()
        }
    }

    suspend fun listingApprovedRequest(): Either<Status, String> {
        val response = try {
            api.listingApprovedRequest().await()
        } catch (e: Exception) {
            return getStatusError()
        }

        return try {
            when {
                response.code() in 200..208 && response.body() != null -> {
                    // The raw body text is returned unparsed, so callers must interpret it
                    // themselves.
                    Either.right(response.body()?.string() ?: throw NullPointerException())
                }
                response.code() in 200..208 && response.body() == null -> {
                    getStatusSuccess(response.code())
                }
                response.code() in 400..512 -> {
                    getStatusErrorWithErrorBody(response.errorBody())
                }
                else -> {
                    getStatusError()
                }
            }
        } catch (e: Exception) {
            getStatusError()
        }
    }

    suspend fun updateStoreLocation(
        lat: Double,
        lng: Double
    ): Either<Status, String> {
        val response = try {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            // Double.toString gives plain digits such as "11.5564" for ordinary coordinates but
            // switches to exponent form below 0.001, such as "1.0E-4".
            builder.addFormDataPart("lat", lat.toString())
            // The longitude field is sent under the name "long", not "lng".
            builder.addFormDataPart("long", lng.toString())
            api.updateStoreLocation(builder.build()).await()
        } catch (e: Exception) {
            return getStatusError()
        }

        return try {
            when {
                response.code() in 200..208 && response.body() != null -> {
                    Either.right(response.body()?.string() ?: throw NullPointerException())
                }
                response.code() in 200..208 && response.body() == null -> {
                    getStatusSuccess(response.code())
                }
                response.code() in 400..512 -> {
                    getStatusErrorWithErrorBody(response.errorBody())
                }
                else -> {
                    getStatusError()
                }
            }
        } catch (e: Exception) {
            getStatusError()
        }
    }
}
