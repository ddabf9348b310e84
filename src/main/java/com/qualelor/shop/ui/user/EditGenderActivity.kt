/*
 * Lets the user change the account gender with two radio buttons. onInitView binds an
 * AuthViewModel and checks a button from the "key" extra. It then wires the save button to
 * accountGender, which receives lowercase "male" or "female". The eitherAuth observer hides the
 * loading view. On success it stores the choice and closes with RESULT_OK; on failure it shows the
 * message in a toast.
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

import kotlinx.android.synthetic.main.activity_edit_gender.*

class EditGenderActivity : BaseActivity<ViewDataBinding, ViewModel>() {

    private lateinit var viewModel: AuthViewModel

    override fun onInitView(bundle: Bundle?) {
        viewModel = initInjectViewModel(AuthViewModel::class.java)
        if (!AppUtil.isTwoPane()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        initGUI()
        initEvent()

    }

    override fun layoutResId(): Int {
        return R.layout.activity_edit_gender
    }

    override fun transperent(): Boolean {
        return true
    }

    private fun initGUI() {
        toolbar_btn_back.visible()
        toolbar_title.text = resources.getString(R.string.edit_gender)

        val key = intent.getStringExtra("key")
        if (key != null && !key.isBlank()) {
            // Compares against the localized male string, ignoring case; e.g. "MALE" checks male,
            // any other non-blank key such as "other" checks female, and a null or blank key
            // leaves both unchecked.
            if (key.equals(resources.getString(R.string.male), true)) {
                rdbMale.isChecked = true
            } else {
                rdbFemale.isChecked = true
            }
        }


    }

    private fun initEvent() {
        btnSave.setSafeOnClickListener {
            // If neither button is checked, an empty string is sent to accountGender while the
            // loading view is still shown.
            val selectedGender = when {
                rdbMale.isChecked -> "male"
                rdbFemale.isChecked -> "female"
                else -> ""
            }
            infoView.showLoading()
            viewModel.accountGender(selectedGender)

        }

        toolbar_btn_back.setSafeOnClickListener {
            onBackPressed()
        }

        updateProfileLiveData()
    }

    private fun updateProfileLiveData() {

        viewModel.eitherAuth.observe(this, Observer { either ->
            infoView.hide()
            if (either is Either.Right) {
                // The stored value follows the radio state when the reply arrives, using the same
                // lowercase words sent to the server; anything other than male is stored as
                // "female".
                if (rdbMale.isChecked) {
                    UserSharedPreference.putString("user_gender", "male")
                } else {
                    UserSharedPreference.putString("user_gender", "female")
                }
                setResult(Activity.RESULT_OK)
                onBackPressed()
            } else if (either is Either.Left) {
                val failure = either.a
                Toast.makeText(this, failure.info.message, Toast.LENGTH_LONG).show()

            }

        })


    }


    // Does not call super, so back, toolbar back and a successful save all finish with the
    // hold/exit animation.
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.hold, R.anim.exit)
    }
}
