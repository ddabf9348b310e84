/*
 * Lets the user pick an order delay of 5, 10, 20 or 30 minutes and send it for the current order.
 * Each of the four delay buttons stores its value in minute and restyles all four so that only the
 * chosen one looks selected. The confirm button opens a dialog, and its OK button calls
 * listingViewModel.delayOrder with the order id taken from FragmentPreparing. The observer on
 * eitherDelay closes the screen when that call reports Right. In two-pane layouts it closes by
 * popping FragmentPreparing's back stack; otherwise it finishes the activity with the hold/exit
 * animation.
 */
package com.qualelor.shop.ui.preparing.fragment

import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.arch.lifecycle.Observer

import arrow.core.Either

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseFragment
import com.qualelor.shop.databinding.FragmentDelayOrderBinding
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.viewmodel.ListingViewModel

/**
 * 주문 지연 시간 선택 화면
 */

class FragmentDelayOrderPrepare : BaseFragment<FragmentDelayOrderBinding>() {
    /**
     * Used both ways: delayOrder starts the request, and eitherDelay delivers its result to
     * initObserver.
     */
    private lateinit var listingViewModel: ListingViewModel
    /**
     * Selected delay in minutes, where 0 means nothing is chosen yet. Only the clicked handlers
     * set it, to 5, 10, 20 or 30, and it is sent as text, so 20 becomes "20".
     */
    private var minute = 0
    /**
     * Holds the dialog most recently built by showDialog. It is assigned before the dialog is
     * shown, so the button lambdas that dismiss it find it initialised.
     */
    private lateinit var alertDialog: AlertDialog

    /**
     * Log tag passed to AppUtil.showLog when a delay is submitted.
     */
    private val TAG = "FragmentDelayOrder"

    /**
     * The view model is assigned first because initObserver and the confirm dialog's OK action
     * both dereference it.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        listingViewModel = initInjectViewModel(
            ListingViewModel::class.java
        )

        initGUI()
        initEvent()
        initObserver()

    }

    /**
     * In two-pane mode the shared detail header shows this screen's title and a back button, and
     * the problem button is hidden. A single-pane layout changes nothing here.
     */
    private fun initGUI() {
        if (AppUtil.isTwoPane()) {
            FragmentPreparing.newInstance().setDetailTitle(resources.getString(R.string.delay_order))
            FragmentPreparing.newInstance().showBackButton()
            FragmentPreparing.newInstance().hideProblemButton()
        }

    }

    private fun initObserver() {
        // Observes with this fragment as lifecycle owner, so results arrive only while it is
        // active.
        listingViewModel.eitherDelay.observe(this, Observer {
            when (it) {
                is Either.Right -> {
                    // A successful delay closes the screen the same way the cancel button does.
                    if (AppUtil.isTwoPane()) {
                        FragmentPreparing.newInstance().popBackStackFragment()
                    } else {
                        // In single-pane mode the screen is closed by finishing the host activity,
                        // then the exit animation is applied.
                        activity!!.finish()
                        activity!!.overridePendingTransition(R.anim.hold, R.anim.exit)

                    }
                }
                is Either.Left -> {

                }
            }
        })
    }

    /**
     * The cancel button closes the screen with the same branch on AppUtil.isTwoPane() that
     * initObserver uses after success.
     */
    private fun initEvent() {
        if (AppUtil.isTwoPane()) {
            fBinding?.btnCancelDelay?.setSafeOnClickListener {
                FragmentPreparing.newInstance().popBackStackFragment()
            }
        } else {
            fBinding?.btnCancelDelay?.setSafeOnClickListener {
                activity!!.finish()
                activity!!.overridePendingTransition(R.anim.hold, R.anim.exit)
            }
        }

        fBinding?.btnDelay20min?.setSafeOnClickListener {
            clicked20min()
        }

        fBinding?.btnDelay5min?.setSafeOnClickListener {
            clicked5min()
        }

        fBinding?.btnDelay10min?.setSafeOnClickListener {
            clicked10min()
        }

        fBinding?.btnDelay30min?.setSafeOnClickListener {
            clicked30min()
        }

        fBinding?.btnConfirmDelay?.setSafeOnClickListener {
            // With no delay chosen, only a prompt is shown, with an empty title. For example, with
            // minute 10 the message is the delay text, " 10 ", the minute text and "?".
            if (minute == 0) {
                showDialog(
                    activity!!,
                    "",
                    resources.getString(R.string.please_select_the_delay_time),
                    resources.getString(R.string.ok)
                )
            } else {
                showDialog(
                    activity!!, resources.getString(R.string.confirmation),
                    resources.getString(R.string.delay) + " " + minute + " " + resources.getString(
                        R.string.min
                    ) + "?", resources.getString(R.string.ok)
                )
            }
        }

    }

