/*
 * Opens the detail screen for one order-history entry. It reads the history id and a position from
 * the intent, then sets up the toolbar's title and back button. Next it places
 * FragmentOrderDetailHistory in the container, passing both values under the same keys. Pressing
 * back closes the whole activity with an exit animation.
 */
package com.qualelor.shop.ui.orderhistory.activity

import android.arch.lifecycle.ViewModel
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.databinding.ActivityOrderDetailHistoryBinding
import com.qualelor.shop.ui.orderhistory.fragment.FragmentOrderDetailHistory
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.utils.extensions.visible

class OrderDetailHistoryActivity :
    BaseActivity<ActivityOrderDetailHistoryBinding, ViewModel>() {

    /**
     * A value of -1 stays when the intent lacks the extra, and it is forwarded to the fragment
     * unchanged.
     */
    private var historyId = -1
    private var itemPosition = -1

    override fun transperent(): Boolean {
        return true
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        //detail id history
        historyId = intent.getIntExtra("history_id", -1)
        itemPosition = intent.getIntExtra("history_data_id", -1)

        initToolbar()
        initGUI()
    }

    private fun initGUI() {
        // Only single-pane devices are locked to portrait; two-pane layouts may rotate.
        if (!AppUtil.isTwoPane()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val fragmentDetailhistory = FragmentOrderDetailHistory()
        val bundle = Bundle()
        val fragmenTransaction = supportFragmentManager.beginTransaction()
        bundle.putInt("history_id", historyId)
        bundle.putInt("history_data_id", itemPosition)
        fragmentDetailhistory.arguments = bundle
        // The new fragment plays the enter animation while the outgoing content holds.
        fragmenTransaction.setCustomAnimations(
            R.anim.enter,
            R.anim.hold
        )
        fragmenTransaction.addToBackStack("FragmentOrderDetailHistory")
        fragmenTransaction.replace(
            R.id.order_detail_history_container,
            fragmentDetailhistory,
            "FragmentOrderDetailHistory"
        )
        fragmenTransaction.commit()

    }

    /**
     * Finishes directly without calling super, so the fragment back-stack entry is never popped
     * first.
     */
    override fun onBackPressed() {
        finish()
        // The screen underneath holds while this activity plays the exit animation.
        overridePendingTransition(R.anim.hold, R.anim.exit)
    }

    private fun initToolbar() {
        val titlePage = findViewById<TextView>(R.id.toolbar_title)
        titlePage.text = resources.getText(R.string.detail)
        val backImage = findViewById<ImageView>(R.id.toolbar_btn_back)
        backImage.visible()
        val backBtn = findViewById<ImageView>(R.id.toolbar_btn_back)
        // The toolbar button goes through the same path as the system back key.
        backBtn?.setSafeOnClickListener {
            onBackPressed()
        }
    }

    override fun layoutResId(): Int {
        return R.layout.activity_order_detail_history
    }
}
