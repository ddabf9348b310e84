/*
 * Lets the user choose a reason for cancelling an order and sends it as a reject request through
 * ListingViewModel. The preset buttons and the "other" button share the reason field and highlight
 * the chosen option. Confirm reads the free-text field while it is enabled, then calls
 * rejectOrder. The eitherReject observer handles the result: on success it removes the order at
 * FragmentOrderV2's position and then closes this screen, either by removing this fragment
 * (two-pane) or by finishing the host activity; on failure it shows the status message in a
 * dialog.
 */
package com.qualelor.shop.ui.order.fragment

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import arrow.core.Either
import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseFragment
import com.qualelor.shop.bean.listing.ListingDetail
import com.qualelor.shop.databinding.FragmentCancelOrderBinding
import com.qualelor.shop.network.base.Status
import com.qualelor.shop.ui.order.activity.ProblemDetailActivity
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.viewmodel.ListingViewModel
import kotlinx.android.synthetic.main.fragment_cancel_order.*

class FragmentCancelOrder: BaseFragment<FragmentCancelOrderBinding>() {

    private val TAG = "FragmentCancelOrder"
    // Assigned in showDialog and read by that dialog's negative button, so it always refers to the
    // most recently built dialog.
    private lateinit var alertDialog: AlertDialog
    // An empty string means no reason is chosen, and confirm refuses to send it. Preset buttons
    // set it to their own label text, and "other" clears it.
    private var reason: String = ""
    private lateinit var listingViewModel: ListingViewModel

    override fun layoutResId(): Int {
        return R.layout.fragment_cancel_order
    }

    override fun onInitView(bundle: Bundle?) {
        // This must run before initEvent and initObserver, because both read this lateinit field.
        listingViewModel = initInjectViewModel(ListingViewModel::class.java)
        initGUI()
        initEvent()
        initObserver()
    }

    private fun initGUI() {
        if(AppUtil.isTwoPane()){
            // In two-pane layout this sets the detail header through FragmentOrderV2: the cancel
            // title, the back button shown and the problem button hidden.
            FragmentOrderV2.newInstance().setDetailTitle(resources.getString(R.string.cancel_order))
            FragmentOrderV2.newInstance().showBackButton()
            FragmentOrderV2.newInstance().hideProblemButton()
        }
    }

    private fun initEvent() {
        // In two-pane layout the cancel button pops FragmentOrderV2's back stack. In single-pane
        // layout the host is cast to ProblemDetailActivity and its back handling is used.
        if(AppUtil.isTwoPane()){
            fBinding?.btnCancelOrder?.setSafeOnClickListener { FragmentOrderV2.newInstance().popBackStackFragment() }
        }else{
            fBinding?.btnCancelOrder?.setSafeOnClickListener { (activity as ProblemDetailActivity).onBackPressed() }
        }
        fBinding?.btnCancelDontHaveEnough?.setSafeOnClickListener { clickedDontHaveEnough() }
        fBinding?.btnCancelProblemWithStaff?.setSafeOnClickListener { clickedProblemWithStaff() }
        fBinding?.btnCancelOther?.setSafeOnClickListener { clickedOther() }
        fBinding?.btnConfirm?.setSafeOnClickListener {
            // An enabled free-text field means no preset button is selected, so the text it holds
            // now is used.
            if (fBinding?.etCancelWriteHere?.isEnabled == true) {
                reason = fBinding?.etCancelWriteHere?.text.toString()
            }

            when {
                // For example, if "other" is picked and the field is left blank, its text is ""
                // and the prompt dialog appears. Confirming before any choice also leaves reason
                // as "".
                reason == "" -> {
                    showDialog(activity!!, resources.getString(R.string.please_select_a_reason_to_cancel), resources.getString(R.string.ok))
                }
                else -> {
                    // The loading indicator stays until the eitherReject observer hides it,
                    // whichever way the request ends.
                    infoView.showLoading()
                    listingViewModel.rejectOrder(FragmentOrderV2.newInstance().orderId, reason)
                }
            }
        }
    }

    private fun initObserver() {
       listingViewModel.eitherReject.observe(this, Observer { either: Either<Status, ListingDetail> ->
           infoView.hide()
           when (either) {
               is Either.Right -> {
                   AppUtil.showLog(TAG, "FragmentCancelOrder")
                   if (AppUtil.isTwoPane()) {
                       // destroyView removes this fragment and hides the header buttons, and then
                       // the cancelled order is removed from the list at FragmentOrderV2's stored
                       // position.
                       destroyView()
                       FragmentOrderV2.newInstance().removeItemAt(FragmentOrderV2.newInstance().position)
                   } else {
                       FragmentOrderV2.newInstance().removeItemAt(FragmentOrderV2.newInstance().position)
                       // The caller receives RESULT_OK with a "finish" extra. The activity then
                       // closes with the hold/exit transition, which is set after finish.
                       val intent = Intent()
                       intent.putExtra("finish", "finish")
                       activity!!.setResult(Activity.RESULT_OK, intent)
                       activity!!.finish()
                       activity!!.overridePendingTransition(R.anim.hold, R.anim.exit)
                   }
               }

               is Either.Left -> {
                   // Left carries a Status, and its info.message is shown as the error text.
                   showDialog(activity!!, either.a.info.message, resources.getString(R.string.ok))
               }
           }
       })
    }

    private fun clickedDontHaveEnough() {
        // Disabling the text field makes confirm keep this button's label as the reason. This
        // button is painted red-filled with white text, and the other two get the gray border with
        // light gray text.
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
        // This uses the same highlight pattern as clickedDontHaveEnough, with the staff button as
        // the selected one.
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
        fBinding?.etCancelWriteHere?.isEnabled = true
        // Choosing "other" clears the reason and enables the text field, which confirm then reads;
        // the preset handlers disable that field instead.
        reason = ""
        // Both presets are reset to the gray style, and only the "other" button is highlighted.
        fBinding?.btnCancelDontHaveEnough?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnCancelDontHaveEnough?.setTextColor(ContextCompat.getColor(activity!!, R.color.colorLightGray))
        fBinding?.btnCancelProblemWithStaff?.setBackgroundResource(R.drawable.selector_gray_border)
        fBinding?.btnCancelProblemWithStaff?.setTextColor(ContextCompat.getColor(activity!!, R.color.colorLightGray))
        fBinding?.btnCancelOther?.setBackgroundResource(R.drawable.selector_fill_rectangle_red)
        fBinding?.btnCancelOther?.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
    }

    private fun destroyView() {
        FragmentOrderV2.newInstance().hideProblemButton()
        FragmentOrderV2.newInstance().hideBackButton()
        // fragmentManager is non-null only while the fragment is attached, so this is called only
        // from the success observer.
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        fragmentTransaction.remove(this)
        fragmentTransaction.commit()
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    // The dialog is not cancelable, so only its buttons close it. AlertDialog dismisses on a
    // button click, which is why the positive button needs no action in its empty handler.
    private fun showDialog(context: Context, message: String, buttonText: String) {
        val alertDialogBuilder = AlertDialog.Builder(context,R.style.DialogTheme)
        // set dialog message
        alertDialogBuilder
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(buttonText) { dialog, id -> }
                .setNegativeButton(R.string.cancel) { dialog, id -> alertDialog.dismiss() }

        // Each call replaces the field, so the negative button's dismiss acts on the dialog that
        // is showing now.
        alertDialog = alertDialogBuilder.create()

        alertDialog.show()
    }
}
