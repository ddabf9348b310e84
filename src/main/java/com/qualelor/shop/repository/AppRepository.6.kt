package com.qualelor.shop.repository

import arrow.core.Either
import com.qualelor.shop.bean.product.Menu
import com.qualelor.shop.bean.product.Product
import com.qualelor.shop.network.AhaAPI
import com.qualelor.shop.network.base.BaseRepository
import com.qualelor.shop.network.base.Status
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MultipartBody

// Suspend calls that create, update, delete and list menus and products; each API response
// is turned into an Either, and any exception becomes the generic error status.
@Singleton
class AppRepository @Inject constructor(private val api: AhaAPI) : BaseRepository() {
    suspend fun createMenu(name: String, nameKm: String, nameCn: String, days: List<String>, fromTimes: List<String>, toTimes: List<String>): Either<Status, Menu> = kotlin.runCatching {
        val partBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Schedule i is built from days[i], fromTimes[i] and toTimes[i], so the three lists must
        // be the same length and in the same order. With two days and one fromTime, schedules[1]
        // is sent without a from_time. Empty lists send no schedule parts at all.
        days.forEachIndexed { index, day ->
            partBuilder.addFormDataPart("schedules[$index][day]", day)
        }
        fromTimes.forEachIndexed { index, time ->
            partBuilder.addFormDataPart("schedules[$index][from_time]", time)
        }
        toTimes.forEachIndexed { index, time ->
            partBuilder.addFormDataPart("schedules[$index][to_time]", time)
        }
        // The name fields follow the schedule parts; each is sent as a plain form field.
        partBuilder.addFormDataPart("name", name)
        partBuilder.addFormDataPart("name_km", nameKm)
        partBuilder.addFormDataPart("name_cn", nameCn)
        val requestBody = partBuilder.build()

        val response = api.createMenu(requestBody).await()
        // Codes 200 to 208 with a body become Right. With no body, for example 204, the result is
        // getStatusSuccess(204). Codes 400 to 512 pass the error body to the status. Any other
        // code, such as 302, gets the generic error.
        when (response.code()) {
            in 200..208 -> if (response.body() != null) Either.right(response.body()!!) else {if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusErrorWithErrorBody(response.errorBody()) else getStatusError()}
            else -> if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusErrorWithErrorBody(response.errorBody()) else getStatusError()
        } as Either<Status, Menu>
    }.getOrElse { if (it is Exception) getStatusError() else throw it }

    suspend fun updateMenu(menuId: Int, name: String, nameKm: String, nameCn: String, days: List<String>, fromTimes: List<String>, toTimes: List<String>): Either<Status, Menu> = kotlin.runCatching {
        val partBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Schedule parts are paired by index across the three lists, the same as in createMenu.
        days.forEachIndexed { index, day ->
            partBuilder.addFormDataPart("schedules[$index][day]", day)
        }
        fromTimes.forEachIndexed { index, time ->
            partBuilder.addFormDataPart("schedules[$index][from_time]", time)
        }
        toTimes.forEachIndexed { index, time ->
            partBuilder.addFormDataPart("schedules[$index][to_time]", time)
        }
        partBuilder.addFormDataPart("name", name)
        partBuilder.addFormDataPart("name_km", nameKm)
        partBuilder.addFormDataPart("name_cn", nameCn)
        val requestBody = partBuilder.build()

        val response = api.updateMenu(menuId, requestBody).await()
        when (response.code()) {
            in 200..208 -> if (response.body() != null) Either.right(response.body()) else {if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusErrorWithErrorBody(response.errorBody()) else getStatusError()}
            else -> if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusErrorWithErrorBody(response.errorBody()) else getStatusError()
        } as Either<Status, Menu>
    }.getOrElse { if (it is Exception) getStatusError() else throw it }

    suspend fun deleteProduct(id: Int): Either<Status, Product> = kotlin.runCatching {
        val response = api.deleteProduct(id).await()
        when (response.code()) {
            in 200..208 -> if (response.body() != null) Either.right(response.body()) else {if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusErrorWithErrorBody(response.errorBody()) else getStatusError()}
            else -> if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusErrorWithErrorBody(response.errorBody()) else getStatusError()
        } as Either<Status, Product>
    }.getOrElse { if (it is Exception) getStatusError() else throw it }

    suspend fun deleteMenu(id: Int): Either<Status, Product> = kotlin.runCatching {
        val response = api.deleteMenu(id).await()
        // Unlike the other calls, a code from 400 to 512 here drops the error body and returns the
        // generic error.
        when (response.code()) {
            in 200..208 -> if (response.body() != null) Either.right(response.body()) else {if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusError() else getStatusError()}
            else -> if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusError() else getStatusError()
        } as Either<Status, Product>
    }.getOrElse { if (it is Exception) getStatusError() else throw it }

    suspend fun deleteCategory(menuId: Int, categoryId: Int): Either<Status, Product> = kotlin.runCatching {
        val response = api.deleteCategory(menuId, categoryId).await()
        when (response.code()) {
            in 200..208 -> if (response.body() != null) Either.right(response.body()) else {if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusErrorWithErrorBody(response.errorBody()) else getStatusError()}
            else -> if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusErrorWithErrorBody(response.errorBody()) else getStatusError()
        } as Either<Status, Product>
    }.getOrElse { if (it is Exception) getStatusError() else throw it }

    suspend fun getMenuList(): Either<Status, List<Menu>> = kotlin.runCatching {
        val response = api.getMenus().await()
        when (response.code()) {
            in 200..208 -> if (response.body() != null) Either.right(response.body()) else {if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusErrorWithErrorBody(response.errorBody()) else getStatusError()}
            else -> if (response.code() in 200..208 && response.body() == null) getStatusSuccess(response.code()) else if (response.code() in 400..512) getStatusErrorWithErrorBody(response.errorBody()) else getStatusError()
        } as Either<Status, List<Menu>>
    }.getOrElse { if (it is Exception) getStatusError() else throw it }
}
