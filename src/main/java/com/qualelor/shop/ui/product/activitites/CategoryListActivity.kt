/*
 * Shows the categories of one menu passed in the launching intent, loading them through
 * ProductViewModel's LiveData into a RecyclerView. onInitView reads the menu, requests its
 * categories and observes the result, then initEvent wires the toolbar, pull-to-refresh and
 * bottom-sheet buttons. showMenu stores the chosen category in the edit and delete buttons' tags,
 * which the shared click listener reads back. Create and edit both open CreateCategoryActivity
 * with request code 8; a RESULT_OK reply, like a successful delete, reloads the list.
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
import com.qualelor.shop.bean.Category
import com.qualelor.shop.bean.product.Menu
import com.qualelor.shop.databinding.ActivityProblemBinding
import com.qualelor.shop.ui.product.adapters.CategoryListAdapter
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.SafeClickListener
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.viewmodel.ProductViewModel

import kotlinx.android.synthetic.main.activity_menu_list.*

class CategoryListActivity : BaseActivity<ActivityProblemBinding, ViewModel>() {

    private lateinit var adapter: CategoryListAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    // Assigned only in displayCategoryList, so it is unset until the first successful load.
    private lateinit var categoryList: List<Category>
    private lateinit var productViewModel: ProductViewModel
    // Set first in onInitView; initEvent, the listeners and every reload read menu.id or
    // menu.name, so they depend on this assignment.
    private lateinit var menu : Menu

    override fun layoutResId(): Int = R.layout.activity_menu_list

    override fun transperent(): Boolean {
        return true
    }


    override fun onInitView(savedInstanceState: Bundle?) {

        if (!AppUtil.isTwoPane())
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // The launching intent must carry this extra; casting a missing value to the non-null Menu
        // throws, and the activity cannot start.
        menu = intent.getSerializableExtra("intent_extra_menu") as Menu
        productViewModel = initInjectViewModel(ProductViewModel::class.java)

        // The request goes out before the observer is attached; the LiveData holds the result, and
        // the observer receives it once the activity is active.
        productViewModel.getCategoryByMenu(menu.id)
        // Every result stops the refresh spinner first, whether the load succeeded or not.
        productViewModel.eitherCategoryByMenu.observe(this, Observer { either ->
            refreshLayout.isRefreshing = false
            when (either) {
                is Either.Right -> {
                    infoView.hide()
                    // The !! throws if a Right result carries null data.
                    displayCategoryList(either.b.data!!)
                }
                is Either.Left -> {
                    // A Left result only shows the message and leaves the current rows in place.
                    infoView.showInfo(getString(R.string.no_result))
                }
            }
        })

        initEvent()
    }

    private fun displayCategoryList(categoryList: List<Category>) {
        // An empty list still installs an empty adapter below, which clears any earlier rows.
        if (categoryList.isEmpty())
            infoView.showInfo(getString(R.string.no_result))
        this.categoryList = categoryList
        // Each load builds a new layout manager and adapter instead of updating the existing ones.
        linearLayoutManager = LinearLayoutManager(this)
        adapter = CategoryListAdapter(this, menu.id, this.categoryList)
        recyclerViewMenu.layoutManager = linearLayoutManager
        recyclerViewMenu.adapter = adapter
    }

    private fun initEvent() {

        toolbar_title.text = menu.name

        with(toolbar_btn_problem) {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_add)
        }
        toolbar_btn_problem.setSafeOnClickListener {
            val intent = Intent(this,CreateCategoryActivity::class.java)
            // The menu id travels under the key Build.ID, and the edit path uses the same key, so
            // the receiving activity must read that key.
            intent.putExtra(Build.ID,menu.id)
            intent.putExtra("is_update",false)
            // Request code 8 is shared with the edit path; onActivityResult handles both the same
            // way.
            startActivityForResult(intent, 8)
            overridePendingTransition(R.anim.enter, R.anim.hold)
        }

        with(toolbar_btn_back) {
            visibility = View.VISIBLE
        }
        toolbar_btn_back.setSafeOnClickListener {
            onBackPressed()
        }

        // A swipe reuses the observer registered in onInitView, which clears the spinner when the
        // result arrives.
        refreshLayout.setOnRefreshListener {
            productViewModel.getCategoryByMenu(menu.id)
        }

        // One listener serves all three buttons and tells them apart by comparing the clicked
        // view.
        btnDelete.setSafeOnClickListener(onClickListener)
        btnEdit.setSafeOnClickListener(onClickListener)
        btnCancel.setSafeOnClickListener(onClickListener)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Other request codes and any non-OK result are ignored.
            8 ->
                if (resultCode == Activity.RESULT_OK) {
                    // A programmatic reload does not start the spinner on its own, so it is set
                    // here; the load observer clears it.
                    refreshLayout.isRefreshing = true
                    productViewModel.getCategoryByMenu(menu.id)
                }
        }
    }

    private val onClickListener = SafeClickListener {
        if (it == btnEdit) {
            hide()
            val intent = Intent(this, CreateCategoryActivity::class.java)
            intent.putExtra(Build.ID, menu.id)
            // The tag comes from showMenu; if edit is clicked before any category was chosen, this
            // cast fails.
            intent.putExtra("data",it.tag as Category)
            intent.putExtra("is_update", true)
            startActivityForResult(intent, 8)
            overridePendingTransition(R.anim.enter, R.anim.hold)
        }
        if (it == btnDelete) {
            hide()
            // The first handler is empty, so that button only closes the dialog.
            AppUtil.showAlert(this, getString(R.string.ensure_to_delete), null, View.OnClickListener {
            }, null, View.OnClickListener {
                // The tag is read when the user confirms, so it is the category from the latest
                // showMenu call.
                productViewModel.deleteCategory(menu.id, (btnDelete.tag as Category).id)
                infoView.showLoading()
                // The observer is attached on the first confirmed delete only; later deletes reuse
                // it, so each success triggers one reload. A failed delete just hides the loading
                // view.
                if (!productViewModel.eitherDeleteProduct.hasObservers()) productViewModel.eitherDeleteProduct.observe(this, Observer { either ->
                    infoView.hide()
                    when (either) {
                        is Either.Right -> {
                            refreshLayout.isRefreshing = true
                            productViewModel.getCategoryByMenu(menu.id)
                        }
                    }
                })
            })
        }
        if (it == btnCancel) {
            hide()
        }
    }


    // Each view becomes VISIBLE only when its animation ends; the tags are set at once, so the
    // buttons act on this category immediately.
    fun showMenu(category: Category) {
        val slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)
        layoutButton.startAnimation(slideUp)
        slideUp.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                layoutButton.visibility = View.VISIBLE
            }

            override fun onAnimationStart(animation: Animation?) {}

        })

        val fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        layoutBottomSheet.startAnimation(fadeIn)
        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                layoutBottomSheet.visibility = View.VISIBLE
            }

            override fun onAnimationStart(animation: Animation?) {}

        })

        btnEdit.tag = category
        btnDelete.tag = category
    }

    // Reverses showMenu: the views go GONE when their animations end, and the button tags keep the
    // last category.
    fun hide() {

        val slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom)
        layoutButton.startAnimation(slideDown)
        slideDown.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                layoutButton.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {}

        })

        val fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        layoutBottomSheet.startAnimation(fadeOut)
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                layoutBottomSheet.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {}

        })

    }

    // The activity finishes first, then the exit transition is applied.
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.hold, R.anim.exit)
    }
}
