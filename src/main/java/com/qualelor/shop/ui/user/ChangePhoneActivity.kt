/*
 * Lets a user change their phone number in two steps. The current password and the new number go
 * to AuthViewModel.accountPhone, and on success a dialog collects a verification code that is sent
 * with accountConfirmPhone. Results arrive through the eitherChangePhone and eitherConfirmPhone
 * LiveData, which initGUI subscribes to before any button can send a request. A confirmed change
 * rewrites the cached profile and token in UserSharedPreference and then closes the screen. The
 * counter field is shared by the dialog's countdown and every path that closes it, and each of
 * those paths resets it to 60.
 */
package com.qualelor.shop.ui.user

import android.arch.lifecycle.Observer
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.os.CountDownTimer
import android.support.design.widget.TextInputEditText
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import arrow.core.Either

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.utils.InfoView
import com.qualelor.shop.utils.UserSharedPreference
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.utils.extensions.visible
import com.qualelor.shop.viewmodel.AuthViewModel

class ChangePhoneActivity : BaseActivity<ViewDataBinding, AuthViewModel>() {

    private lateinit var viewModel: AuthViewModel
    /**
     * Seconds shown in the code dialog. The value is counted down by hand on each tick, not taken
     * from the timer's remaining time.
     */
    var counter = 60
    private lateinit var alertDialog: AlertDialog
    override fun layoutResId(): Int = R.layout.activity_change_phone

    override fun transperent(): Boolean = true

    override fun onInitView(savedInstanceState: Bundle?) {
        initGUI()
        initEvent()
    }
    private fun initGUI() {
        // The view model must exist before initObserver subscribes to its LiveData.
        viewModel= initInjectViewModel(AuthViewModel::class.java)
        initObserver()
        val back:ImageView= findViewById(R.id.toolbar_btn_back)
        back.visible()
        val title:TextView= findViewById(R.id.toolbar_title)
        title.text=resources.getString(R.string.change_phone)

        UserSharedPreference.getString("user_phone","").run {
            // The stored phone is shown only when it is non-blank. Otherwise the layout's own text
            // stays.
            if(!this.isNullOrBlank())findViewById<TextView>(R.id.tvCurrentPhone).text=this
        }
    }
    private fun initEvent() {
        val btnChange: Button = findViewById(R.id.btnChange)
        btnChange.setSafeOnClickListener {
            // Both fields must be non-blank. If either is empty, the tap does nothing and gives no
            // feedback.
            if (findViewById<TextInputEditText>(R.id.etxCurrentPassword).text!!.isNotBlank() &&
                    findViewById<EditText>(R.id.etxNewPhone).text.isNotBlank()) {
                findViewById<InfoView>(R.id.infoViewPhone).showLoading()
                viewModel.accountPhone(findViewById<TextInputEditText>(R.id.etxCurrentPassword).text.toString()
                        , findViewById<EditText>(R.id.etxNewPhone).text.toString())
            }
        }
        val back:ImageView= findViewById(R.id.toolbar_btn_back)
        back.setSafeOnClickListener {
            onBackPressed()
        }
    }
    private fun initObserver() {
        // Every result first hides the loading indicator. Right opens the code dialog, and Left
        // shows the error message in a toast.
        viewModel.eitherChangePhone.observe(this, Observer {
            findViewById<InfoView>(R.id.infoViewPhone).hide()
            when (it) {
                is Either.Right -> {
                    showPinDialog()
                }
                is Either.Left -> {
                    Toast.makeText(this, it.a.info.error.message, Toast.LENGTH_LONG).show()
                }
            }
        })
        viewModel.eitherConfirmPhone.observe(this, Observer {
            findViewById<InfoView>(R.id.infoViewPhone).hide()
            when (it) {
                is Either.Right -> {
                    // Profile fields are written only when the response contains them, so missing
                    // fields keep their earlier stored values. The token, id and role below are
                    // always overwritten.
                    if (it.b.data.name != null) UserSharedPreference.putString("user_name", it.b.data.name)
                    if (it.b.data.email != null) UserSharedPreference.putString("user_email", it.b.data.email)
                    if (it.b.data.gender != null) UserSharedPreference.putString("user_gender", it.b.data.gender)
                    if (it.b.data.phone != null) UserSharedPreference.putString("user_phone", it.b.data.phone)
                    if (it.b.data.avatar != null) UserSharedPreference.putString("user_avatar",it.b.data.avatar.original.url)

                    UserSharedPreference.putString("user_access_token",it.b.access_token)
                    // A fixed mask is stored in place of the real password.
                    UserSharedPreference.putString("user_password", "********")
                    UserSharedPreference.putInt("user_id", it.b.data.id)
                    UserSharedPreference.putInt("user_role_id",it.b.data.role.id)
                    UserSharedPreference.putString("user_role",it.b.data.role.name)
                    // Leaves through onBackPressed, which finishes the screen with the exit
                    // animation.
                    onBackPressed()
                }
                is Either.Left -> {
                    Toast.makeText(this, it.a.info.error.message, Toast.LENGTH_LONG).show()
                }
            }
        })
    }
    private fun showPinDialog(){
        val container = findViewById<ViewGroup>(android.R.id.content)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.layout_verify_code, container, false)
        //AlertDialogBuilder
        val builder = AlertDialog.Builder(this)
        // 60000 ms in 1000 ms steps gives about sixty ticks. For example, after three ticks
        // counter is 57 and the label reads 57.
        val timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                counter -= 1
                dialogView.findViewById<TextView>(R.id.tv_text_count).text = counter.toString()
            }
            // alertDialog is lateinit, but showPinDialog assigns it before returning, and timer
            // callbacks are only delivered afterwards on the looper.
            override fun onFinish() {
                counter = 60
                cancel()
                alertDialog.dismiss()
            }
        }.start()
        dialogView.findViewById<TextView>(R.id.tvResend).setSafeOnClickListener {
            counter = 60
            timer.cancel()
            // Resend resets the counter and restarts the same timer from a full minute.
            timer.start()
        }
        dialogView.findViewById<Button>(R.id.btnConfirm).setSafeOnClickListener {
            val code = dialogView.findViewById<EditText>(R.id.etxPinCode).text.toString().trim()
            // The new number is read again, untrimmed, from the main screen's field. Any edit made
            // there after the code was requested is what gets confirmed.
            val phone = findViewById<EditText>(R.id.etxNewPhone).text.toString()
            viewModel.accountConfirmPhone(code, phone)
            // The loading indicator stays visible until eitherConfirmPhone delivers a result.
            findViewById<InfoView>(R.id.infoViewPhone).showLoading()
            counter = 60
            timer.cancel()
            alertDialog.dismiss()
        }
        builder.setView(dialogView)
        dialogView.findViewById<ImageView>(R.id.iv_close).setSafeOnClickListener {
            counter = 60
            timer.cancel()
            alertDialog.dismiss()
        }
        alertDialog = builder.create()
        alertDialog.show()
    }
    /**
     * Used by the toolbar back button and after a successful confirmation. It finishes the screen
     * with the hold/exit animation.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.hold,R.anim.exit)
    }
}
