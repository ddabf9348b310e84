/*
 * A cancel-order screen for an order being prepared: the user picks one of two preset reasons, or
 * picks Other and types one, and Confirm sends that reason with
 * FragmentPreparing.newInstance().orderId to ListingViewModel.rejectOrder. The outcome arrives
 * through eitherReject. On success the order's row is removed and the screen closes, by removing
 * itself in two-pane mode or by finishing the host activity with RESULT_OK. On failure a dialog
 * shows the error message. The three reason handlers share the reason field and the enabled state
 * of etCancelWriteHere, which Confirm reads.
 */
package com.qualelor.shop.ui.preparing.fragment

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseFragment
import com.qualelor.shop.ui.preparing.activity.ProblemPrepareDetailActivity
import com.qualelor.shop.databinding.FragmentCancelOrderBinding
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.viewmodel.ListingViewModel
import arrow.core.Either
import kotlinx.android.synthetic.main.fragment_cancel_order.*

class FragmentCancelOrderPrepare : BaseFragment<FragmentCancelOrderBinding>() {

    private val TAG = "FragmentCancelOrder"

    // Empty means no preset reason is chosen; Confirm then takes the typed text in
    // etCancelWriteHere while that field is enabled.
    private var reason: String = ""

    // Holds the latest dialog built by showDialog, so the negative button's listener can dismiss
    // it.
    private lateinit var alertDialog: AlertDialog

    private lateinit var listingViewModel: ListingViewModel

    override fun layoutResId(): Int {
        return R.layout.fragment_cancel_order
    }

    override fun onInitView(bundle: Bundle?) {

        // Must run before initEvent and initObserver, since both use this lateinit property and
        // would throw if it were unset.
        listingViewModel = initInjectViewModel(ListingViewModel::class.java)

        initGUI()
        initEvent()
        initObserver()
    }

    private fun initGUI() {
        // Only the two-pane layout has a detail header to retitle and re-button; the single-pane
        // path leaves the host activity as it is.
        if (AppUtil.isTwoPane()) {
            FragmentPreparing.newInstance().setDetailTitle(resources.getString(R.string.cancel_order))
            FragmentPreparing.newInstance().showBackButton()
            FragmentPreparing.newInstance().hideProblemButton()
        }
    }

    private fun initEvent() {

        if (AppUtil.isTwoPane()) {
            fBinding?.btnCancelOrder?.setSafeOnClickListener {
                FragmentPreparing.newInstance().popBackStackFragment()
            }
        } else {
            // The cast assumes the host is ProblemPrepareDetailActivity and throws
            // ClassCastException otherwise.
            fBinding?.btnCancelOrder?.setSafeOnClickListener { (activity as ProblemPrepareDetailActivity).onBackPressed() }
        }

        fBinding?.btnCancelDontHaveEnough?.setSafeOnClickListener { clickedDontHaveEnough() }

        fBinding?.btnCancelProblemWithStaff?.setSafeOnClickListener { clickedProblemWithStaff() }

        fBinding?.btnCancelOther?.setSafeOnClickListener { clickedOther() }

        fBinding?.btnConfirm?.setSafeOnClickListener {

            // No preset reason chosen: take the typed one, as it reads now
            if (fBinding?.etCancelWriteHere?.isEnabled == true) {
                reason = fBinding?.etCancelWriteHere?.text.toString()
            }

            // For example, after Other with an empty field, reason stays "" and only the prompt
            // dialog appears, with no request sent; a field holding only spaces is not empty and
            // is sent.
            if (reason == "") {
                showDialog(activity!!, resources.getString(R.string.please_select_a_reason_to_cancel), resources.getString(R.string.ok))
            } else {
                // The loading view stays up until the observer receives a result, which hides it
                // on both success and failure.
                infoView.showLoading()
                listingViewModel.rejectOrder(FragmentPreparing.newInstance().orderId, reason)
            }
        }
    }

