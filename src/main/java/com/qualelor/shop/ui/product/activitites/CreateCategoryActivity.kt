/*
 * Lets the user create a product category, or edit one when the launching intent sets "is_update".
 * onInitView reads the intent extras, builds the ProductViewModel and wires the buttons, and in
 * edit mode fills the three name fields from the passed Category. Saving checks the main name,
 * sends a map of the three names through the view model, and waits on its eitherGroup for the
 * outcome. A Right result returns RESULT_OK and closes the screen, while a Left result shows an
 * error alert and keeps the form open.
 */
package com.qualelor.shop.ui.product.activitites

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View

import arrow.core.Either

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.bean.Category
import com.qualelor.shop.databinding.ActivityProblemBinding
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.viewmodel.ProductViewModel
import kotlinx.android.synthetic.main.activity_create_category.*

class CreateCategoryActivity : BaseActivity<ActivityProblemBinding, ViewModel>() {
    // Readable from outside but written only here, once, from the intent in onInitView.
    var isUpdate: Boolean = false
        private set
    // Parent id passed to both the create and the update call; it is 0 when the extra is absent.
    private var parentId = 0
    private lateinit var productViewModel: ProductViewModel
    // Set only in edit mode, and updateGroup reads its id, so updateGroup must run only when
    // isUpdate is true.
    private lateinit var category: Category
    override fun layoutResId(): Int {
        return R.layout.activity_create_category
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Only single-pane layouts are locked to portrait; two-pane layouts keep rotating.
        if (!AppUtil.isTwoPane()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        isUpdate = intent.getBooleanExtra("is_update", false)
        parentId = intent.getIntExtra(Build.ID, 0)
        productViewModel = initInjectViewModel(ProductViewModel::class.java)
        initEvent()
        if (isUpdate) {
            btn_save.setText(resources.getText(R.string.save))
            // The cast throws if an edit-mode intent has no Category under "data".
            category = intent.getSerializableExtra("data") as Category
            txt_name.setText(category.name)
            txt_name_kh.setText(category.nameKm)
            txt_name_ch.setText(category.nameCn)


        }
    }

    private fun initEvent() {
        toolbar_title.text = resources.getText(R.string.add_group)
        toolbar_btn_back.visibility = View.VISIBLE
        toolbar_btn_back.setSafeOnClickListener {
            onBackPressed()
        }
        // The isUpdate value read at launch decides which request every tap sends.
        btn_save.setSafeOnClickListener {
            if (isUpdate) {
                updateGroup()
            } else {
                createGroup()
            }

        }

    }

    private fun updateGroup() {
        val name = txt_name.text.toString().trim()
        // Trimming turns whitespace-only input into an empty string, so "  " is rejected like a
        // blank field, while the other two names may stay empty.
        if (name == "") {
            AppUtil.showAlert(this, getString(R.string.please_input_group_name))
            return
        }
        val name_kh = txt_name_kh.text.toString().trim()
        val name_cn = txt_name_ch.text.toString().trim()

        val map = mapOf("name" to name, "name_km" to name_kh, "name_cn" to name_cn)
        infoView.showLoading()
        AppUtil.hideSoftKeyboard(this)
        productViewModel.updateGroup(category.id, parentId,map)
        // The guard adds the observer on the first save only, so a retry after a failed request
        // reuses it and one result gives one alert or one close rather than several.
        if (!productViewModel.eitherGroup.hasObservers()) productViewModel.eitherGroup.observe(this, Observer {
            infoView.hide()
            when (it) {
                is Either.Right -> {
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                }
                is Either.Left -> {
                    AppUtil.showAlert(
                        this, getString(R.string.error_while_request_api)
                    )
                }
            }

        })
    }

    private fun createGroup() {
        val name = txt_name.text.toString().trim()
        if (name == "") {
            AppUtil.showAlert(this, getString(R.string.please_input_group_name))
            return
        }
        val name_kh = txt_name_kh.text.toString().trim()
        val name_cn = txt_name_ch.text.toString().trim()

        val map = mapOf("name" to name, "name_km" to name_kh, "name_cn" to name_cn)
        infoView.showLoading()
        AppUtil.hideSoftKeyboard(this)
        productViewModel.createGroup(parentId, map)
        // Same single-observer rule as updateGroup, with the observer tied to this activity's
        // lifecycle.
        if (!productViewModel.eitherGroup.hasObservers()) productViewModel.eitherGroup.observe(this, Observer {
            infoView.hide()
            when (it) {
                is Either.Right -> {
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                }
                is Either.Left -> {
                    AppUtil.showAlert(
                        this, getString(R.string.error_while_request_api)
                    )
                }
            }

        })
    }

    // The toolbar arrow and a successful save both end here, finishing with the exit animation.
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.hold, R.anim.exit)
    }

    override fun transperent(): Boolean {
        return true
    }
}
