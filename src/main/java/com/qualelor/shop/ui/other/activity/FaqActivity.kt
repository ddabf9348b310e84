/*
 * Shows an FAQ screen with a toolbar holding a back button and title, and a vertical RecyclerView
 * of ten identical entries built from string resources. onInitView drives setup in order:
 * orientation lock, then toolbar, then list.
 */
package com.qualelor.shop.ui.other.activity

import android.arch.lifecycle.ViewModel
import android.content.pm.ActivityInfo
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.ui.other.adapter.FaqItemAdapter
import com.qualelor.shop.ui.other.model.FaqModel
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener

class FaqActivity : BaseActivity<ViewDataBinding, ViewModel>() {

    private var faqModels: ArrayList<FaqModel> = arrayListOf()
    private var faqItemAdapter: FaqItemAdapter? = null


    override fun onInitView(saveInstanceState: Bundle?) {
        // Portrait is forced only when AppUtil reports a single-pane layout.
        if (!AppUtil.isTwoPane())
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        initToolbar()
        initFaqList()
    }

    private fun initToolbar() {
        findViewById<ImageView>(R.id.toolbar_btn_back).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.toolbar_btn_back).setSafeOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.toolbar_title).text = resources.getString(R.string.faq_title)
    }

    private fun initFaqList() {
        // The list is filled before the adapter is created, since the adapter receives faqModels
        // directly; each call appends ten more copies of the same question and answer.
        dummyData()
        faqItemAdapter = FaqItemAdapter(this, faqModels)
        findViewById<RecyclerView>(R.id.rv_faqList).adapter = faqItemAdapter
        findViewById<RecyclerView>(R.id.rv_faqList).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        faqItemAdapter?.notifyDataSetChanged()
    }

    private fun dummyData() {
        for (i in 1..10) {
            faqModels.add(FaqModel(
                    resources.getString(R.string.hint_faq_question),
                    resources.getString(R.string.hint_faq_answer)))
        }
    }

    /**
     * Back closes the activity and plays the hold/exit animation pair in place of the default
     * transition.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.hold, R.anim.exit)
    }

    override fun transperent(): Boolean {
        return true
    }

    override fun layoutResId(): Int {
        return R.layout.activity_faq
    }

}
