/*
 * Lets a signed-in user change their password. The change button's handler checks the three fields
 * locally, and only then shows the loading view and asks AuthViewModel to make the change. An
 * observer on eitherAuth hides the loading view and reacts to the reply. The view model must be
 * obtained in onInitView before the handlers and the observer that use it are set up. A Left reply
 * shows its message, and a Right reply masks the stored password, reports RESULT_OK and closes the
 * screen.
 */
package com.qualelor.shop.ui.user

import android.app.Activity
import android.arch.lifecycle.ViewModel
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.widget.Toast

import arrow.core.Either

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.utils.UserSharedPreference
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.utils.extensions.visible
import com.qualelor.shop.viewmodel.AuthViewModel
import kotlinx.android.synthetic.main.activity_edit_password.*

class EditPasswordActivity : BaseActivity<ViewDataBinding, ViewModel>() {

    private lateinit var viewModel: AuthViewModel

    override fun onInitView(savedInstanceState: Bundle?) {
        // This must run first because initEvent and initObserver both read the lateinit viewModel,
        // and touching it earlier throws.
        viewModel = initInjectViewModel(AuthViewModel::class.java)
        initGUI()
        initEvent()
        initObserver()
    }

    private fun initGUI() {
        toolbar_btn_back.visible()
        toolbar_title.text = resources.getString(R.string.change_password)
    }

    private fun initEvent() {
        btnChange.setSafeOnClickListener {
            // The checks run in the order current, length, match, so only the first failing rule
            // is reported; for example, a 7-character new password gives the length message even
            // if the confirmation also differs.
            if (!etxCurrentPassword.text.toString().isBlank()) {
               // Length counts characters as typed, so eight spaces pass this check.
               if (etxNewPassword.text!!.length >= 8){
                   if (etxNewPassword.text.toString() == etxConfirmPassword.text.toString()) {
                       infoViewPassword.showLoading()
                       viewModel.accountPassword(
                               etxCurrentPassword.text.toString(),
                               etxNewPassword.text.toString(),
                               etxConfirmPassword.text.toString())
                   } else {
                       //Password is not match
                       Toast.makeText(this@EditPasswordActivity,
                               resources.getString(R.string.password_is_not_match), Toast.LENGTH_LONG).show()
                   }
               }else{
                   //Length need at least 8 characters
                   Toast.makeText(this@EditPasswordActivity,
                           resources.getString(R.string.new_password_need_at_least_8_character), Toast.LENGTH_LONG).show()
               }
            } else {
                //Old password is required
                Toast.makeText(this@EditPasswordActivity,
                        resources.getString(R.string.old_password_required), Toast.LENGTH_LONG).show()
            }
        }

        toolbar_btn_back.setSafeOnClickListener {
            onBackPressed()
        }
    }

    private fun initObserver() {
        updateProfileLiveData()
    }

    private fun updateProfileLiveData() {
        viewModel.eitherAuth.observe(this, android.arch.lifecycle.Observer {
            infoViewPassword.hide()
            when (it) {
                is Either.Left -> {

                    Toast.makeText(this, it.a.info.message, Toast.LENGTH_LONG).show()
                }

                is Either.Right -> {
                    // Only a placeholder is kept in preferences, not the new password itself.
                    UserSharedPreference.putString("user_password", "********")
                    // This is set before closing so the caller receives RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                }
            }
        })
    }

    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.hold, R.anim.exit)

    }

    override fun layoutResId(): Int {
        return R.layout.activity_edit_password
    }

    override fun transperent(): Boolean {
        return true
    }
}
