/*
 * Shows a searchable, pull-to-refresh list of modifiers loaded through ProductViewModel, and opens
 * CreateModifierActivity to add or edit one. The first fetch registers one observer on the view
 * model's result stream. That observer handles every later response from searches, refreshes and
 * reloads: a Left shows the no-result message and a Right rebuilds the list adapter. The add
 * button and editModifier both use request code 9, and a RESULT_OK return triggers a reload of the
 * unfiltered first page.
 */
package com.qualelor.shop.ui.product.activitites

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SearchView
import android.view.View

import arrow.core.Either

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.bean.product.Modifier
import com.qualelor.shop.databinding.ActivityProblemBinding
import com.qualelor.shop.ui.product.adapters.ModifierListAdapter
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.viewmodel.ProductViewModel
import kotlinx.android.synthetic.main.activity_modifier_list.*

class ModifierListActivity : BaseActivity<ActivityProblemBinding,ViewModel>() {
    // Set by getModifiers and cleared by the observer; only the search listeners check it, so
    // queries typed while a request is pending are dropped.
    private var isLoading: Boolean = false
    // Reset to 1 before every request and never advanced here, so only the first page is ever
    // requested.
    private var page = 1
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var modifierList: List<Modifier>
    private lateinit var adapter: ModifierListAdapter
    private lateinit var productViewModel: ProductViewModel
    override fun layoutResId(): Int = R.layout.activity_modifier_list

    override fun transperent(): Boolean = true

    override fun onInitView(savedInstanceState: Bundle?) {
        if (!AppUtil.isTwoPane()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        productViewModel = initInjectViewModel(ProductViewModel::class.java)
        // Must run before any refresh or result reload, because those call the view model directly
        // and rely on the observer this call registers.
        getModifiers("")
        initEvent()
    }


    fun getModifiers(key: String) {
        isLoading = true
        productViewModel.getModifiers(0, key, page)
        // The hasObservers check keeps a single observer across repeated searches; without it each
        // query would add another observer and render each response again.
        if (!productViewModel.eitherModifiers.hasObservers()) productViewModel.eitherModifiers.observe(this, Observer {
            refreshLayout.isRefreshing = false
            isLoading = false
            when (it) {
                is Either.Left -> {
                    infoView.showInfo(getString(R.string.no_result))
                }
                is Either.Right -> {
                    infoView.hide()
                    displayModifierList(it.b.data!!)
                }
            }
        })
    }

    private fun displayModifierList(modifierList: List<Modifier>) {
        this.modifierList = modifierList
        // An empty list shows the no-result message; the adapter is still replaced, so earlier rows clear.
        if (modifierList.isEmpty()) {
            infoView.showInfo(getString(R.string.no_result))
        }
        linearLayoutManager = LinearLayoutManager(this)
        adapter = ModifierListAdapter(this, this.modifierList)
        recyclerViewMenu.layoutManager = linearLayoutManager
        recyclerViewMenu.adapter = adapter
    }

    private fun initEvent() {
        toolbar_title.text = getString(R.string.group_modifier)
        toolbar_btn_problem.setImageResource(R.drawable.ic_add)
        toolbar_btn_problem.visibility = View.VISIBLE
        toolbar_btn_back.visibility = View.VISIBLE

        toolbar_btn_back.setSafeOnClickListener {
            onBackPressed()
        }

        toolbar_btn_problem.setSafeOnClickListener {
            startActivityForResult(Intent(this, CreateModifierActivity::class.java), 9)
            overridePendingTransition(R.anim.enter,R.anim.hold)
        }

        // Refresh reloads with an empty key, so the list returns to unfiltered even while the
        // search view still holds text; the observer stops the spinner.
        refreshLayout.setOnRefreshListener {
            page = 1
            productViewModel.getModifiers(0, "", page)
        }

        searchView.setOnClickListener { searchView.isIconified = false }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                if (!isLoading) {
                    page = 1
                    getModifiers(s!!)
                }
                // Returning false leaves the search view's default submit handling in place.
                return false
            }

            override fun onQueryTextChange(s: String?): Boolean {
                if (!isLoading) {
                    page = 1
                    getModifiers(s!!)
                }
                return false
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 9 is shared by the add button and editModifier, so finishing either screen with
        // RESULT_OK reloads the list.
        if (requestCode == 9) {
            if (resultCode == Activity.RESULT_OK) {
                // The spinner is turned on by hand because this reload does not come from a swipe;
                // the observer turns it off.
                refreshLayout.isRefreshing = true
                page = 1
                productViewModel.getModifiers(0, "", page)
            }
        }
    }
    // Opens the creation screen in update mode with the modifier under "data"; its result comes
    // back through onActivityResult.
    fun editModifier(modifier: Modifier) {
        val intent = Intent(this, CreateModifierActivity::class.java)
        intent.putExtra("data", modifier)
        intent.putExtra("is_update",true)
        startActivityForResult(intent,9)
        overridePendingTransition(R.anim.enter,R.anim.hold)
    }

    override fun onBackPressed() {
        finish()
        // Plays the hold/exit pair, the reverse of the enter/hold pair used when opening the
        // creation screen.
        overridePendingTransition(R.anim.hold,R.anim.exit)
    }
}
