/*
 * Hosts the main screen: a five-tab pager of order, preparing, pickup, history and setting pages
 * under a shared toolbar. onInitView creates the view models, then starts the force-update check,
 * the FCM token upload, the tabs, the toolbar clicks and a local broadcast receiver, in that
 * order. The current page index, stored by onPageSelected, decides which fragment gets toolbar
 * clicks and which titles and buttons show; those fragments are reached through their static
 * newInstance calls. The public show, hide and title methods let other code drive the toolbar.
 */
package com.qualelor.shop.main.activities

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.util.Log

import arrow.core.Either

import com.flydeliveries.shop.R
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.bean.Menu
import com.qualelor.shop.bean.info.AndroidAppInfo
import com.qualelor.shop.custom.MainTabPagerAdapter
import com.qualelor.shop.databinding.ActivityMainBinding
import com.qualelor.shop.ui.order.fragment.FragmentOrderV2
import com.qualelor.shop.ui.orderhistory.fragment.FragmentOrderHistory
import com.qualelor.shop.ui.other.fragment.FragmentSetting
import com.qualelor.shop.ui.pickup.fragment.FragmentPickup
import com.qualelor.shop.ui.preparing.fragment.FragmentPreparing
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.utils.extensions.gone
import com.qualelor.shop.utils.extensions.invisible
import com.qualelor.shop.utils.extensions.visible
import com.qualelor.shop.viewmodel.AuthViewModel
import com.qualelor.shop.viewmodel.MainViewModel