    private fun initObserver() {

        // Bound to this fragment's lifecycle; Right means the reject succeeded, and Left carries
        // an error whose info.message is shown.
        listingViewModel.eitherReject.observe(this, Observer {
            infoView.hide()
            if (it is Either.Right) {

                AppUtil.showLog(TAG, "FragmentCancelOrder")

                if (AppUtil.isTwoPane()) {
                    // Removes this fragment and hides the header buttons before the row at the
                    // stored position is removed.
                    destroyView()
                    FragmentPreparing.newInstance().removeItemAt(FragmentPreparing.newInstance().position)
                } else {
                    FragmentPreparing.newInstance().removeItemAt(FragmentPreparing.newInstance().position)

                    val intent = Intent()
                    // Paired with RESULT_OK, this extra reaches whichever activity started the
                    // host for a result.
                    intent.putExtra("finish", "finish")
                    activity!!.setResult(Activity.RESULT_OK, intent)
                    activity!!.finish()
                    // Called after finish() so the hold and exit animations replace the default
                    // close transition.
                    activity!!.overridePendingTransition(R.anim.hold, R.anim.exit)
                }
            } else if (it is Either.Left) {
                showDialog(activity!!, it.a.info.message, resources.getString(R.string.ok))
            }
        })
    }

    // Each reason handler fills its own button red with white text and resets the other two to a
    // gray border. The preset handlers also disable the text field, so Confirm uses the button
    // label as the reason.
    private fun clickedDontHaveEnough() {
        fBinding?.etCancelWriteHere?.isEnabled = false
        reason = fBinding?.btnCancelDontHaveEnough?.text.toString()
        fBinding?.btnCancelDontHaveEnough?.setBackgroundResource(R.drawable.selector_fill_rectangle_red)
        fBinding?.btnCancelDontHaveEnough?.setTextColor(ContextCompat.getColor(activity!!, R.color.white))

        fBinding?.btnCancelProblemWithStaff?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnCancelProblemWithStaff?.setTextColor(ContextCompat.getColor(activity!!, R.color.colorLightGray))

        fBinding?.btnCancelOther?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnCancelOther?.setTextColor(ContextCompat.getColor(activity!!, R.color.colorLightGray))
    }

    private fun clickedProblemWithStaff() {
        fBinding?.etCancelWriteHere?.isEnabled = false
        reason = fBinding?.btnCancelProblemWithStaff?.text.toString()
        fBinding?.btnCancelDontHaveEnough?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnCancelDontHaveEnough?.setTextColor(ContextCompat.getColor(activity!!, R.color.colorLightGray))

        fBinding?.btnCancelProblemWithStaff?.setBackgroundResource(R.drawable.selector_fill_rectangle_red)
        fBinding?.btnCancelProblemWithStaff?.setTextColor(ContextCompat.getColor(activity!!, R.color.white))

        fBinding?.btnCancelOther?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnCancelOther?.setTextColor(ContextCompat.getColor(activity!!, R.color.colorLightGray))
    }

    private fun clickedOther() {
        // Enabling the field makes Confirm read the typed text; clearing reason drops any preset
        // chosen earlier.
        fBinding?.etCancelWriteHere?.isEnabled = true
        reason = ""
        fBinding?.btnCancelDontHaveEnough?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnCancelDontHaveEnough?.setTextColor(ContextCompat.getColor(activity!!, R.color.colorLightGray))

        fBinding?.btnCancelProblemWithStaff?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnCancelProblemWithStaff?.setTextColor(ContextCompat.getColor(activity!!, R.color.colorLightGray))

        fBinding?.btnCancelOther?.setBackgroundResource(R.drawable.selector_fill_rectangle_red)
        fBinding?.btnCancelOther?.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showDialog(context: Context, msg: String, button: String) {
        val builder = AlertDialog.Builder(context, R.style.DialogTheme)
        // With cancelling off, only the buttons close the dialog; the empty positive listener
        // still closes it, because AlertDialog buttons dismiss by default.
        builder.setCancelable(false)
        // Display a message on alert dialog
        builder.setMessage(msg)
        // Set a positive button and its click listener on alert dialog
        builder.setPositiveButton(button) { dialog, which -> }
        // Display a negative button on alert dialog
        builder.setNegativeButton(R.string.cancel) { dialog, which ->
            alertDialog.dismiss()
        }
        // Finally, make the alert dialog using builder
        // Assigned before show() so the negative button's dismiss() always finds it set.
        alertDialog = builder.create()
        alertDialog.show()
    }

    private fun destroyView() {
        FragmentPreparing.newInstance().hideProblemButton()
        FragmentPreparing.newInstance().hideBackButton()
        // fragmentManager!! throws if the fragment is already detached; commit() schedules the
        // removal rather than doing it at once.
        val transaction = fragmentManager!!.beginTransaction()
        transaction.remove(this)
        transaction.commit()
    }
}
