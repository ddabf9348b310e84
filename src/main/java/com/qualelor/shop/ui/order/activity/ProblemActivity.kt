/*
 * Hosts a FragmentProblem in R.id.problem_container under a toolbar titled with the
 * problem_with_order string. onInitView sets up the toolbar first. It then locks non-two-pane
 * devices to portrait and swaps in the fragment. The toolbar back arrow and the system back both
 * finish the activity with the hold/exit animation pair.
 */
package com.qualelor.shop.ui.order.activity

import android.arch.lifecycle.ViewModel
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.databinding.ActivityProblemBinding
import com.qualelor.shop.ui.order.fragment.FragmentProblem
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.utils.extensions.visible

class ProblemActivity : BaseActivity<ActivityProblemBinding, ViewModel>() {

    override fun onInitView(savedInstanceState: Bundle?) {
        initToolbar()
        initGUI()
    }

    private fun initGUI() {

        if (!AppUtil.isTwoPane()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        val fragment = FragmentProblem()
        // The safe calls let a null transaction skip both replace and commit. replace removes any
        // fragment already in the container, so re-running this does not stack copies.
        supportFragmentManager?.beginTransaction()?.let {
            it.replace(R.id.problem_container, fragment)
        }?.commit()

    }

    private fun initToolbar() {
        findViewById<TextView>(R.id.toolbar_title).text = resources.getText(R.string.problem_with_order)
        findViewById<ImageView>(R.id.toolbar_btn_back).visible()
        findViewById<ImageView>(R.id.toolbar_btn_back)?.let {
            it.setSafeOnClickListener { onBackPressed() }
        }
    }

    /**
     * overridePendingTransition comes after finish so the hold/exit animations apply to this
     * closing activity instead of the default transition.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.hold, R.anim.exit)
    }

    override fun layoutResId() = R.layout.activity_problem

    override fun transperent(): Boolean {
        return true
    }

}
