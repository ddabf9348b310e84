/*
 * Shows one kind of order problem, chosen by the launching intent's "problem_type" extra. It sets
 * the toolbar title and places the matching fragment for delaying the order, contacting the
 * customer or cancelling the order into the detail container. The toolbar back button and the
 * system back key both close the screen with the hold/exit animation.
 */
package com.qualelor.shop.ui.preparing.activity

import android.arch.lifecycle.ViewModel
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v4.app.Fragment
import android.widget.ImageView
import android.widget.TextView

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.databinding.ActivityProblemDetailBinding
import com.qualelor.shop.ui.preparing.fragment.FragmentCancelOrderPrepare
import com.qualelor.shop.ui.preparing.fragment.FragmentContactTheCustomerPrepare
import com.qualelor.shop.ui.preparing.fragment.FragmentDelayOrderPrepare
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.utils.extensions.visible

class ProblemPrepareDetailActivity : BaseActivity<ActivityProblemDetailBinding, ViewModel>() {

    override fun onInitView(bundle: Bundle?) {
        initGUI()
        initEvent()
    }

    private fun initGUI() {
        // Portrait is forced only outside two-pane layouts.
        if (!AppUtil.isTwoPane()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // May be null when the extra is absent; that case falls to the else branch.
        val problemType = intent.getStringExtra("problem_type")

        when (problemType) {
            "delay_order" -> {
                val title = findViewById<TextView>(R.id.toolbar_title)
                title.text = resources.getText(R.string.delay_order)
                replaceFragment(FragmentDelayOrderPrepare())
            }
            "contact_the_customer" -> {
                val title = findViewById<TextView>(R.id.toolbar_title)
                title.text = resources.getText(R.string.contact_the_customer)
                replaceFragment(FragmentContactTheCustomerPrepare())
            }
            else -> {
                val title = findViewById<TextView>(R.id.toolbar_title)
                title.text = resources.getText(R.string.cancel_order)
                replaceFragment(FragmentCancelOrderPrepare())
            }
        }
    }

    /**
     * Shared by all three branches; replace leaves only the given fragment in
     * problem_detail_container.
     */
    private fun replaceFragment(fragment: Fragment) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.replace(R.id.problem_detail_container, fragment)
        transaction.commit()
    }

    private fun initEvent() {
        val back = findViewById<ImageView>(R.id.toolbar_btn_back)
        back.visible()
        // The back button routes through onBackPressed so it uses the same exit animation as the
        // system back key.
        findViewById<ImageView>(R.id.toolbar_btn_back)?.setSafeOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.hold, R.anim.exit)
    }

    override fun layoutResId(): Int {
        return R.layout.activity_problem_detail
    }

    override fun transperent(): Boolean {
        return true
    }
}
