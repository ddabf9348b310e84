/*
 * Runs the shop's catalogue requests for categories, menus, products, product groups and modifiers
 * through the injected AppRepository, and publishes each result to a LiveData field that screens
 * observe. Every public method launches a coroutine in GlobalScope, waits for one repository call
 * that returns an Either, and posts that Either unchanged: a Status on the Left or the data on the
 * Right. Several methods write to the same field, so an observer of that field sees whichever
 * request finished last. A caller starts a request by calling a method and reads the outcome only
 * from the matching field.
 */
package com.qualelor.shop.viewmodel

import android.arch.lifecycle.MutableLiveData
import arrow.core.Either
import com.qualelor.shop.base.BaseViewModel
import com.qualelor.shop.bean.Category
import com.qualelor.shop.bean.product.Menu
import com.qualelor.shop.bean.product.Modifier
import com.qualelor.shop.bean.product.Product
import com.qualelor.shop.bean.product.ResponseCategory
import com.qualelor.shop.bean.product.ResponseModifier
import com.qualelor.shop.bean.product.ResponseProduct
import com.qualelor.shop.network.base.Status
import com.qualelor.shop.repository.AppRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The repository comes in through constructor injection and is the only source of data; apart from
 * the LiveData fields below, the view model keeps no state.
 */
class ProductViewModel @Inject constructor(private val repository: AppRepository) : BaseViewModel() {

    /**
     * Each field holds the latest Either from its request and stays null until the first response
     * arrives.
     */
    val eitherCategory: MutableLiveData<Either<Status, List<Category>>> = MutableLiveData()
    val eitherMenus: MutableLiveData<Either<Status, List<Menu>>> = MutableLiveData()
    val eitherMenu: MutableLiveData<Either<Status, Menu>> = MutableLiveData()
    val eitherCategoryByMenu: MutableLiveData<Either<Status, ResponseCategory>> = MutableLiveData()
    /**
     * Both getProductByCategory and getProducts post here, so a category page and a search result
     * replace each other.
     */
    val eitherProducts: MutableLiveData<Either<Status, ResponseProduct>> = MutableLiveData()
    /**
     * Both createGroup and updateGroup post here.
     */
    val eitherGroup: MutableLiveData<Either<Status, Category>> = MutableLiveData()
    /**
     * Both createModifier and updateModifier post here.
     */
    val eitherModifier: MutableLiveData<Either<Status, Modifier>> = MutableLiveData()
    val eitherDeleteModifier: MutableLiveData<Either<Status, Modifier>> = MutableLiveData()
    /**
     * updateProductStatus, createProduct and updateProduct all post here, so the value alone does
     * not show which call produced it.
     */
    val eitherProduct: MutableLiveData<Either<Status, Product>> = MutableLiveData()
    /**
     * Besides deleteProduct, deleteMenu and deleteCategory also post here, so the repository must
     * return their results as Either<Status, Product>.
     */
    val eitherDeleteProduct: MutableLiveData<Either<Status, Product>> = MutableLiveData()
    val eitherModifiers: MutableLiveData<Either<Status, ResponseModifier>> = MutableLiveData()

    fun getCategoryList() {
        // GlobalScope ties the coroutine to the application rather than to this view model, so the
        // request keeps running, and still posts its result, after the screen is gone.
        GlobalScope.launch {
            // Both branches post the same value unchanged, with a Status on the Left and a list on
            // the Right, so the observer must check which side it got. postValue hands the value
            // to the main thread; if two results arrive before that happens, only the later one is
            // delivered.
            when (val response = repository.getCategoriesList()) {
                is Either.Left -> eitherCategory.postValue(response)
                is Either.Right -> eitherCategory.postValue(response)
            }
        }
    }

    fun getMenu() {
        GlobalScope.launch {
            when (val response = repository.getMenuList()) {
                is Either.Left -> eitherMenus.postValue(response)
                is Either.Right -> eitherMenus.postValue(response)
            }
        }
    }

