/*
 * Asks for a password reset for a phone number. The send button passes a non-blank phone to
 * AuthViewModel.forgetPassword behind a loading view. An observer on eitherAuth hides that view
 * and shows either the error message or a success notice. Unlike the edit screen, this screen
 * stays open after success so the user can read the notice.
 */
package com.qualelor.shop.ui.user

import android.arch.lifecycle.ViewModel
import android.content.pm.ActivityInfo
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.widget.Toast

import arrow.core.Either

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.viewmodel.AuthViewModel
import kotlinx.android.synthetic.main.activity_forget_password.*

class ForgetPasswordActivity : BaseActivity<ViewDataBinding, ViewModel>() {

    private lateinit var viewModel: AuthViewModel

    override fun onInitView(savedInstanceState: Bundle?) {
        initGUI()
        initEvent()
        initObserver()
    }


    private fun initGUI() {
        // Portrait is locked only when AppUtil.isTwoPane() returns false; in two-pane mode the
        // orientation is left as it is.
        if (!AppUtil.isTwoPane()) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // This is assigned here, before initEvent and initObserver read it, because viewModel is
        // lateinit.
        viewModel = initInjectViewModel(AuthViewModel::class.java)
    }

    private fun initEvent() {
        btnSend.setSafeOnClickListener {
            // A blank phone is ignored silently, with no loading view and no message.
            if (!etxPhone.text.isBlank()) {
                infoView.showLoading()
                viewModel.forgetPassword(etxPhone.text.toString())
            }
        }

        imgClose.setSafeOnClickListener {
            onBackPressed()
        }
    }

    private fun initObserver() {

        viewModel.eitherAuth.observe(this, android.arch.lifecycle.Observer {
            infoView.hide()
            when (it) {
                is Either.Left -> {

                    Toast.makeText(this, it.a.info.message, Toast.LENGTH_LONG).show()
                }

                is Either.Right -> {
                    Toast.makeText(
                        this@ForgetPasswordActivity,
                        resources.getString(R.string.change_password_success_message),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.hold, R.anim.exit)

    }

    override fun layoutResId(): Int {
        return R.layout.activity_forget_password
    }

    override fun transperent(): Boolean {
        return true
    }

}
