/*
 * Hosts FragmentProblemPrepare under a toolbar titled for order problems, with a back button that
 * closes the screen using the hold/exit animations. Outside two-pane mode the screen is locked to
 * portrait.
 */
package com.qualelor.shop.ui.preparing.activity

import android.arch.lifecycle.ViewModel
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.databinding.ActivityProblemBinding
import com.qualelor.shop.ui.preparing.fragment.FragmentProblemPrepare
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.utils.extensions.visible

class ProblemPrepareActivity : BaseActivity<ActivityProblemBinding, ViewModel>() {

    override fun onInitView(bundle: Bundle?) {
        initToolbar()
        initGUI()
    }

    private fun initGUI() {
        if (!AppUtil.isTwoPane()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val preparing = FragmentProblemPrepare()
        val manager = supportFragmentManager
        // replace swaps out any fragment already in problem_container rather than adding another.
        val transaction = manager?.beginTransaction()
        transaction?.replace(R.id.problem_container, preparing)
        transaction?.commit()
    }

    private fun initToolbar() {
        val title = findViewById<TextView>(R.id.toolbar_title)
        title.text = resources.getText(R.string.problem_with_order)
        val back = findViewById<ImageView>(R.id.toolbar_btn_back)
        back.visible()
        // Back goes through onBackPressed so the button and the system back key share the same
        // closing animation.
        findViewById<ImageView>(R.id.toolbar_btn_back)?.setSafeOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        finish()
        // Set just after finish so it is the transition used for this exit.
        overridePendingTransition(R.anim.hold, R.anim.exit)
    }

    override fun layoutResId(): Int {
        return R.layout.activity_problem
    }

    override fun transperent(): Boolean {
        return true
    }
}