import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity<ActivityMainBinding, ViewModel>(), ViewPager.OnPageChangeListener {

    // Null until initTabs runs; onPageSelected reads item 4 from it.
    private var adapter: MainTabPagerAdapter? = null
    // Filled once by initTabs; its size of five also sets the pager's offscreen limit, so every
    // page is kept alive.
    private val tabs = mutableListOf<Menu>()

    // Index of the visible page, 0 to 4; it starts at 0 to match the pager's first page, and only
    // 0 and 1 route toolbar clicks.
    private var pageSelected = 0

    private lateinit var authViewModel: AuthViewModel
    private lateinit var mainViewModel: MainViewModel

    override fun layoutResId(): Int {
        return R.layout.activity_main
    }

    val TAG = "MainActivity"

    // The view models are created first because the force-update check, the token upload and the
    // observer all use them.
    override fun onInitView(savedInstanceState: Bundle?) {
        authViewModel = initInjectViewModel(AuthViewModel::class.java)
        mainViewModel = initInjectViewModel(MainViewModel::class.java)
        removeFragments()
        requestIfForceUpdate()
        initFCM()
        initTabs()
        initEvent()
        initObserver()
        intent.extras?.let {
            for (key in it.keySet()) {
                val value = intent.extras[key]
                Log.d(TAG, "Key: $key Value: $value")
            }
        }
        // Receives local broadcasts with action notification_code; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver, IntentFilter("notification_code")
        )
    }
    // Clears the static mInstant field of four of the tab fragments before the tabs are built; the
    // setting fragment is not touched.
    private fun removeFragments() {
        FragmentOrderV2.mInstant = null
        FragmentPreparing.mInstant = null
        FragmentPickup.mInstant = null
        FragmentOrderHistory.mInstant = null
    }
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            //here you can get data from intent
            val code = intent?.getStringExtra("code")
            // code is null when the broadcast carries no code extra, and then no branch below
            // matches.
            AppUtil.showLog(TAG, code)
            // s-10 and s-20 refresh orders. s-30 and s-40 are left to the pickup and history tabs'
            // own receivers, since a second refresh here appended its page to the first.
            if (code == "s-10" || code == "s-20") {
                FragmentOrderV2.newInstance().refreshData()
            }
        }
    }
    // Starts the app-info request and observes its result for this activity's lifecycle; a failure
    // (Left) is ignored and a success goes to doIfForceUpdate.
    fun requestIfForceUpdate() {
        mainViewModel.getAppInfo()
        mainViewModel.eitherAndroidAppInfo.observe(this, Observer {
            when (it) {
                is Either.Left -> {
                }
                is Either.Right -> {
                    doIfForceUpdate(it.b)
                }
            }
        })
    }

    // The dialog shows only when the code parses to more than 5: a code of "6" shows it, while "5"
    // or "abc" leaves code at 5 and shows nothing. The dialog cannot be cancelled, and when
    // forceUpdate is true only the update button is added, so that button is the only way out.
    fun doIfForceUpdate(androidAppInfo: AndroidAppInfo) {
        var code = 5
        try {
            code = androidAppInfo.appInfo.code.toInt()
        }catch (ex: Exception){

        }
       if (5 < code) {
            val alertDialogBuilder = AlertDialog.Builder(this, R.style.AlertDialogCustom)
            alertDialogBuilder.setTitle(getString(R.string.update_title))
            alertDialogBuilder.setMessage(getString(R.string.update_message))
            alertDialogBuilder.setCancelable(false)
            if (!androidAppInfo.appInfo.forceUpdate) {
                alertDialogBuilder.setNegativeButton(
                    getString(R.string.not_now),
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    })
            }
            // if this button is clicked, close current activity
            alertDialogBuilder.setPositiveButton(
                getString(R.string.update),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // Opens the app-info url with ACTION_VIEW, then finishes this activity.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(androidAppInfo.appInfo.url)))
                    finish()
                })
            alertDialogBuilder.show()
        }
    }

    // Requests this install's instance ID asynchronously. On success the token goes to
    // authViewModel.updateToken, whose result initObserver observes. A failure is only logged.
    private fun initFCM() {
        val mInstanceId: FirebaseInstanceId = FirebaseInstanceId.getInstance()
        mInstanceId.getInstanceId().addOnCompleteListener { task: Task<InstanceIdResult> ->
            if (!task.isSuccessful) {
                AppUtil.showLog("getInstanceId failed", task.exception.toString())
                return@addOnCompleteListener
            }
            val token = task.result?.token
            token?.let { authViewModel.updateToken(it) }
            AppUtil.showLog(TAG, token)
        }
    }

    // Menu ids run 1 to 5 while pager positions run 0 to 4, so position 4 is the setting tab.
    private fun initTabs() {
        tabs.add(Menu(1, resources.getString(R.string.order), R.drawable.ic_order))
        tabs.add(Menu(2, resources.getString(R.string.preparing), R.drawable.ic_preparing))
        tabs.add(Menu(3, resources.getString(R.string.pickup), R.drawable.ic_pickup))
        tabs.add(Menu(4, resources.getString(R.string.order_history), R.drawable.ic_history))
        tabs.add(Menu(5, resources.getString(R.string.setting), R.drawable.ic_settings))

        adapter = MainTabPagerAdapter(supportFragmentManager, this, tabs)
        view_pager.adapter = adapter
        view_pager.offscreenPageLimit = tabs.size
        view_pager.addOnPageChangeListener(this)

        // The first tab and title are set here because onPageSelected sets them only when the page
        // changes.
        tab_layout.setupWithViewPager(view_pager)
        tab_layout.setCurrent(0)
        setTitle(resources.getString(R.string.order))
    }

    // Both toolbar icons act only on pages 0 and 1; on any other page a click does nothing.
    private fun initEvent() {
        iv_toolbar_back.setSafeOnClickListener {
            if (pageSelected == 0) {
                FragmentOrderV2.newInstance().onClickedBack()
            } else if (pageSelected == 1) {
                FragmentPreparing.newInstance().onClickedBack()
            }
        }
        iv_toolbar_problem.setSafeOnClickListener {
            if (pageSelected == 0) {
                FragmentOrderV2.newInstance().onClickedProblem()
            } else if (pageSelected == 1) {
                FragmentPreparing.newInstance().onClickedProblem()
            }
        }
    }

    // Both outcomes of the token update are dropped.
    private fun initObserver() {
        authViewModel.eitherUpdateToken.observe(this, Observer {
            when (it) {
                is Either.Left -> {
                }
                is Either.Right -> {
                }
            }
        })
    }

    // An exception while unregistering is logged and not rethrown.
    override fun onDestroy() {
        super.onDestroy()
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        } catch (ex: Exception) {
            AppUtil.showLog(TAG, ex.message)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    // Reapplies the language setting, then stores the index for toolbar clicks. Pages 0 and 1
    // decide their own toolbar buttons, while every other page hides both. The whole toolbar is
    // hidden only on the setting page.
    override fun onPageSelected(position: Int) {
        AppUtil.setUpLanguageConfiguring(this)
        pageSelected = position
        tab_layout.setCurrent(position)
        Log.d("Position", position.toString())
        if (position == 0) {
            FragmentOrderV2.newInstance().handleDisplayOfToolbar()
        } else if (position == 1) {
            FragmentPreparing.newInstance().handleDisplayOfToolbar()
        } else {
            hideProblemButton()
            hideBackButton()
        }
        if (position == 4) {
            toolbar.gone()
            // Item 4 is cast to FragmentSetting, and any exception here, including a failed cast,
            // is swallowed.
            try {
                (adapter?.getItem(4) as FragmentSetting).getListingInfo()
            }catch (ex: Exception) {
            }
        } else {
            toolbar.visible()
        }

        // Pages 0 and 1 show the detail title their fragment saved, and pages 2 and 3 show the
        // fixed detail string. Page 4 leaves the previous detail title in place while the toolbar
        // is hidden.
        when (position) {
            0 -> {
                setTitle(getString(R.string.order))
                setDetailTitle(FragmentOrderV2.newInstance().saveDetailTitle)
            }
            1 -> {
                setTitle(getString(R.string.preparing))
                setDetailTitle(FragmentPreparing.newInstance().saveDetailTitle)
            }
            2 -> {
                setTitle(getString(R.string.pickup))
                setDetailTitle(getString(R.string.detail))
            }
            3 -> {
                setTitle(getString(R.string.order_history))
                setDetailTitle(getString(R.string.detail))
            }
            4 -> {
                setTitle(getString(R.string.setting))
            }
        }
    }

    override fun onBackPressed() {
        // finish runs only in the callback given to AppUtil.showAlert, so back never closes the
        // screen without confirmation.
        AppUtil.showAlert(this, getString(R.string.ensure_to_quit_app)) { finish() }
    }

    override fun transperent(): Boolean {
        return true
    }

    // Show and hide use visible and invisible rather than gone, so the icons keep their place in
    // the toolbar layout.
    fun showProblemButton() {
        iv_toolbar_problem?.let {
            iv_toolbar_problem?.visible()
        }
    }

    fun hideProblemButton() {
        iv_toolbar_problem?.let {
            iv_toolbar_problem?.invisible()
        }
    }

    fun showBackButton() {
        iv_toolbar_back?.visible()
    }

    fun hideBackButton() {
        iv_toolbar_back?.invisible()
    }

    // Safe calls skip the update when the title view lookup returns null.
    fun setTitle(title: String) {
        tv_title?.text = title
    }

    fun setDetailTitle(title: String) {
        tv_detail_title?.let {
            it.text = title
        }
    }
}
