/*
 * Lets the user change the account email. onInitView binds an AuthViewModel, fills the field from
 * the "key" extra and wires the save button to accountEmail. The reply comes back through the
 * eitherAuth observer, which hides the loading view. On success it stores the email and closes
 * with RESULT_OK; on failure it shows the message in a toast.
 */
package com.qualelor.shop.ui.user

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.content.pm.ActivityInfo
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.widget.Toast

import arrow.core.Either

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.UserSharedPreference
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.utils.extensions.visible
import com.qualelor.shop.viewmodel.AuthViewModel

import kotlinx.android.synthetic.main.activity_edit_email.*

class EditEmailActivity : BaseActivity<ViewDataBinding, ViewModel>() {

    // lateinit: onInitView assigns it before initEvent wires the click handler and the observer
    // that use it, and reading it earlier throws.
    private lateinit var viewModel: AuthViewModel

    override fun onInitView(bundle: Bundle?) {
        viewModel = initInjectViewModel(AuthViewModel::class.java)
        // Portrait is forced only on single-pane layouts; two-pane layouts keep the orientation
        // the system picks.
        if (!AppUtil.isTwoPane()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        initGUI()
        initEvent()

    }

    override fun layoutResId(): Int {
        return R.layout.activity_edit_email
    }

    override fun transperent(): Boolean {
        return true
    }

    private fun initGUI() {
        toolbar_btn_back.visible()
        toolbar_title.text = getString(R.string.edit_email)

        val key = intent.getStringExtra("key")
        if (key != null && !key.isBlank() && key != "Email") {
            etxEmail.setText(key)
        }
    }

    private fun initEvent() {
        toolbar_btn_back.setSafeOnClickListener {
            onBackPressed()
        }

        btnSave.setSafeOnClickListener {
            // Blank input sends no request and shows no message, so the loading view appears only
            // when a request is actually made.
            if (!etxEmail.text.isBlank()) {
                infoView.showLoading()
                viewModel.accountEmail(etxEmail.text.toString())

            }

        }

        updateProfileLiveData()
    }

    private fun updateProfileLiveData() {

        viewModel.eitherAuth.observe(this, Observer { either ->
            infoView.hide()
            if (either is Either.Right) {
                UserSharedPreference.putString("user_email", etxEmail.text.toString())

                setResult(Activity.RESULT_OK)
                onBackPressed()
            } else if (either is Either.Left) {
                val failure = either.a
                Toast.makeText(this, failure.info.message, Toast.LENGTH_LONG).show()

            }

        })


    }

    // Does not call super, so every close path that goes through here finishes with the hold/exit
    // animation pair.
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.hold, R.anim.exit)
    }
}
