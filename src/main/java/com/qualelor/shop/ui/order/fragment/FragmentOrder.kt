/*
 * Shows the shop's orders as a paged list and keeps it current by reloading page 1 on a swipe, on
 * a timer and on a local broadcast. Each request goes through ListingViewModel, whose
 * eitherListing LiveData hands pages to initObserver; accepted pages go to bindData, which sets or
 * appends rows and advances the page counter. The fields page, oldPage and isLoadData are shared
 * by the request, the observer and the scroll listener. An accepted order is marked in the list
 * and opened in OrderDetailActivity, or in FragmentOrderDetail beside the list when the layout has
 * a detail container.
 */
package com.qualelor.shop.ui.order.fragment

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import arrow.core.Either

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseFragment
import com.qualelor.shop.bean.accept.Accept
import com.qualelor.shop.bean.listing.DataItem
import com.qualelor.shop.bean.listing.Listing
import com.qualelor.shop.databinding.FragmentOrderBinding
import com.qualelor.shop.main.activities.MainActivity
import com.qualelor.shop.network.base.Status
import com.qualelor.shop.ui.order.activity.OrderDetailActivity
import com.qualelor.shop.ui.order.adapter.OrderAdapter
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.MarginItemDecoration
import com.qualelor.shop.utils.extensions.invisible
import com.qualelor.shop.utils.extensions.visible
import com.qualelor.shop.viewmodel.ListingViewModel

import kotlinx.android.synthetic.main.fragment_order.*

import java.util.Timer
import java.util.TimerTask

/**
 * Passes itself to OrderAdapter as the row-click listener when the list is first bound.
 */