    /**
     * The id picks the menu whose categories are fetched; the result goes to eitherCategoryByMenu
     * and not to eitherCategory.
     */
    fun getCategoryByMenu(id: Int) {
        GlobalScope.launch {
            when (val response = repository.getCategoryListByMenu(id)) {
                is Either.Left -> eitherCategoryByMenu.postValue(response)
                is Either.Right -> eitherCategoryByMenu.postValue(response)
            }
        }
    }

    /**
     * The page number is passed through as given, and each call replaces the previous page in
     * eitherProducts instead of appending to it, so any merging of pages has to happen in the
     * observer.
     */
    fun getProductByCategory(id: Int, page: Int) {
        GlobalScope.launch {
            when (val response = repository.getProductByCategory(id, page)) {
                is Either.Left -> eitherProducts.postValue(response)
                is Either.Right -> eitherProducts.postValue(response)
            }
        }
    }

    /**
     * The search text q goes to the repository unchanged, even when it is empty.
     */
    fun getProducts(q: String) {
        GlobalScope.launch {
            when (val response = repository.getProducts(q)) {
                is Either.Left -> eitherProducts.postValue(response)
                is Either.Right -> eitherProducts.postValue(response)
            }
        }
    }

    /**
     * visibility is forwarded as a plain Int; this method does not decide what each value means.
     */
    fun updateProductStatus(id: Int, visibility: Int) {
        GlobalScope.launch {
            when (val response = repository.updateProductStatus(id, visibility)) {
                is Either.Left -> eitherProduct.postValue(response)
                is Either.Right -> eitherProduct.postValue(response)
            }
        }
    }

    fun createGroup(id: Int, map: Map<String, String>) {
        GlobalScope.launch {
            when (val response = repository.createGroup(id, map)) {
                is Either.Left -> eitherGroup.postValue(response)
                is Either.Right -> eitherGroup.postValue(response)
            }
        }
    }

    /**
     * The id and the group id are forwarded in that order, and map carries the group's string
     * fields.
     */
    fun updateGroup(id: Int, group: Int, map: Map<String, String>) {
        GlobalScope.launch {
            when (val response = repository.updateGroup(id, group, map)) {
                is Either.Left -> eitherGroup.postValue(response)
                is Either.Right -> eitherGroup.postValue(response)
            }
        }
    }

    /**
     * The main image is a File to upload and subImages are extra Files; category and modifiers are
     * lists of ids.
     */
    fun createProduct(name: String, name_kh: String, name_ch: String, sku: String, price: String, id: Int,
                      category: List<Int>, modifiers: List<Int>, image: File, subImages: List<File>) {
        GlobalScope.launch {
            when (val response = repository.createProduct(name, name_kh, name_ch, sku, price, id, category, modifiers, image, subImages)) {
                is Either.Left -> eitherProduct.postValue(response)
                is Either.Right -> eitherProduct.postValue(response)
            }
        }
    }

    /**
     * Unlike createProduct, the main image here is a String rather than a File, and deletedImage
     * lists the ids of sub-images to remove alongside the new subImages.
     */
    fun updateProduct(pro_id: Int, name: String, name_kh: String, name_ch: String, sku: String, price: String, id: Int,
                      category: List<Int>, modifiers: List<Int>, image: String, subImages: List<File>, deletedImage: List<Int>) {
        GlobalScope.launch {
            when (val response = repository.updateProduct(pro_id, name, name_kh, name_ch, sku, price, id, category, modifiers, image, subImages, deletedImage)) {
                is Either.Left -> eitherProduct.postValue(response)
                is Either.Right -> eitherProduct.postValue(response)
            }
        }
    }

    /**
     * The result goes to eitherMenu, which updateMenu shares, and not to eitherMenus, which holds
     * the list from getMenu.
     */
    fun createMenu(name: String, name_kh: String, name_ch: String,
                   days: List<String>, froms: List<String>, tos: List<String>) {
        GlobalScope.launch {
            when (val response = repository.createMenu(name, name_kh, name_ch, days, froms, tos)) {
                is Either.Left -> eitherMenu.postValue(response)
                is Either.Right -> eitherMenu.postValue(response)
            }
        }
    }

