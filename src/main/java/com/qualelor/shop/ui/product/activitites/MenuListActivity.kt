/*
 * Shows a scrollable list of menus loaded through ProductViewModel and lets the user add, edit or
 * delete one. onInitView requests the menus and observes eitherMenus, so later getMenu calls
 * re-render the list through displayMenuList. Those calls come from pull-to-refresh, from a return
 * from CreateMenuActivity with RESULT_OK, and from a finished delete. The public showMenu stores a
 * menu in the tags of the edit and delete buttons and animates the action panel in; the shared
 * SafeClickListener reads those tags and calls hide before acting. Request code 16 ties both
 * launches of CreateMenuActivity to the refresh in onActivityResult.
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
import com.qualelor.shop.bean.product.Menu
import com.qualelor.shop.databinding.ActivityProblemBinding
import com.qualelor.shop.ui.product.adapters.MenuListAdapter
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.SafeClickListener
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.viewmodel.ProductViewModel

import kotlinx.android.synthetic.main.activity_menu_list.*

class MenuListActivity : BaseActivity<ActivityProblemBinding, ViewModel>() {
    lateinit var productViewModel: ProductViewModel
    private lateinit var menuList: List<Menu>
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: MenuListAdapter

    override fun layoutResId(): Int = R.layout.activity_menu_list

    override fun transperent(): Boolean = true

    override fun onInitView(savedInstanceState: Bundle?) {

        // Portrait is forced only when AppUtil does not report a two-pane layout.
        if (!AppUtil.isTwoPane()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }

        productViewModel = initInjectViewModel(ProductViewModel::class.java)
        productViewModel.getMenu()

        // The refresh spinner is cleared before branching, so it stops on both success and
        // failure, including after the refreshes started from the delete handler and
        // onActivityResult.
        productViewModel.eitherMenus.observe(this, Observer { either ->
            refreshLayout.isRefreshing = false
            when (either) {
                is Either.Right -> {
                    infoView.hide()
                    displayMenuList(either.b)
                }
                is Either.Left -> {
                    infoView.showInfo(getString(R.string.no_result))

                }
            }
        })

        initEvent()
    }

    private fun initEvent() {

        toolbar_title.text = resources.getString(R.string.menu)
        toolbar_btn_problem.setImageResource(R.drawable.ic_add)
        toolbar_btn_problem.visibility = View.VISIBLE
        toolbar_btn_back.visibility = View.VISIBLE

        toolbar_btn_back.setSafeOnClickListener { onBackPressed() }

        toolbar_btn_problem.setSafeOnClickListener {
            // Request code 16 is the one onActivityResult checks; this launch carries no extras,
            // so CreateMenuActivity opens for a new menu.
            startActivityForResult(Intent(this, CreateMenuActivity::class.java), 16)
            overridePendingTransition(R.anim.enter, R.anim.hold)
        }
        refreshLayout.setOnRefreshListener { productViewModel.getMenu() }

        // All three buttons share one listener, which tells them apart by comparing the clicked
        // view.
        btnDelete.setSafeOnClickListener(onClickListener)
        btnEdit.setSafeOnClickListener(onClickListener)
        btnCancel.setSafeOnClickListener(onClickListener)

    }


    private fun displayMenuList(menuList: List<Menu>) {
        this.menuList = menuList

        // An empty Right shows the same message as a Left; the adapter is still replaced, so earlier rows clear.
        if (this.menuList.isEmpty()) {
            infoView.showInfo(getString(R.string.no_result))
        }
        // Each result builds a fresh layout manager and adapter instead of updating the existing
        // adapter.
        linearLayoutManager = LinearLayoutManager(this)
        adapter = MenuListAdapter(this, this.menuList)
        recyclerViewMenu.layoutManager = linearLayoutManager
        recyclerViewMenu.adapter = adapter
    }


    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.hold, R.anim.exit)
    }

    // Both animations start at once; each view is made VISIBLE only when its own animation ends.
    fun showMenu(menu: Menu) {

        var animation: Animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)
        layoutButton.startAnimation(animation)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                layoutButton.visibility = View.VISIBLE
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })


        animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        layoutBottomSheet.startAnimation(animation)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                layoutBottomSheet.visibility = View.VISIBLE
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })

        // These tags are the only link between the chosen menu and the click handler. Edit and
        // delete cast them to Menu, so showMenu must run before either button is pressed, or the
        // cast fails on a null tag.
        btnEdit.tag = menu;
        btnDelete.tag = menu;

    }

    // Mirrors showMenu: each view is set GONE only when its exit animation ends.
    fun hide() {

        var animation: Animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom)
        layoutButton.startAnimation(animation)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                layoutButton.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })


        animation = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        layoutBottomSheet.startAnimation(animation)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                layoutBottomSheet.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })


    }

    private val onClickListener = SafeClickListener { view ->
        if (view == btnEdit) {
            hide()
            val menu = view.tag as Menu
            // The selected menu travels as an extra keyed by the Build.ID string, with is_update
            // set to true. Reusing request code 16 means a successful edit also reloads the list.
            Intent(this@MenuListActivity, CreateMenuActivity::class.java).putExtra(Build.ID, menu).putExtra("is_update", true).run {
                startActivityForResult(this, 16)
                overridePendingTransition(R.anim.enter, R.anim.hold)
            }
        }
        if (view == btnDelete) {
            hide()
            // The first listener passed is empty, so only the second one starts a delete.
            AppUtil.showAlert(this, getString(R.string.ensure_to_delete), null, View.OnClickListener {
            }, null, View.OnClickListener {

                infoView.showLoading()
                // The tag is read when the user confirms, so it is the menu stored by the most
                // recent showMenu call.
                productViewModel.deleteMenu((btnDelete.tag as Menu).id)
                // The hasObservers check stops repeated deletes from stacking observers. The one
                // registered observer then handles every later delete result, success or not, by
                // reloading the list and showing the spinner.
                if (!productViewModel.eitherDeleteProduct.hasObservers()) productViewModel.eitherDeleteProduct.observe(this@MenuListActivity, Observer { either ->
                    infoView.hide()
                    productViewModel.getMenu()
                    refreshLayout.isRefreshing = true

                })

            })
        }
        if (view == btnCancel) {
            hide()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for code 16 reloads; a cancelled create or edit leaves the list
        // unchanged.
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            productViewModel.getMenu()
            refreshLayout.isRefreshing = true
        }
    }
}
