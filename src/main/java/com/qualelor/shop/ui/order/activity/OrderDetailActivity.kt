/*
 * Shows the details of one order by hosting a FragmentOrderDetail in this activity. onInitView
 * reads the order id, list position and status from the launching Intent before initGUI builds the
 * fragment, so the fields are set first. The toolbar's problem button opens ProblemActivity with
 * request code 17. If that activity returns RESULT_OK with a "finish" extra equal to "finish",
 * this screen closes through onBackPressed.
 */
package com.qualelor.shop.ui.order.activity

import android.arch.lifecycle.ViewModel
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.databinding.ActivityOrderDetaillBinding
import com.qualelor.shop.ui.order.fragment.FragmentOrderDetail
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.utils.extensions.visible

class OrderDetailActivity : BaseActivity<ActivityOrderDetaillBinding, ViewModel>() {
    /**
     * Stays -1 when the Intent has no "order_id" extra, and is passed to the fragment unchanged.
     */
    private var orderId: Int = -1
    private var itemPosition: Int = -1
    private var status : String=""

    override fun onInitView(savedInstanceState: Bundle?) {
        // Portrait is forced only outside two-pane mode, so two-pane layouts can still rotate.
        if (!AppUtil.isTwoPane()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        orderId = intent.getIntExtra("order_id", -1)
        itemPosition = intent.getIntExtra("order_data_position", -1)
        status = intent.getStringExtra("status")
        initToolbar()
        initGUI()
    }

    private fun initGUI() {
        val fragment = FragmentOrderDetail.getInstance(orderId, itemPosition,status)
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // replace removes any fragment already in the container, so only one detail fragment is
        // shown.
        transaction.replace(R.id.order_detail_container, fragment)
        transaction.commit()
    }

    private fun initToolbar(){
        val title: TextView? = findViewById(R.id.toolbar_title)
        title!!.text = resources.getText(R.string.detail)
        val backBtn = findViewById<ImageView?>(R.id.toolbar_btn_back)!!
        backBtn.visible()
        findViewById<ImageView?>(R.id.toolbar_btn_back)?.setSafeOnClickListener {
            onBackPressed()
        }
        val problemBtn = findViewById<ImageView?>(R.id.toolbar_btn_problem)!!
        problemBtn.visible()
        findViewById<ImageView?>(R.id.toolbar_btn_problem)?.setSafeOnClickListener {
            val intentProblem = Intent(this, ProblemActivity::class.java)
            startActivityForResult(intentProblem, 17)
            overridePendingTransition(R.anim.enter, R.anim.hold)
        }
    }

    override fun onBackPressed() {
        finish()
        // Called right after finish so the closing screen uses the hold/exit animation pair.
        overridePendingTransition(R.anim.hold, R.anim.exit)
    }



    override fun layoutResId(): Int = R.layout.activity_order_detaill

    override fun transperent(): Boolean = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 17 matches the request code that the problem button passes to startActivityForResult.
        if (requestCode ==17){
            if (resultCode == RESULT_OK ){
                var isEdited =  data?.getStringExtra("finish")
                if (isEdited=="finish"){
                    onBackPressed()
                }
            }
        }
    }
}
