/*
 * Shows a list of products for one category taken from the launching intent, and lets the user
 * add, edit or delete products. onInitView asks ProductViewModel for page 1 and observes
 * eitherProducts; each success goes to displayProductList, which rebuilds the adapter on page 1 or
 * appends later pages. Creating or editing opens CreateProductActivity with request code 8, and a
 * RESULT_OK return reloads from page 1, as do pull-to-refresh and a successful delete. showMenu
 * slides in a bottom sheet and stores the product id on btnDelete's tag, which the delete
 * confirmation reads.
 */
package com.qualelor.shop.ui.product.activitites

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import arrow.core.Either

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.bean.product.Product
import com.qualelor.shop.databinding.ActivityProblemBinding
import com.qualelor.shop.ui.product.adapters.ProductListAdapter
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.SafeClickListener
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.viewmodel.ProductViewModel

import kotlinx.android.synthetic.main.activity_product_list.*

class ProductListActivity : BaseActivity<ActivityProblemBinding, ViewModel>() {

    // Read from the intent extra keyed by Build.ID, or 0 if absent, and passed on under the same
    // key to CreateProductActivity.
    var categoryId: Int = 0
    private var name = ""
    // Number of the page the next result is treated as; 1 means replace the list, anything higher
    // means append. Every reload path sets it back to 1 first.
    var page = 1
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: ProductListAdapter
    // Created only when a page-1 result arrives and shared with the adapter, so later appends show
    // up after notifyDataSetChanged.
    private lateinit var productList: ArrayList<Product>

    private lateinit var productViewModel: ProductViewModel

    override fun onInitView(savedInstanceState: Bundle?) {
        if (!AppUtil.isTwoPane()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        categoryId = intent.getIntExtra(Build.ID, 0)
        name = intent.getStringExtra("name")

        productViewModel = initInjectViewModel(ProductViewModel::class.java)
        // The request is sent before the observer is attached; a LiveData-style observe still
        // delivers the latest value to a new observer.
        productViewModel.getProductByCategory(categoryId, page)

        productViewModel.eitherProducts.observe(this, Observer { either ->
            refreshLayout.isRefreshing = false
            when (either) {
                is Either.Right -> {
                    infoView.hide()
                    displayProductList(either.b.data!!)
                }
                is Either.Left -> {
                    // On failure the current list is left in place and only the message is shown.
                    infoView.showInfo(getString(R.string.no_result))
                }
            }
        })
        initEvent()
    }

    // Example: page 1 with 3 products builds a new list of 3 and a new adapter, then page becomes
    // 2; a following result of 2 products appends to give 5 and page becomes 3.
    private fun displayProductList(products: List<Product>) {
        if (page == 1) {
            // The observer has just hidden infoView, so an empty first page shows the message
            // again while still installing an empty adapter.
            if (products.isEmpty()) {
                infoView.showInfo(getString(R.string.no_result))
            }
            productList = ArrayList()
            productList.addAll(products)
            linearLayoutManager = LinearLayoutManager(this)
            adapter = ProductListAdapter(this, productList)
            recyclerViewMenu.layoutManager = linearLayoutManager
            recyclerViewMenu.adapter = adapter
        } else {
            productList.addAll(products)
            adapter.notifyDataSetChanged()
        }
        page++
    }

    private fun initEvent() {
        toolbar_title.text = name
        toolbar_btn_problem.visibility = View.VISIBLE
        toolbar_btn_problem.setImageResource(R.drawable.ic_add)
        toolbar_btn_back.visibility = View.VISIBLE
        toolbar_btn_back.setSafeOnClickListener {
            onBackPressed()
        }
        toolbar_btn_problem.setSafeOnClickListener {
            val intent = Intent(this, CreateProductActivity::class.java)
            intent.putExtra(Build.ID, categoryId)
            // Request code 8 is the one onActivityResult checks to trigger a reload.
            startActivityForResult(intent, 8)
            overridePendingTransition(R.anim.enter, R.anim.hold)
        }
        refreshLayout.setOnRefreshListener {
            page = 1
            productViewModel.getProductByCategory(categoryId, page)
        }

        btnDelete.setSafeOnClickListener(onClickListener)
        btnCancel.setSafeOnClickListener(onClickListener)
    }

    // One listener serves both bottom-sheet buttons and tells them apart by view identity.
    private val onClickListener = SafeClickListener {
        if (it == btnDelete) {
            hideAnimation()
            AppUtil.showAlert(this,
                getString(R.string.ensure_to_delete),
                null,
                View.OnClickListener {

                },
                null,
                View.OnClickListener {
                    // The id comes from the tag set in showMenu; the cast needs showMenu to have
                    // run first.
                    productViewModel.deleteProduct(btnDelete.tag as Int)
                    infoView.showLoading()
                    // The hasObservers check attaches the delete observer only once, so repeated
                    // deletes do not stack observers. A failed delete only hides the loading view.
                    if (!productViewModel.eitherDeleteProduct.hasObservers()) productViewModel.eitherDeleteProduct.observe(this, Observer { either ->
                        infoView.hide()
                        when (either) {
                            is Either.Right -> {
                                // Shows the spinner by hand because this reload was not started by
                                // a swipe; the products observer turns it off.
                                refreshLayout.isRefreshing = true
                                page = 1
                                productViewModel.getProductByCategory(categoryId, page)
                            }
                        }
                    })

                })
        }
        if (it == btnCancel) {
            hideAnimation()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from the create or edit screen reloads; a cancel keeps the
        // current list.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            refreshLayout.isRefreshing = true
            page = 1
            productViewModel.getProductByCategory(categoryId, page)
        }
    }

    // Both views animate in together and become VISIBLE only when their own animation ends.
    fun showMenu(product: Product) {
        var animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)
        layoutButton.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                layoutButton.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })

        animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        layoutBottomSheet.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                layoutBottomSheet.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
        btnDelete.tag = product.id
    }

    // Mirror of showMenu; each view is set GONE after its exit animation ends, so it stays visible
    // while sliding out.
    fun hideAnimation() {
        var animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom)
        layoutButton.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                layoutButton.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })

        animation = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        layoutBottomSheet.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                layoutBottomSheet.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
    }

    fun editProduct(product: Product) {
        val intent = Intent(this, CreateProductActivity::class.java)
        // Sends the product under "data" with is_update true, and reuses request code 8 so a saved
        // edit also reloads the list.
        intent.putExtra("data", product)
        intent.putExtra("is_update", true)
        intent.putExtra(Build.ID, categoryId)
        startActivityForResult(intent, 8)
        overridePendingTransition(R.anim.enter, R.anim.hold)
    }

    override fun onBackPressed() {
        // The exit transition is overridden after finish so the closing uses the hold and exit
        // animations.
        finish()
        overridePendingTransition(R.anim.hold, R.anim.exit)
    }

    override fun layoutResId(): Int {
        return R.layout.activity_product_list
    }

    override fun transperent(): Boolean {
        return true
    }
}
