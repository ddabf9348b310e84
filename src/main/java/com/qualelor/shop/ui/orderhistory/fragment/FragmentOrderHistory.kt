/*
 * Shows a paged list of orders grouped under date headers, reloading from page 1 on
 * pull-to-refresh, every 30 seconds, and on local "notification_code" broadcasts carrying s-30 or
 * s-40. Each request goes through getOrderHistoryList to ListingViewModel, and the observer from
 * initObserver rebuilds itemList and passes it to bindData, which builds the adapter once and then
 * advances page. The scroll listener asks for the next page once the list end is reached, guarded
 * by isLoadData and oldPage. A click opens a detail activity in one-pane layouts or swaps a detail
 * fragment into history_detail_container in two-pane layouts.
 */
package com.qualelor.shop.ui.orderhistory.fragment

import android.arch.lifecycle.Observer
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import arrow.core.Either

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseFragment
import com.qualelor.shop.bean.OrderModel
import com.qualelor.shop.bean.listing.Listing
import com.qualelor.shop.databinding.FragmentOrderHistoryBinding
import com.qualelor.shop.ui.orderhistory.activity.OrderDetailHistoryActivity
import com.qualelor.shop.ui.orderhistory.adapter.OrderHistoryAdapter
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.extensions.invisible
import com.qualelor.shop.utils.extensions.visible
import com.qualelor.shop.viewmodel.ListingViewModel

import kotlinx.android.synthetic.main.fragment_order_history.*

import java.util.Timer
import java.util.TimerTask

