/*
 * Lets the user choose how long to stop taking new orders, then sends that choice to the listing
 * view model. Each of the six option buttons writes the shared `duration` string and restyles all
 * six, so only the chosen button is highlighted. Confirm either warns that nothing is chosen or
 * opens a confirmation dialog whose message depends on `duration`. Accepting that dialog shows
 * loading and calls `pauseOrder`. The `eitherPause` observer hides loading, and only a Right
 * closes the screen with `RESULT_OK`.
 */
package com.qualelor.shop.ui.order.activity

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog

import arrow.core.Either

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.databinding.ActivityOrderDetaillBinding
import com.qualelor.shop.network.base.Status
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.viewmodel.ListingViewModel

import kotlinx.android.synthetic.main.activity_pause_new_order.*

class PauseNewOrderActivity : BaseActivity<ActivityOrderDetaillBinding, ViewModel>() {

    // "-1" = nothing selected yet, "" = pause until further notice
    private var duration: String = "-1"
    // Assigned in `onInitView` before `initObserver` runs and before any button can trigger
    // `pauseOrder`, so every later access finds it set.
    private lateinit var listingViewModel: ListingViewModel
    // Holds the dialog most recently built by either `showDialog` or `showPauseDialog`; each call
    // overwrites it. The Cancel handlers dismiss through this field.
    private lateinit var alertDialog: AlertDialog

    override fun layoutResId(): Int = R.layout.activity_pause_new_order

    override fun transperent(): Boolean = true

    override fun onInitView(savedInstanceState: Bundle?) {
        // Portrait is forced only on single-pane layouts; two-pane devices keep their orientation.
        if (!AppUtil.isTwoPane()) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Must come before `initObserver`, which reads this field to subscribe.
        listingViewModel = initInjectViewModel(ListingViewModel::class.java)
        setupToolbar()
        initGUI()
        initEvent()
        initObserver()
    }

