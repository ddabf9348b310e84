/*
 * Lets the user choose an order delay of 5, 10, 20 or 30 minutes and send it through
 * ListingViewModel. onInitView injects the view model, then sets up the layout, the button
 * handlers and an observer of eitherDelay. Each preset button stores its value in the shared
 * minute field. The confirm button opens a dialog whose positive button sends the order id from
 * FragmentOrderV2.newInstance() with that minute value. When the result is Right, the screen
 * closes: in two-pane layout it pops the back stack, otherwise it finishes the activity. When the
 * result is Left, the loading indicator is only hidden.
 */
package com.qualelor.shop.ui.order.fragment

import android.arch.lifecycle.Observer
import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog

import arrow.core.Either

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseFragment
import com.qualelor.shop.databinding.FragmentDelayOrderBinding
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.viewmodel.ListingViewModel
import kotlinx.android.synthetic.main.fragment_delay_order.*

class FragmentDelayOrder : BaseFragment<FragmentDelayOrderBinding>() {

    private val TAG = "FragmentDelayOrder"

    private lateinit var listingViewModel : ListingViewModel
    // Assigned in showDialog just before the dialog is shown, so the dismiss calls in the button
    // lambdas act on the dialog most recently built.
    private lateinit var alertDialog: AlertDialog

    // Zero means no preset has been picked yet; the confirm handler and the dialog's positive
    // button both test for it.
    private var minute = 0

    override fun layoutResId(): Int  = R.layout.fragment_delay_order

    // The view model is assigned first because initObserver reads it right away, and the click
    // handlers read it later through showDialog.
    override fun onInitView(savedInstanceState: Bundle?) {
        listingViewModel = initInjectViewModel(ListingViewModel::class.java)
        initGUI()
        initEvent()
        initObserver()
    }

    private fun initGUI(){
        // In two-pane layout the detail title, back button and problem button are set on the
        // instance returned by FragmentOrderV2.newInstance().
        if (AppUtil.isTwoPane()) {
            FragmentOrderV2.newInstance().setDetailTitle(resources.getString(R.string.delay_order))
            FragmentOrderV2.newInstance().showBackButton()
            FragmentOrderV2.newInstance().hideProblemButton()
        }
    }

    private fun initObserver(){
        // The fragment is the lifecycle owner here. infoView.hide() runs for both Right and Left,
        // which clears the loading state set by the dialog's positive button.
        listingViewModel.eitherDelay.observe(this, Observer {
            infoView.hide()
            when(it) {
                is Either.Right -> {
                    if (AppUtil.isTwoPane()) {

                        FragmentOrderV2.newInstance().popBackStackFragment()

                    } else {
                        activity!!.finish()
                        activity!!.overridePendingTransition(R.anim.hold, R.anim.exit)
                    }
                }
                is Either.Left -> {

                }
            }
        })
    }

    private fun initEvent(){

        // Which cancel behaviour applies is chosen once, at setup, from isTwoPane().
        if (AppUtil.isTwoPane()){
            fBinding?.btnCancelDelay?.setSafeOnClickListener {
                FragmentOrderV2.newInstance().popBackStackFragment()
            }
        } else {
            fBinding?.btnCancelDelay?.setSafeOnClickListener {
                activity!!.finish()
                activity!!.overridePendingTransition(R.anim.hold, R.anim.exit)
            }
        }

        fBinding?.btnDelay20min?.setSafeOnClickListener { clicked20min() }

        fBinding?.btnDelay5min?.setSafeOnClickListener { clicked5min() }

        fBinding?.btnDelay10min?.setSafeOnClickListener { clicked10min() }

        fBinding?.btnDelay30min?.setSafeOnClickListener { clicked30min() }

        fBinding?.btnConfirmDelay?.setSafeOnClickListener {
            // With no preset picked, the dialog has an empty title and a prompt to choose a time;
            // its positive button then only dismisses.
            if (minute == 0){
                showDialog(activity!!,"",resources.getString(R.string.please_select_the_delay_time), resources.getString(R.string.ok))

            } else {
                // The message is the delay string, a space, the minute value, a space, the min
                // string and a question mark, so picking 10 gives the delay text followed by 10,
                // then the min text and "?".
                showDialog(activity!!,resources.getString(R.string.confirmation),resources.getString(R.string.delay)+" " +
                        ""+minute+" "+resources.getString(R.string.min)+"?", resources.getString(R.string.ok))

            }
        }

    }

