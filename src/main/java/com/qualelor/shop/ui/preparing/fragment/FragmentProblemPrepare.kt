/*
 * Shows three order-problem choices (delay, contact the customer, cancel) and opens the detail
 * screen for the one tapped. In two-pane layouts it swaps a detail fragment into its own container
 * and puts it on the back stack. Otherwise it starts ProblemPrepareDetailActivity with a
 * problem_type extra. When that activity returns a finish result, this fragment passes the result
 * up and closes its own activity. isRefreshDetail decides whether tearing down the view tells
 * FragmentPreparing the problem screen is gone, and containerId is read in onInitView before any
 * click handler uses it.
 */
package com.qualelor.shop.ui.preparing.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseFragment
import com.qualelor.shop.databinding.FragmentProblemBinding
import com.qualelor.shop.ui.preparing.activity.ProblemPrepareDetailActivity
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener

class FragmentProblemPrepare : BaseFragment<FragmentProblemBinding>() {

    override fun layoutResId(): Int = R.layout.fragment_problem

    override fun onInitView(savedInstanceState: Bundle?) {
        // The parent view's id is the container this fragment sits in, so replacing into it swaps
        // this fragment out for the chosen detail fragment.
        containerId = (view!!.parent as ViewGroup).id
        // Set again each time onInitView runs, so coming back to this screen from a child fragment
        // turns the teardown notification back on.
        isRefreshDetail = true
        initGUI()
        initEvent()
    }

    private fun initGUI() {
        // Only the two-pane layout has the FragmentPreparing detail header to adjust: it gets the
        // problem title and a back button, and its problem button is hidden.
        if (AppUtil.isTwoPane()) {
            FragmentPreparing.newInstance().let {
                val title = resources.getString(R.string.problem_with_order)
                it.setDetailTitle(title)
                FragmentPreparing.newInstance().showBackButton()
                FragmentPreparing.newInstance().hideProblemButton()
            }
        }
    }

    private fun initEvent() {
        fBinding?.layoutDelayOrder?.setSafeOnClickListener {
            if (AppUtil.isTwoPane()) {
                FragmentPreparing.newInstance().typeShowing = FragmentPreparing.TypeShowing.OTHER
                // Cleared before the replace, so the onDestroyView that the replace causes does
                // not call fragmentProblemDestroy, since the problem flow is going on rather than
                // closing.
                isRefreshDetail = false
                val fragment = FragmentDelayOrderPrepare()
                fragmentManager?.beginTransaction().let {
                    it?.setCustomAnimations(R.anim.enter, R.anim.hold)
                    it?.addToBackStack("FragmentDelayOrderPrepare")
                    // With the back stack entry added above, Back pops the detail fragment and
                    // brings this list back into the same container.
                    it?.replace(containerId, fragment, "FragmentDelayOrderPrepare")
                    it?.commit()
                }
            } else {
                val intent = Intent(activity!!, ProblemPrepareDetailActivity::class.java)
                intent.putExtra("problem_type", "delay_order")
                // Request code 24 is the code onActivityResult checks for the finish signal; all
                // three options share it.
                startActivityForResult(intent, 24)
                activity!!.overridePendingTransition(R.anim.enter, R.anim.hold)
            }
        }
        fBinding?.layoutContactTheCustomer?.setSafeOnClickListener {
            if (AppUtil.isTwoPane()) {
                FragmentPreparing.newInstance().typeShowing = FragmentPreparing.TypeShowing.OTHER
                isRefreshDetail = false
                val fragment = FragmentContactTheCustomerPrepare()
                fragmentManager?.beginTransaction().let {
                    it?.setCustomAnimations(R.anim.enter, R.anim.hold)
                    it?.addToBackStack("FragmentContactTheCustomerPrepare")
                    it?.replace(containerId, fragment, "FragmentContactTheCustomer")
                    it?.commit()
                }
            } else {
                val intent = Intent(activity!!, ProblemPrepareDetailActivity::class.java)
                intent.putExtra("problem_type", "contact_the_customer")
                startActivityForResult(intent, 24)
                activity!!.overridePendingTransition(R.anim.enter, R.anim.hold)
            }
        }
        fBinding?.layoutCancelOrder?.setSafeOnClickListener {
            if (AppUtil.isTwoPane()) {
                FragmentPreparing.newInstance().typeShowing = FragmentPreparing.TypeShowing.OTHER
                isRefreshDetail = false
                val fragment = FragmentCancelOrderPrepare()
                fragmentManager?.beginTransaction().let {
                    it?.setCustomAnimations(R.anim.enter, R.anim.hold)
                    it?.addToBackStack("FragmentCancelOrderPrepare")
                    it?.replace(containerId, fragment, "FragmentCancelOrder")
                    it?.commit()
                }
            } else {
                val intent = Intent(activity!!, ProblemPrepareDetailActivity::class.java)
                intent.putExtra("problem_type", "cancel_order")
                startActivityForResult(intent, 24)
                activity!!.overridePendingTransition(R.anim.enter, R.anim.hold)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // In two-pane mode the parent is told only when the problem screen itself is left, not
        // when a child fragment replaced it. In single-pane mode the host activity is finished
        // along with this view.
        if (AppUtil.isTwoPane()) {
            if (isRefreshDetail)
                FragmentPreparing.newInstance().fragmentProblemDestroy()
        } else {
            activity!!.finish()
            activity!!.overridePendingTransition(R.anim.hold, R.anim.exit)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three checks must pass: the result comes from the activity started here, it ended
        // with RESULT_OK, and it carries finish=finish. The same signal is then set as this
        // activity's result, so its caller can react in the same way.
        if (requestCode == 24 && resultCode == Activity.RESULT_OK && data?.getStringExtra("finish") == "finish"){
            val resultIntent = Intent()
            resultIntent.putExtra("finish", "finish")
            activity!!.setResult(Activity.RESULT_OK, resultIntent)
            activity!!.finish()
            activity!!.overridePendingTransition(R.anim.hold, R.anim.exit)
        }
    }

    /**
     * True means tearing down this view should notify FragmentPreparing; it is false while a child
     * detail fragment takes its place.
     */
    private var isRefreshDetail: Boolean = true
    /**
     * Stays -1 until onInitView reads the parent id; the fragment transactions need the real id.
     */
    private var containerId: Int = -1
}