    private fun initGUI() {
        if (!AppUtil.isTwoPane()) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun initEvent() {

        iv_toolbar_back.setSafeOnClickListener {
            onBackPressed()
        }

        btn_cancel.setSafeOnClickListener {
            onBackPressed()
        }

        btn_Confirm.setSafeOnClickListener {
            // "-1" is the untouched sentinel. Both "" and "today" count as real choices and fall
            // through to the confirmation dialog.
            if (duration == "-1") {
                showDialog(this,
                        resources.getString(R.string.duration_required),
                        resources.getString(R.string.please_set_duration_for_delay),
                        resources.getString(R.string.ok))
            } else {
                showPauseDialog()
            }
        }

        btn_5_min.setSafeOnClickListener {
            click5Min()
        }
        btn_10_min.setSafeOnClickListener {
            click10Min()
        }
        btn_15_min.setSafeOnClickListener {
            click15Min()
        }
        btn_20_min.setSafeOnClickListener {
            click20Min()
        }
        btn_today.setSafeOnClickListener {
            clickToday()
        }
        btn_pause_new_order.setSafeOnClickListener {
            clickPauseNewOrder()
        }

    }

    private fun initObserver() {
        // Bound to this activity's lifecycle, so results only arrive while it is started. Either
        // branch first hides the loading state started in `showPauseDialog`.
        listingViewModel.eitherPause.observe(this, Observer<Either<Status, String>> {
            infoView.hide()
            when (it) {
                is Either.Right -> {
                    // The result is set before `onBackPressed` calls `finish`, so the caller
                    // receives OK; every other way out leaves the default result.
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                }
                is Either.Left -> {
                }
            }
        })
    }


    private fun setupToolbar() {
        tv_title.text = resources.getText(R.string.pause_new_order)
    }

    // For example, tapping 5 min gives duration "5". The first background and color pair becomes
    // red fill with white text, and the other five become gray border with light gray text.
    private fun click5Min() {
        duration = "5"
        setColorButton(R.drawable.selector_fill_rectangle_red, R.color.white,
                R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_gray_border, R.color.colorLightGray)
    }
    private fun click10Min() {
        duration = "10"

        setColorButton(R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_fill_rectangle_red, R.color.white,
                R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_gray_border, R.color.colorLightGray)
    }
    private fun click15Min() {
        duration = "15"

        setColorButton(R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_fill_rectangle_red, R.color.white,
                R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_gray_border, R.color.colorLightGray)
    }

    private fun click20Min() {
        duration = "20"
        setColorButton(R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_fill_rectangle_red, R.color.white,
                R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_gray_border, R.color.colorLightGray)
    }
    private fun clickToday() {
        // This literal string is both sent to the view model and matched by `showPauseDialog` to
        // pick its message.
        duration = "today"
        setColorButton(R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_fill_rectangle_red, R.color.white,
                R.drawable.selector_gray_border, R.color.colorLightGray)
    }
    private fun clickPauseNewOrder() {
        // An empty string means pause until further notice. Because it differs from "-1", Confirm
        // accepts it.
        duration = ""
        setColorButton(R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_gray_border, R.color.colorLightGray,
                R.drawable.selector_fill_rectangle_red, R.color.white)
    }

    // Pairs arrive in a fixed order: 5, 10, 15, 20, today, pause. Each pair is a background
    // drawable id and a color resource id. The color id is resolved through
    // `ContextCompat.getColor`, so passing a raw color value instead of a resource id would fail.
    private fun setColorButton(bg5: Int, textColor5: Int,
                               bg10: Int, textColor10: Int,
                               bg15: Int, textColor15: Int,
                               bg20: Int, textColor20: Int,
                               bgToday: Int, textColorToday: Int,
                               bgPause: Int, textColorPause: Int) {

        btn_5_min?.setBackgroundResource(bg5)
        btn_5_min?.setTextColor(ContextCompat.getColor(this, textColor5))

        btn_10_min?.setBackgroundResource(bg10)
        btn_10_min?.setTextColor(ContextCompat.getColor(this, textColor10))

        btn_15_min?.setBackgroundResource(bg15)
        btn_15_min?.setTextColor(ContextCompat.getColor(this, textColor15))

        btn_20_min?.setBackgroundResource(bg20)
        btn_20_min?.setTextColor(ContextCompat.getColor(this, textColor20))

        btn_today?.setBackgroundResource(bgToday)
        btn_today?.setTextColor(ContextCompat.getColor(this, textColorToday))

        btn_pause_new_order?.setBackgroundResource(bgPause)
        btn_pause_new_order?.setTextColor(ContextCompat.getColor(this, textColorPause))
    }

    // The toolbar back, Cancel and the system back all route here, and so does a successful pause.
    // The screen closes with the hold/exit animation instead of the default transition.
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.hold, R.anim.exit)
    }

    // Not cancelable, so only the two buttons close it. The OK handler is empty because clicking a
    // dialog button already dismisses an `AlertDialog`.
    private fun showDialog(context: Context, title: String, msg: String, okBtn: String) {
        val builder = AlertDialog.Builder(context, R.style.DialogTheme)
        builder.setCancelable(false)
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setPositiveButton(okBtn) { _, _ -> }
        builder.setNegativeButton(R.string.cancel) { _, _ ->
            alertDialog.dismiss()
        }
        alertDialog = builder.create()
        alertDialog.show()
    }


    private fun showPauseDialog() {
        val builder = AlertDialog.Builder(this, R.style.DialogTheme)
        builder.setCancelable(false)
        builder.setTitle(resources.getString(R.string.confirmation))

        // Message choice, for example: "15" formats `pause_new_order_for_duration` with "15".
        // "today" inserts the upper-cased today label into the longer-than-20-minute text. "" uses
        // the open-ended text.
        if (duration == "today") {
            val today = resources.getString(R.string.today).toUpperCase()
            builder.setMessage(resources.getString(R.string.pause_new_order_for_duration_more_than_20_min, today))
        } else if (duration == "") {
            builder.setMessage(resources.getString(R.string.pause_new_order_forever))
        } else {
            builder.setMessage(resources.getString(R.string.pause_new_order_for_duration, duration))
        }

        builder.setPositiveButton(R.string.pause_order) { _, _ ->
            infoView.showLoading()
            // Receives the raw selection, one of "5", "10", "15", "20", "today" or "". The answer
            // comes back through `eitherPause`.
            listingViewModel.pauseOrder(duration)
        }
        builder.setNegativeButton(R.string.cancel) { _, _ ->
            alertDialog.dismiss()
        }
        alertDialog = builder.create()
        alertDialog.show()
    }

}