    /**
     * Each clicked method gives its own button the red fill and white text and the other three the
     * gray border and light gray text. That keeps exactly one button looking selected and matching
     * minute.
     */
    private fun clicked20min() {
        minute = 20
        fBinding?.btnDelay20min?.setBackgroundResource(R.drawable.selector_fill_rectangle_red)
        fBinding?.btnDelay20min?.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.white
            )
        )

        fBinding?.btnDelay5min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay5min?.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.colorLightGray
            )
        )

        fBinding?.btnDelay10min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay10min?.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.colorLightGray
            )
        )

        fBinding?.btnDelay30min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay30min?.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.colorLightGray
            )
        )
    }

    /**
     * Same styling pattern as clicked20min, with the 5-minute button highlighted.
     */
    private fun clicked5min() {
        minute = 5
        fBinding?.btnDelay20min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay20min?.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.colorLightGray
            )
        )

        fBinding?.btnDelay5min?.setBackgroundResource(R.drawable.selector_fill_rectangle_red)
        fBinding?.btnDelay5min?.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.white
            )
        )

        fBinding?.btnDelay10min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay10min?.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.colorLightGray
            )
        )

        fBinding?.btnDelay30min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay30min?.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.colorLightGray
            )
        )
    }

    /**
     * Same styling pattern as clicked20min, with the 10-minute button highlighted.
     */
    private fun clicked10min() {
        minute = 10
        fBinding?.btnDelay20min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay20min?.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.colorLightGray
            )
        )

        fBinding?.btnDelay5min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay5min?.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.colorLightGray
            )
        )

        fBinding?.btnDelay10min?.setBackgroundResource(R.drawable.selector_fill_rectangle_red)
        fBinding?.btnDelay10min?.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.white
            )
        )

        fBinding?.btnDelay30min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay30min?.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.colorLightGray
            )
        )
    }

    /**
     * Same styling pattern as clicked20min, with the 30-minute button highlighted.
     */
    private fun clicked30min() {
        minute = 30
        fBinding?.btnDelay20min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay20min?.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.colorLightGray
            )
        )

        fBinding?.btnDelay5min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay5min?.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.colorLightGray
            )
        )

        fBinding?.btnDelay10min?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnDelay10min?.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.colorLightGray
            )
        )

        fBinding?.btnDelay30min?.setBackgroundResource(R.drawable.selector_fill_rectangle_red)
        fBinding?.btnDelay30min?.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.white
            )
        )
    }


    /**
     * Serves as both the "choose a time" prompt and the confirmation dialog. The OK action reads
     * minute when pressed: 0 only dismisses, and any other value logs it and requests the delay.
     * The dialog cannot be cancelled by back or outside taps, so one of its buttons must be
     * pressed.
     */
    private fun showDialog(context: Context, title: String, message: String, ok: String) {
        val builder = AlertDialog.Builder(context, R.style.DialogTheme)
        builder.setCancelable(false)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(
            ok
        ) { _, _ ->
            if (minute == 0) {
                alertDialog.dismiss()
            } else {
                AppUtil.showLog(TAG, minute.toString())

                // The result arrives asynchronously through eitherDelay, which is where the screen
                // gets closed.
                listingViewModel.delayOrder(
                    FragmentPreparing.newInstance().orderId,
                    minute.toString()
                )
            }
        }
        // Cancel only dismisses, leaving minute and the button styling as they were.
        builder.setNegativeButton(
            R.string.cancel
        ) { dialog, which -> alertDialog.dismiss() }
        // Assigned before show so the button lambdas refer to this dialog.
        alertDialog = builder.create()
        alertDialog.show()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Layout resource for this screen, bound through FragmentDelayOrderBinding.
     */
    override fun layoutResId() = R.layout.fragment_delay_order
}
