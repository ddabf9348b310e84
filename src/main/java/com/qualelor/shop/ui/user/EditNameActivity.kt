/*
 * Lets the user change the account name. onInitView binds an AuthViewModel, then initGUI sets the
 * orientation, attaches the eitherAuth observer and fills the field from the "key" extra.
 * initEvent wires the save button to accountName. On success the observer stores the name and
 * closes with RESULT_OK; on failure it shows the message in a toast.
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

import kotlinx.android.synthetic.main.activity_edit_name.*

class EditNameActivity : BaseActivity<ViewDataBinding, ViewModel>() {

    private lateinit var viewModel: AuthViewModel

    override fun onInitView(bundle: Bundle?) {
        viewModel = initInjectViewModel(AuthViewModel::class.java)
        initGUI()
        initEvent()


    }

    override fun layoutResId(): Int {
        return R.layout.activity_edit_name
    }

    override fun transperent(): Boolean {
        return true
    }

    private fun initGUI() {
        // Portrait is forced only on single-pane layouts; two-pane layouts keep the system
        // orientation.
        if (!AppUtil.isTwoPane()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        toolbar_btn_back.visible()
        toolbar_title.text = resources.getString(R.string.edit_name)
        // The observer is attached here rather than in initEvent, so this step relies on
        // onInitView having set viewModel first.
        updateProfileLiveData()

        val key = intent.getStringExtra("key")
        // The literal "Name" counts as no value; e.g. key "Ann" is shown, but "Name" or "  "
        // leaves the field empty.
        if (key != null && !key.isBlank() && key!="Name") {
            etxName.setText(key)
        }
    }

    private fun initEvent() {
        btnSave.setSafeOnClickListener {
            // Blank input sends no request and shows no loading view or message.
            if (!etxName.text.isBlank()) {
                loginInfoView.showLoading()
                viewModel.accountName(etxName.text.toString())

            }
        }

        toolbar_btn_back.setSafeOnClickListener {
            onBackPressed()
        }
    }


    private fun updateProfileLiveData() {

        viewModel.eitherAuth.observe(this, Observer { either ->
            loginInfoView.hide()
            if (either is Either.Right) {
                // Reads the field when the reply arrives and stores that text under "user_name".
                UserSharedPreference.putString("user_name", etxName.text.toString())

                setResult(Activity.RESULT_OK)
                onBackPressed()
            } else if (either is Either.Left) {
                val failure = either.a
                Toast.makeText(this, failure.info.message, Toast.LENGTH_LONG).show()

            }

        })

    }


    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.hold, R.anim.exit)
    }
}