class FragmentOrderHistory : BaseFragment<FragmentOrderHistoryBinding>(),
    OrderHistoryAdapter.OnItemClickedListener {

    private val TAG = "FragmentOrderHistory"
    /**
     * Next page to request; 1 means a fresh load, and bindData increments it after each non-empty
     * result.
     */
    private var page = 1
    private var isLoadData = false
    private var itemList = mutableListOf<OrderModel>()
    /**
     * Page number of the latest request; the scroll listener only asks when page has moved past
     * it.
     */
    private var oldPage = 0
    /**
     * Stays true until the first non-empty bind wires up the RecyclerView and adapter; later binds
     * only notify.
     */
    private var isFirst = true
    private lateinit var orderHistoryAdapter: OrderHistoryAdapter
    private lateinit var listing: Listing
    private lateinit var listingViewModel: ListingViewModel
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var timer: Timer
    private var fragmentOrderDetailHistory: FragmentOrderDetailHistory? = null
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // End of list is reached when first visible position plus child count equals item
            // count, e.g. 18 + 3 == 21; an empty itemList never triggers paging.
            if (!isLoadData && layoutManager.findFirstVisibleItemPosition() + recyclerView.childCount == layoutManager.itemCount && itemList.size != 0) {
                // totalPage comes from the last response: with totalPage 3, page becomes 4 after
                // the third bind and paging stops.
                if (page <= listing.meta!!.totalPage!! && oldPage != page) {
                    getOrderHistoryList(page)
                }
            }
        }
    }

    override fun layoutResId(): Int {
        return R.layout.fragment_order_history
    }

    /**
     * newInstance hands out one shared fragment, so paging state is reset each time the view is
     * built.
     */
    override fun onInitView(bundle: Bundle?) {
        this.page = 1
        this.oldPage = 0
        this.isFirst = true
        listingViewModel = initInjectViewModel(ListingViewModel::class.java)
        timer = Timer()
        // The container exists only in layouts with a detail pane, which is how two-pane mode is
        // detected and stored in AppUtil for itemClicked.
        if (fBinding?.historyDetailContainer != null) {
            AppUtil.setTwoPane(true)
        } else {
            activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            AppUtil.setTwoPane(false)
        }

        initGUI()
        initEvent()
        initObserver()
    }

    private fun initEvent() {
        swipeContainer?.setOnRefreshListener { refreshData() }
        // Reload the history every 30 seconds
        val callTimer: TimerTask = object : TimerTask() {
            override fun run() {
                AppUtil.showLog(TAG, "Timer")
                activity?.runOnUiThread { refreshData() }
            }
        }
        // The first reload runs 30000 ms after setup and then every 30000 ms, on the main thread,
        // until onDestroyView cancels the Timer.
        timer.schedule(callTimer, 30000, 30000)
    }

    private fun initGUI() {
        getOrderHistoryList(page)
        LocalBroadcastManager.getInstance(activity!!)
            .registerReceiver(broadcastReceiverNotificationCode, IntentFilter("notification_code"))
    }

    /**
     * Resetting page to 1 makes the observer clear itemList and bindData take its page-1 branch.
     */
    fun refreshData() {
        page = 1
        getOrderHistoryList(page)
    }


    private fun initObserver() {
        // The view model outlives this view, so its last result is dropped rather than replayed
        // as the answer to the request sent in initGUI. The observer goes with the view.
        listingViewModel.eitherHistoryListing.value = null
        listingViewModel.eitherHistoryListing.observe(viewLifecycleOwner, Observer { either ->
            when (either) {
                is Either.Right -> {
                    // Kept for bindData and the scroll listener, which both read meta.totalPage.
                    listing = either.b
                    isLoadData = false

                    // Any later page is appended to the rows already shown.
                    if (page == 1)
                        itemList.clear()
                    // A section header (1) precedes each item whose completion date differs from the previous one
                    for (item in listing.data!!) {
                        if (itemList.size > 0) {
                            if (item.completedAtDate() == itemList[itemList.size - 1].item?.completedAtDate()) {
                                val orderModel = OrderModel()
                                orderModel.sectionList = 0
                                orderModel.item = item
                                itemList.add(orderModel)
                            } else {
                                var orderModel = OrderModel()
                                orderModel.sectionList = 1
                                orderModel.item = item
                                itemList.add(orderModel)
                                orderModel = OrderModel()
                                orderModel.sectionList = 0
                                orderModel.item = item
                                itemList.add(orderModel)
                            }
                        } else {
                            var orderModel = OrderModel()
                            orderModel.sectionList = 1
                            orderModel.item = item
                            itemList.add(orderModel)
                            orderModel = OrderModel()
                            orderModel.sectionList = 0
                            orderModel.item = item
                            itemList.add(orderModel)
                        }
                    }

                    // Passes the field itself, so bindData receives the same list object the
                    // adapter holds.
                    bindData(itemList)
                    swipeContainer?.isRefreshing = false
                }

                is Either.Left -> {
                    // A failure clears the loading flag and spinner but leaves page and the list
                    // unchanged.
                    isLoadData = false
                    swipeContainer?.isRefreshing = false
                }
            }
        })
    }


    /**
     * Marks a load in flight until the observer sees Right or Left, which blocks scroll-triggered
     * requests meanwhile.
     */
    private fun getOrderHistoryList(oldPage: Int) {
        isLoadData = true
        this.oldPage = oldPage
        listingViewModel.getHistoryListing(oldPage)
    }

    /**
     * An empty list only shows the no-data layout; the adapter, if any, is left as it was.
     */
    private fun bindData(itemList: MutableList<OrderModel>) {
        if (itemList.isNotEmpty()) {
            layout_no_data_history.invisible()
            if (page == 1) {
                if (isFirst) {
                    this.itemList = itemList
                    layoutManager = LinearLayoutManager(context)
                    layoutManager.orientation = LinearLayoutManager.VERTICAL
                    orderHistoryAdapter = OrderHistoryAdapter(activity!!, this.itemList)
                    orderHistoryAdapter.setItemClickedListener(this)
                    rv_history_monogram?.layoutManager = layoutManager
                    rv_history_monogram?.setHasFixedSize(true)
                    rv_history_monogram?.addOnScrollListener(onScrollListener)
                    rv_history_monogram?.adapter = orderHistoryAdapter

                    isFirst = false
                } else {
                    // The observer refills this.itemList, the adapter's list, in place; only
                    // another list is copied in, as clearing the same list would empty it.
                    if (this.itemList !== itemList) {
                        this.itemList.clear()
                        this.itemList.addAll(itemList)
                    }
                    orderHistoryAdapter.notifyDataSetChanged()
                }
                // Reaching the last page stops the adapter's loading footer; e.g. totalPage 2 sets
                // noMoreData after page 2 and page becomes 3.
                if (page == listing.meta!!.totalPage!!) {
                    orderHistoryAdapter.noMoreData = true
                    orderHistoryAdapter.removeProgressBar()
                }
                page++
                orderHistoryAdapter.notifyDataSetChanged()
            } else {
                if (page == listing.meta!!.totalPage) {
                    orderHistoryAdapter.noMoreData = true
                    orderHistoryAdapter.removeProgressBar()
                }
                page++
                orderHistoryAdapter.notifyDataSetChanged()
            }


        } else {
            layout_no_data_history?.visible()
        }
    }

    /**
     * Only codes s-30 and s-40 reload the list; any other code is ignored.
     */
    private var broadcastReceiverNotificationCode = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val code = intent?.getStringExtra("code")!!

            when {
                code.equals("s-30") || code.equals("s-40") -> {
                    refreshData()
                }
                else -> {
                }
            }
        }
    }

    /**
     * The two-pane flag is the one set in onInitView from the inflated layout.
     */
    override fun itemClicked(historyId: Int, historyDataId: Int) {
        if (!AppUtil.isTwoPane()) {
            val intent = Intent(activity!!, OrderDetailHistoryActivity::class.java)
            intent.putExtra("history_id", historyId)
            intent.putExtra("history_data_id", historyDataId)
            startActivity(intent)
            activity!!.overridePendingTransition(R.anim.enter, R.anim.hold)
        } else {
            // Hides the detail pane's empty-state view before a detail fragment fills the
            // container.
            fBinding?.layoutNoData?.visibility = View.GONE
            setupFragmentOrderDetailHistory(historyId, historyDataId)

        }
    }

    /**
     * The first click creates the detail fragment; later clicks reuse it, replacing its arguments
     * and calling its refreshData before the replace transaction.
     */
    private fun setupFragmentOrderDetailHistory(historyId: Int, historyDataId: Int) {
        if (fragmentOrderDetailHistory == null) {
            fragmentOrderDetailHistory =
                FragmentOrderDetailHistory.getInstance(historyId, historyDataId)
        } else {
            fragmentOrderDetailHistory?.arguments =
                FragmentOrderDetailHistory.generateBundle(historyId, historyDataId)
            fragmentOrderDetailHistory?.refreshData()
        }

        val transaction = fragmentManager?.beginTransaction()
        transaction?.setCustomAnimations(R.anim.enter, R.anim.hold)
        if (transaction != null) {
            transaction.replace(
                R.id.history_detail_container,
                fragmentOrderDetailHistory!!,
                "FragmentOrderDetailHistory"
            )
        }

        transaction?.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A cancelled Timer cannot take new tasks, which is why onInitView creates a fresh one.
        timer.cancel()
        try {
            // Undoes the registration from initGUI; a failure here is only logged.
            LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(broadcastReceiverNotificationCode)
        } catch (e: Exception) {
            AppUtil.showLog(TAG, e.message)
        }

    }

    companion object {
        /**
         * Holds one fragment for the process, so fields such as itemList and isLoadData carry over
         * between views.
         */
        var mInstant: FragmentOrderHistory? = null
        fun newInstance(): FragmentOrderHistory {
            if (mInstant == null) mInstant =
                FragmentOrderHistory()
            return mInstant as FragmentOrderHistory
        }
    }
}