    fun updateMenu(id: Int, name: String, name_kh: String, name_ch: String,
                   days: List<String>, froms: List<String>, tos: List<String>) {
        GlobalScope.launch {
            when (val response = repository.updateMenu(id, name, name_kh, name_ch, days, froms, tos)) {
                is Either.Left -> eitherMenu.postValue(response)
                is Either.Right -> eitherMenu.postValue(response)
            }
        }
    }

    fun deleteProduct(id: Int) {
        GlobalScope.launch {
            when (val response = repository.deleteProduct(id)) {
                is Either.Left -> eitherDeleteProduct.postValue(response)
                is Either.Right -> eitherDeleteProduct.postValue(response)
            }
        }
    }

    /**
     * Posts to eitherDeleteProduct, so any observer of that field also receives menu deletions.
     */
    fun deleteMenu(id: Int) {
        GlobalScope.launch {
            when (val response = repository.deleteMenu(id)) {
                is Either.Left -> eitherDeleteProduct.postValue(response)
                is Either.Right -> eitherDeleteProduct.postValue(response)
            }
        }
    }

    /**
     * Both ids are forwarded to the repository in the given order, and the result also lands in
     * eitherDeleteProduct.
     */
    fun deleteCategory(id: Int, category_id: Int) {
        GlobalScope.launch {
            when (val response = repository.deleteCategory(id, category_id)) {
                is Either.Left -> eitherDeleteProduct.postValue(response)
                is Either.Right -> eitherDeleteProduct.postValue(response)
            }
        }
    }

    /**
     * get modifier list
     */
    fun getModifiers(id: Int, q: String, page: Int) {
        // id, q and page are forwarded unchanged, and each result replaces the previous one in
        // eitherModifiers.
        GlobalScope.launch {
            when (val response = repository.getModifierList(id, q, page)) {
                is Either.Left -> eitherModifiers.postValue(response)
                is Either.Right -> eitherModifiers.postValue(response)
            }
        }
    }

    /**
     * delete modifier
     */
    fun deleteModifier(id: Int) {
        // The result goes to eitherDeleteModifier, kept apart from eitherModifier, so a deletion
        // does not overwrite a created or updated modifier.
        GlobalScope.launch {
            when (val response = repository.deleteModifier(id)) {
                is Either.Left -> eitherDeleteModifier.postValue(response)
                is Either.Right -> eitherDeleteModifier.postValue(response)
            }
        }
    }

    /**
     * create modifier
     */
    fun createModifier(name: String, name_kh: String, name_ch: String, required_min: String, required_max: String, is_required: Int,
                       item_selected_type: Int, names: List<String>, fees: List<String>) {
        // required_min and required_max are passed as strings and is_required and
        // item_selected_type as ints, all unchanged; names and fees are separate lists for the
        // modifier's options.
        GlobalScope.launch {
            when (val response = repository.createModifier(name, name_kh, name_ch, required_min, required_max, is_required,
                    item_selected_type, names, fees)) {
                is Either.Left -> eitherModifier.postValue(response)
                is Either.Right -> eitherModifier.postValue(response)
            }
        }
    }

    /**
     * update modifier
     */
    fun updateModifier(id: Int, name: String, name_kh: String, name_ch: String, required_min: String, required_max: String, is_required: Int,
                       item_selected_type: Int, ids: List<String>, names: List<String>, fees: List<String>) {
        // ids, names and fees are forwarded in that order, alongside the same fields that
        // createModifier takes.
        GlobalScope.launch {
            when (val response = repository.updateModifier(id, name, name_kh, name_ch, required_min, required_max, is_required,
                    item_selected_type, ids, names, fees)) {
                is Either.Left -> eitherModifier.postValue(response)
                is Either.Right -> eitherModifier.postValue(response)
            }
        }
    }
}