class FragmentOrder : BaseFragment<FragmentOrderBinding>(),
    OrderAdapter.OnItemClickedListener {


    private val TAG: String = "FragmentOrder"

    private lateinit var listingViewModel: ListingViewModel


    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Starts as an empty Listing and is replaced by each page the observer accepts; the scroll
     * listener reads its meta.totalPage to stop paging.
     */
    private lateinit var listing: Listing

    /**
     * Rows shown by the adapter; after first binding, this same list object is what was passed to
     * OrderAdapter, so later updates mutate it instead of reassigning it.
     */
    private var mItemList: MutableList<DataItem> = mutableListOf()

    private lateinit var timer: Timer

    private var orderAdapter: OrderAdapter? = null

    /**
     * True from a request until its response, so the scroll listener does not start a second load.
     */
    private var isLoadData = false

    /**
     * True until the RecyclerView has its layout manager, adapter, listener and decoration;
     * onInitView resets it so a new view is set up again.
     */
    private var isFirst = true

    /**
     * Sent to the detail screen as order_id.
     */
    private var orderId = -1

    /**
     * Row index sent to the detail screen as order_data_position and marked accepted by the accept
     * observer; readable from outside but set only here.
     */
    var position = -1
        private set

    /**
     * Next page to load, and the only page whose reply the observer accepts; bindData advances it
     * after each non-empty page.
     */
    private var page = 1

    /**
     * Last page requested; scroll loads fire only when page has moved past it, so the same page is
     * not fetched twice.
     */
    private var oldPage = 0

    override fun layoutResId(): Int {
        return R.layout.fragment_order
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        isFirst = true
        orderId = -1
        position = -1
        page = 1
        oldPage = 0
        listingViewModel = initInjectViewModel(ListingViewModel::class.java)
        // A Timer cannot be scheduled again after cancel(), which onDestroyView calls, so each new
        // view needs a new one.
        timer = Timer()
        listing = Listing()
        // The detail container exists only in the two-pane layout; its presence decides whether
        // details open beside the list or in OrderDetailActivity.
        if (fBinding?.detailContainer != null) {
            AppUtil.setTwoPane(true)
            setDetailTitle(resources.getString(R.string.detail))
        } else {
            activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            AppUtil.setTwoPane(false)
        }
        initGUI()
        initEvent()
    }

    /**
     * Function for init GUI than need.
     */
    private fun initGUI() {
        if (!AppUtil.isTwoPane()) {
            initToolbar()
        }
        getListing(page)
        // Registered per view and unregistered in onDestroyView.
        LocalBroadcastManager.getInstance(activity!!).registerReceiver(broadcastReceiverNotificationCode, IntentFilter("notification_code"))
    }

    private val broadcastReceiverNotificationCode: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val code: String = intent?.getStringExtra("code")!!
            // Only this code triggers a reload; any other code is ignored.
            if (code.equals("u-10")) {
                refreshData()
            }
        }
    }

    /**
     * Function for init event that need.
     */
    private fun initEvent() {
        fBinding?.swipeContainer?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshData()
            }
        })
        initObserver()
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                AppUtil.showLog(TAG, "Timer")
                activity?.runOnUiThread { refreshData() }
            }
        }
        // The task first runs after 30 s and then every 30 s, on the Timer's own thread; it posts
        // the reload to the main thread, where the paging state is kept.
        timer.schedule(timerTask, 30000, 30000)
    }

    /**
     * Function for get listing from server.
     * @param page is a integer that get from this class if the List was scrolling.
     */
    private fun getListing(page: Int) {
        isLoadData = true
        // Recorded at request time so the scroll listener can tell whether page has advanced
        // since.
        oldPage = page
        listingViewModel.getListing(page)

    }

    /**
     * Cancelling the timer and unregistering the receiver stop both from calling refreshData after
     * the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer.cancel()
        try {
            LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(broadcastReceiverNotificationCode)
        } catch (e: Exception) {
            AppUtil.showLog(TAG, e.message)
        }
    }

    /**
     * Loads the next page when the "RecycleView" is scrolled to its last item.
     */
    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            //check for scroll down
            if (!isLoadData && layoutManager.findFirstVisibleItemPosition() + recyclerView.childCount == layoutManager.itemCount) {
                // Reached when the last item is visible and nothing is loading. Example with
                // totalPage 3: after page 1 is bound page is 2, oldPage 1 differs, so page 2 is
                // requested; after page 3 is bound page is 4, which fails page <= totalPage and
                // ends paging.
                if (mItemList.size != 0 && page <= listing.meta!!.totalPage!!) {
                    if (oldPage != page) {
                        getListing(page)
                    }
                }
            }
        }
    }

    /**
     * Function for binding data ynd init listener that need.
     */
    private fun initObserver() {
        listingViewModel.eitherListing.observe(this, Observer<Either<Status, Listing>> { either ->
            if (either is Either.Right) {
                // Replies for another page are ignored, such as a late page 3 reply arriving after
                // refreshData has reset page to 1.
                if (either.b.meta!!.currentPage == page) {
                    listing = either.b
                    isLoadData = false
                    bindData(listing)
                    fBinding?.swipeContainer?.isRefreshing = false
                }
            } else if (either is Either.Left) {
                // On failure page is not advanced, so oldPage still equals page and scrolling does
                // not ask for it again; a refresh does.
                isLoadData = false
                fBinding?.swipeContainer?.isRefreshing = false
            }
        })

        listingViewModel.eitherClickAccept.observe(this, Observer<Either<Status, Accept>> { either ->
            if (either is Either.Right) {
                // The row is updated locally, not reloaded, before the detail opens.
                mItemList[position].status = "accepted"
                orderAdapter?.notifyDataSetChanged()
                gotoDetail()
            } else if (either is Either.Left) {
            }
        })
    }

    /**
     * Function for re-get data of order list.
     */
    fun refreshData() {
        // Restarting at page 1 makes bindData replace the rows instead of appending them.
        page = 1
        getListing(page)
    }

    /**
     * Function for init "Toolbar" of current "Fragment" that need.
     */
    private fun initToolbar() {
        hideBackButton()
        hideProblemButton()
    }

    /**
     * Function for binding data that need.
     * @property listing is "Listing" than get from server.
     */
    private fun bindData(listing: Listing) {
        if (!listing.data!!.isEmpty()) {
            layout_no_data_monogram?.invisible()
            if (page == 1) {
                if (isFirst) {
                    // First page for this view: the list is built and the RecyclerView set up
                    // once.
                    mItemList = listing.data!!.toMutableList()
                    layoutManager = LinearLayoutManager(context)
                    layoutManager.orientation = LinearLayoutManager.VERTICAL

                    orderAdapter = OrderAdapter(activity!!, mItemList)
                    orderAdapter?.setItemClickedListener(this)
                    rv_monogram?.layoutManager = layoutManager
                    rv_monogram?.setHasFixedSize(true)
                    rv_monogram?.addOnScrollListener(this.onScrollListener)
                    rv_monogram?.adapter = orderAdapter
                    rv_monogram?.addItemDecoration(MarginItemDecoration(resources.getDimension(R.dimen.dp14).toInt()))

                    isFirst = false
                } else {
                    // Clearing and refilling keeps the list object the adapter was given.
                    mItemList.clear()
                    mItemList.addAll(listing.data!!.toMutableList())
                    AppUtil.showLog(TAG, mItemList.size.toString())
                    orderAdapter?.notifyDataSetChanged()
                }
                // When the whole listing fits on one page, the adapter's loading row is removed at
                // once.
                if (page == listing.meta!!.totalPage!!) {
                    orderAdapter?.setNoMoreData(true)
                    orderAdapter?.removeProgressBar()
                }
                // Advancing page here is what lets the scroll listener request the next page.
                page += 1
                orderAdapter?.notifyDataSetChanged()
            } else {
                // Later pages are appended after the rows already shown.
                mItemList.addAll(listing.data!!.toMutableList())
                orderAdapter?.notifyDataSetChanged()
                if (page == listing.meta!!.totalPage) {
                    orderAdapter?.setNoMoreData(true)
                    orderAdapter?.removeProgressBar()
                }
                page += 1
            }
        } else {
            // An empty page 1 clears the list and shows the no-data layout; an empty later page
            // keeps the rows already loaded. page is not advanced.
            if (orderAdapter != null) {
                if (page == 1) mItemList.clear()
                orderAdapter?.notifyDataSetChanged()
            }
            if (mItemList.isEmpty()) layout_no_data_monogram?.visible()
        }
    }

    /**
     * Function for checking "TwoPane" and select switch screen. Between "FragmentOrderDetail" to "OrderDetailActivity".
     */
    private fun gotoDetail() {
        if (!AppUtil.isTwoPane()) {
            // Request code 17 is the one onActivityResult checks for.
            val intent = Intent(activity!!, OrderDetailActivity::class.java)
            intent.putExtra("order_id", orderId)
            intent.putExtra("order_data_position", position)
            startActivityForResult(intent, 17)
            activity!!.overridePendingTransition(R.anim.enter, R.anim.hold)
        } else {
            // In two-pane mode the detail fragment is placed in the container beside the list.
            fBinding?.layoutNoData?.visibility = View.GONE
            setupFragmentOrderDetail()
        }
        orderAdapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            val dataPosition: Int? = data?.getIntExtra("order_data_position", -1)
            val isReadyPickUp: Boolean? = data?.getBooleanExtra("is_ready_pickup", false)
            // Both branches remove the row at the returned position, so the order leaves the list
            // whether or not it is ready for pickup.
            if (isReadyPickUp!!) {
                mItemList.removeAt(dataPosition!!)
                orderAdapter?.notifyItemRemoved(dataPosition)
            } else {
                mItemList.removeAt(dataPosition!!)
                orderAdapter?.notifyItemRemoved(dataPosition)
            }
        }
    }

    /**
     * Function for going to "Fragment" of "FragmentOrderDetail".
     */
    private fun setupFragmentOrderDetail() {
        gotoOrderDetail()
        showProblemButton()
    }

    /**
     * Function for going to "Fragment" of "FragmentOrderDetail" and send data with "Bundle".
     */
    private fun gotoOrderDetail() {
        val fragmentOrderDetail: Fragment = FragmentOrderDetail()
        // fragmentManager is null when the fragment is not attached, and then no transaction runs.
        var fragmentTransaction = fragmentManager?.beginTransaction()
        val bundle = Bundle()
        bundle.putInt("order_id", orderId)
        bundle.putInt("order_data_position", position)
        fragmentOrderDetail.arguments = bundle
        fragmentTransaction?.setCustomAnimations(R.anim.enter, R.anim.hold)
        // The back-stack entry lets Back take the detail out of the container.
        fragmentTransaction?.addToBackStack("FragmentOrderDetail")
        fragmentTransaction?.replace(R.id.detail_container, fragmentOrderDetail, "FragmentOrderDetail")
        fragmentTransaction?.commit()
    }

    /**
     * Function for hide the back button of current "Fragment".
     */
    fun hideBackButton() {
        (activity as MainActivity).hideBackButton()
    }

    /**
     * Function for show the problem button of current "Fragment".
     */
    fun showProblemButton() {
        (activity as MainActivity).showProblemButton()
    }

    /**
     * Function for hide the problem button of current "Fragment".
     */
    fun hideProblemButton() {
        (activity as MainActivity).hideProblemButton()
    }

    /**
     * Function for change "detailTitle" name to another.
     * @param title is "String" than you want to change from current.
     */
    fun setDetailTitle(title: String) {
        // The cast sits in try so a host that is not MainActivity only leads to a log entry.
        try {
            (activity as MainActivity).setDetailTitle(title)
        } catch (e: Exception) {
            AppUtil.showLog("TAG", e.message)
        }
    }

    companion object
}
