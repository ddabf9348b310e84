/*
 * Hosts a single FragmentPickupDetail for one pickup and passes the "prepare_id" and
 * "prepare_data_id" intent extras on as fragment arguments. Both default to -1 when the extras are
 * missing. onInitView sets up the toolbar, the fragment, the back button and observers, in that
 * order. The toolbar step hides the problem icon and sets the detail title. Back, whether from the
 * toolbar or the system, finishes the activity with the hold/exit animation and does not pop the
 * fragment back stack.
 */
package com.qualelor.shop.ui.pickup.activity

import android.arch.lifecycle.ViewModel
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.support.v4.app.Fragment
import android.widget.ImageView
import android.widget.TextView

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.databinding.ActivityPickupDetailBinding
import com.qualelor.shop.ui.pickup.fragment.FragmentPickupDetail
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.utils.extensions.invisible

class PickupDetailActivity : BaseActivity<ActivityPickupDetailBinding,ViewModel>() {

    override fun transperent(): Boolean {
        return true;
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        initToolbar()
        initGUI()
        initEvent()
        initObserver()
    }

    private var orderId = -1
    private var itemPosition = -1
    private fun initGUI() {
        // Only single-pane layouts are locked to portrait; two-pane layouts keep any orientation.
        if (!AppUtil.isTwoPane()) {
            requestedOrientation = (SCREEN_ORIENTATION_PORTRAIT)
        }

        orderId = intent.getIntExtra("prepare_id", -1)
        itemPosition = intent.getIntExtra("prepare_data_id", -1)

        val fragment: Fragment? = FragmentPickupDetail()
        val bundle = Bundle()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager?.beginTransaction()
        fragment?.let {
            bundle.putInt("prepare_id", orderId)
            bundle.putInt("prepare_data_id", itemPosition)
            it.arguments = bundle
            // onBackPressed finishes the activity directly, so back never pops this back-stack
            // entry.
            fragmentTransaction?.addToBackStack("FragmentPickupDetail")
            fragmentTransaction?.replace(R.id.pickup_detail_container, it, "FragmentPickupDetail")
            fragmentTransaction?.commit()
        }
    }


    private fun initObserver() {

    }



    private fun initEvent() {
        findViewById<ImageView>(R.id.iv_toolbar_back)?.setSafeOnClickListener {
            onBackPressed()
        }
    }

    private fun initToolbar() {
        val ivProblem = findViewById<ImageView>(R.id.iv_toolbar_problem)
        ivProblem.invisible()
        val title = findViewById<TextView>(R.id.tv_title)
        title.text = resources.getText(R.string.detail)
    }

    override fun layoutResId(): Int {
        return R.layout.activity_pickup_detail
    }


    override fun onBackPressed() {
        finish()
        // Called right after finish so that this exit uses the hold/exit animation pair.
        overridePendingTransition(R.anim.hold, R.anim.exit)
    }
}
