/*
 * Shows the detail screen of one preparing order. It reads the order id and list position from the
 * launching intent, hosts FragmentPreparingDetail with both values passed on as arguments, and
 * adds back and problem buttons to the toolbar. The problem button opens ProblemPrepareActivity
 * for a result, and a returned "finish" flag closes this screen as well.
 */
package com.qualelor.shop.ui.preparing.activity

import android.arch.lifecycle.ViewModel
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.databinding.ActivityPreparingDetailBinding
import com.qualelor.shop.ui.preparing.fragment.FragmentPreparingDetail
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.utils.extensions.visible

class PreparingDetailActivity : BaseActivity<ActivityPreparingDetailBinding, ViewModel>() {

    /**
     * Holds -1 when the intent lacks the extra; the value is forwarded to the fragment unchanged.
     */
    private var orderId: Int = -1
    private var itemPosition: Int = -1

    override fun onInitView(bundle: Bundle?) {
        // The extras must be read before initGUI, which copies them into the fragment's arguments.
        orderId = intent.getIntExtra("prepare_id", -1)
        itemPosition = intent.getIntExtra("prepare_data_id", -1)
        initToolbar()
        initGUI()

    }

    private fun initGUI() {
        if (!AppUtil.isTwoPane()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val bundle = Bundle()
        bundle.putInt("prepare_id", orderId)
        bundle.putInt("prepare_data_id",itemPosition)
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        val preparing = FragmentPreparingDetail()
        preparing.arguments = bundle
        // replace swaps out whatever fragment the container already holds instead of stacking a
        // second one.
        transaction.replace(R.id.order_detail_container, preparing)
        transaction.commit()
    }

    private fun initToolbar() {
        val title = findViewById<TextView>(R.id.toolbar_title)
        title.text = resources.getText(R.string.detail)
        val back = findViewById<ImageView>(R.id.toolbar_btn_back)
        back.visible()
        findViewById<ImageView>(R.id.toolbar_btn_back)?.setSafeOnClickListener { onBackPressed() }
        val problem = findViewById<ImageView>(R.id.toolbar_btn_problem)
        problem.visible()
        findViewById<ImageView>(R.id.toolbar_btn_problem)?.setSafeOnClickListener {
            val intent = Intent(this, ProblemPrepareActivity::class.java)
            // Request code 18 is the one onActivityResult checks.
            startActivityForResult(intent, 18)
            overridePendingTransition(R.anim.enter, R.anim.hold)
        }
    }

    override fun onBackPressed() {
        finish()
        // The exit animation is set right after finish so it applies to this closing.
        overridePendingTransition(R.anim.hold, R.anim.exit)
    }

    override fun layoutResId(): Int {
        return R.layout.activity_preparing_detail
    }

    override fun transperent(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 18 && resultCode == RESULT_OK) {
            // A null data or a missing extra makes this comparison false, so the screen stays
            // open.
            if ("finish" == data?.getStringExtra("finish")) {
                onBackPressed()
            }
        }
    }
}