    // Each of the four clicked methods stores its value, gives its own button the red fill with
    // white text, and resets the other three to a gray border with light gray text. Exactly one
    // button looks selected at a time, matching minute.
    private fun clicked20min() {
        minute = 20
        fBinding?.btnDelay20min?.setBackgroundResource(R.drawable.selector_fill_rectangle_red)
        fBinding?.btnDelay20min?.setTextColor(ContextCompat.getColor(activity!!,R.color.white))

        fBinding?.btnDelay5min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay5min?.setTextColor(ContextCompat.getColor(activity!!,R.color.colorLightGray))

        fBinding?.btnDelay10min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay10min?.setTextColor(ContextCompat.getColor(activity!!,R.color.colorLightGray))

        fBinding?.btnDelay30min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay30min?.setTextColor(ContextCompat.getColor(activity!!,R.color.colorLightGray))
    }

    private fun clicked5min() {
        minute = 5
        fBinding?.btnDelay20min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay20min?.setTextColor(ContextCompat.getColor(activity!!,R.color.colorLightGray))

        fBinding?.btnDelay5min?.setBackgroundResource(R.drawable.selector_fill_rectangle_red)
        fBinding?.btnDelay5min?.setTextColor(ContextCompat.getColor(activity!!,R.color.white))

        fBinding?.btnDelay10min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay10min?.setTextColor(ContextCompat.getColor(activity!!,R.color.colorLightGray))

        fBinding?.btnDelay30min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay30min?.setTextColor(ContextCompat.getColor(activity!!,R.color.colorLightGray))
    }

    private fun clicked10min() {
        minute = 10
        fBinding?.btnDelay20min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay20min?.setTextColor(ContextCompat.getColor(activity!!,R.color.colorLightGray))

        fBinding?.btnDelay5min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay5min?.setTextColor(ContextCompat.getColor(activity!!,R.color.colorLightGray))

        fBinding?.btnDelay10min?.setBackgroundResource(R.drawable.selector_fill_rectangle_red)
        fBinding?.btnDelay10min?.setTextColor(ContextCompat.getColor(activity!!,R.color.white))

        fBinding?.btnDelay30min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay30min?.setTextColor(ContextCompat.getColor(activity!!,R.color.colorLightGray))
    }

    private fun clicked30min() {
        minute = 30
        fBinding?.btnDelay20min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay20min?.setTextColor(ContextCompat.getColor(activity!!,R.color.colorLightGray))

        fBinding?.btnDelay5min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay5min?.setTextColor(ContextCompat.getColor(activity!!,R.color.colorLightGray))

        fBinding?.btnDelay10min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay10min?.setTextColor(ContextCompat.getColor(activity!!,R.color.colorLightGray))

        fBinding?.btnDelay30min?.setBackgroundResource(R.drawable.selector_fill_rectangle_red)
        fBinding?.btnDelay30min?.setTextColor(ContextCompat.getColor(activity!!,R.color.white))
    }

    private fun showDialog(context: Context, title: String, message: String, buttonText: String) {
        val builder = AlertDialog.Builder(context, R.style.DialogTheme)
        // The dialog cannot be cancelled by tapping outside it, so one of its two buttons must be
        // pressed.
        builder.setCancelable(false)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(buttonText) { _, _ ->
            if (minute == 0){
                alertDialog.dismiss()
            } else {
                AppUtil.showLog(TAG,minute.toString())
                infoView.showLoading()
                // The minute is sent as a string. The dialog is not dismissed here; the screen
                // closes when eitherDelay posts Right.
                listingViewModel.delayOrder(FragmentOrderV2.newInstance().orderId,minute.toString())
            }
        }
        builder.setNegativeButton(R.string.cancel) { _, _ -> alertDialog.dismiss() }
        // Each call builds a new dialog and overwrites the field, so only the newest dialog is
        // reachable from it.
        alertDialog = builder.create()
        alertDialog.show()
    }

    // Only calls the superclass; no view or dialog state is released here.
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
