/*
 * Shows three order-problem options (delay, contact the customer, cancel) and routes each tap to
 * its detail screen. In two-pane layout a tap tells FragmentOrderV2 to show OTHER and replaces the
 * container holding this fragment's view with the matching detail fragment. Otherwise it starts
 * ProblemDetailActivity with a problem_type extra under request code 22. The isRefreshDetail flag
 * links the click handlers to onDestroyView, and a finish=finish result from the activity is
 * passed on by finishing the host activity.
 */
package com.qualelor.shop.ui.order.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseFragment
import com.qualelor.shop.databinding.FragmentProblemBinding
import com.qualelor.shop.ui.order.activity.ProblemDetailActivity
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener

class FragmentProblem : BaseFragment<FragmentProblemBinding>() {

    /**
     * Stays true unless a two-pane click has replaced this fragment with a detail fragment;
     * onDestroyView calls fragmentProblemDestroy only while it is true.
     */
    private var isRefreshDetail: Boolean = true
    /**
     * Id of the parent ViewGroup, set in onInitView; it is -1 until then, so no replace
     * transaction can target a real container before the view exists.
     */
    private var containerId = -1


    override fun layoutResId(): Int = R.layout.fragment_problem

    override fun onInitView(savedInstanceState: Bundle?) {
        // Reads the container from the attached view so each detail fragment takes this fragment's
        // place in the same slot; the view must be non-null at this point.
        containerId = (view!!.parent as ViewGroup).id
        // Reset on each view creation, so a view recreated after a detail screen reports its own
        // destruction again.
        isRefreshDetail = true
        initGUI()
        initEvent()
    }

    private fun initGUI() {
        if (AppUtil.isTwoPane()) {
            FragmentOrderV2.newInstance().setDetailTitle(resources.getString(R.string.problem_with_order))
            FragmentOrderV2.newInstance().showBackButton()
            FragmentOrderV2.newInstance().hideProblemButton()
        }
    }

    private fun initEvent() {
        fBinding?.layoutDelayOrder?.setSafeOnClickListener {
            if (AppUtil.isTwoPane()) {
                FragmentOrderV2.newInstance().setTypeShowing(FragmentOrderV2.TypeShowing.OTHER)
                // Cleared before the replace, so the onDestroyView that the replace causes does
                // not call fragmentProblemDestroy.
                isRefreshDetail = false
                val problemDelayOrderFragment = FragmentDelayOrder()
                val fm = fragmentManager
                val fragmentTransaction = fm?.beginTransaction()
                fragmentTransaction?.setCustomAnimations(R.anim.enter, R.anim.hold)
                fragmentTransaction?.replace(containerId, problemDelayOrderFragment, "FragmentDelayOrder")
                fragmentTransaction?.commit()
            } else {
                val intent = Intent(activity!!, ProblemDetailActivity::class.java)
                // problem_type tells ProblemDetailActivity which problem screen to open; the other
                // two handlers send contact_the_customer and cancel_order.
                intent.putExtra("problem_type", "delay_order")
                // All three handlers use request code 22, which onActivityResult checks before
                // acting.
                startActivityForResult(intent, 22)
                activity!!.overridePendingTransition(R.anim.enter, R.anim.hold)
            }
        }


        fBinding?.layoutContactTheCustomer?.setSafeOnClickListener {
            if (AppUtil.isTwoPane()) {
                FragmentOrderV2.newInstance().setTypeShowing(FragmentOrderV2.TypeShowing.OTHER)
                isRefreshDetail = false
                val contactTheCustomerFragment = FragmentContactTheCustomer()
                val fm = fragmentManager
                val fragmentTransaction = fm?.beginTransaction()
                fragmentTransaction?.setCustomAnimations(R.anim.enter, R.anim.hold)
                fragmentTransaction?.replace(containerId, contactTheCustomerFragment, "FragmentContactTheCustomer")
                fragmentTransaction?.commit()
            } else {
                val intent = Intent(activity!!, ProblemDetailActivity::class.java)
                intent.putExtra("problem_type", "contact_the_customer")
                startActivityForResult(intent, 22)
                activity!!.overridePendingTransition(R.anim.enter, R.anim.hold)
            }
        }

        fBinding?.layoutCancelOrder?.setSafeOnClickListener {
            if (AppUtil.isTwoPane()) {
                FragmentOrderV2.newInstance().setTypeShowing(FragmentOrderV2.TypeShowing.OTHER)
                isRefreshDetail = false
                val cancelOrderFragment = FragmentCancelOrder()
                val fm = fragmentManager
                val fragmentTransaction = fm?.beginTransaction()
                fragmentTransaction?.setCustomAnimations(R.anim.enter, R.anim.hold)
                fragmentTransaction?.replace(containerId, cancelOrderFragment, "FragmentCancelOrder")
                fragmentTransaction?.commit()
            } else {
                val intent = Intent(activity!!, ProblemDetailActivity::class.java)
                intent.putExtra("problem_type", "cancel_order")
                startActivityForResult(intent, 22)
                activity!!.overridePendingTransition(R.anim.enter, R.anim.hold)
            }
        }


    }


    override fun onDestroyView() {
        super.onDestroyView()

        // FragmentOrderV2 is notified only in two-pane layout, and only when the user left without
        // opening a detail fragment.
        if (AppUtil.isTwoPane()) {
            if (isRefreshDetail) {
                FragmentOrderV2.newInstance().fragmentProblemDestroy()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only when all three conditions hold: request 22, RESULT_OK, and a finish extra
        // equal to "finish"; null data fails the last check.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK && data?.getStringExtra("finish") == "finish") {
            val intent = Intent()
            intent.putExtra("finish", "finish")
            // Re-sends finish=finish as this activity's result before finishing it, passing the
            // signal one level up.
            activity!!.setResult(Activity.RESULT_OK, intent)
            activity!!.finish()
            activity!!.overridePendingTransition(R.anim.hold, R.anim.exit)
        }
    }


}
