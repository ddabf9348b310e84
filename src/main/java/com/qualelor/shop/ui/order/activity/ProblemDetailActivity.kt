/*
 * Shows one of three problem-handling screens, chosen by the "problem_type" string extra. It sets
 * the toolbar title to match and places the matching fragment in R.id.problem_detail_container.
 * onInitView runs initGUI before initEvent, so the fragment transaction is committed before the
 * back arrow is wired. Both the arrow and the system back finish the activity with the hold/exit
 * animation. Non-two-pane devices are locked to portrait before any fragment is added.
 */
package com.qualelor.shop.ui.order.activity

import android.arch.lifecycle.ViewModel
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v4.app.Fragment
import android.widget.ImageView
import android.widget.TextView

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.databinding.ActivityProblemDetailBinding
import com.qualelor.shop.ui.order.fragment.FragmentCancelOrder
import com.qualelor.shop.ui.order.fragment.FragmentContactTheCustomer
import com.qualelor.shop.ui.order.fragment.FragmentDelayOrder
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.utils.extensions.visible

class ProblemDetailActivity : BaseActivity<ActivityProblemDetailBinding, ViewModel>() {

    override fun onInitView(savedInstanceState: Bundle?) {
        initGUI()
        initEvent()
    }

    private fun initGUI() {

        // The portrait lock applies only when AppUtil.isTwoPane() is false; two-pane layouts keep
        // the orientation the system gives them.
        if (!AppUtil.isTwoPane()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Any unknown or missing problem type falls back to cancelling the order
        when (intent.getStringExtra("problem_type")) {
            "delay_order" -> {
                // For example, problem_type "delay_order" sets the delay_order title and shows
                // FragmentDelayOrder. An intent with no such extra yields null and lands in the
                // else branch.
                findViewById<TextView>(R.id.toolbar_title).text = resources.getText(R.string.delay_order)
                replaceFragment(FragmentDelayOrder())
            }
            "contact_the_customer" -> {
                findViewById<TextView>(R.id.toolbar_title).text = resources.getText(R.string.contact_the_customer)
                replaceFragment(FragmentContactTheCustomer())
            }
            else -> {
                findViewById<TextView>(R.id.toolbar_title).text = resources.getText(R.string.cancel_order)
                replaceFragment(FragmentCancelOrder())
            }
        }

    }

    /**
     * replace removes whatever fragment the container already holds. The commit is asynchronous,
     * so the new fragment's views exist only once the transaction has run.
     */
    private fun replaceFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.problem_detail_container, fragment)
        fragmentTransaction.commit()
    }

    private fun initEvent() {
        findViewById<ImageView>(R.id.toolbar_btn_back).visible()
        findViewById<ImageView>(R.id.toolbar_btn_back)?.let {
            it.setSafeOnClickListener { onBackPressed() }
        }
    }

    /**
     * Same exit path as the toolbar arrow: finish first, then the hold/exit animation pair for the
     * closing screen.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.hold, R.anim.exit)
    }

    override fun layoutResId() = R.layout.activity_problem_detail

    override fun transperent(): Boolean {
        return true
    }
}
