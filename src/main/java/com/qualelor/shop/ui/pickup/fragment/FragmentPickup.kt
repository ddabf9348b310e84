/*
 * Shows a paged list of pickup orders, requesting pages through ListingViewModel and binding each
 * result as it arrives through the view model's observed value. Page 1 is requested again on
 * swipe, every 30 seconds and on matching local broadcasts, and later pages load when the list is
 * scrolled to its last row. The fields page, oldPage and isLoadData together decide which page is
 * asked for next and block overlapping requests. Tapping a row opens its detail either in a
 * separate activity or in a side container, depending on the two-pane flag set during view setup.
 */
package com.qualelor.shop.ui.pickup.fragment

import android.arch.lifecycle.Observer
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import arrow.core.Either

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseFragment
import com.qualelor.shop.bean.listing.DataItem
import com.qualelor.shop.bean.listing.Listing
import com.qualelor.shop.databinding.FragmentPickupBinding
import com.qualelor.shop.ui.order.fragment.FragmentOrderV2
import com.qualelor.shop.ui.pickup.activity.PickupDetailActivity
import com.qualelor.shop.ui.pickup.adapter.PickupItemAdapter
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.SpacingItemDecoration
import com.qualelor.shop.utils.extensions.invisible
import com.qualelor.shop.utils.extensions.visible
import com.qualelor.shop.viewmodel.ListingViewModel

import kotlinx.android.synthetic.main.fragment_pickup.*

import java.util.Timer
import java.util.TimerTask

/**
 * One instance is shared through newInstance, so onInitView resets all paging state each time the
 * view is built.
 */
class FragmentPickup : BaseFragment<FragmentPickupBinding>(), PickupItemAdapter.OnPickupClickListener {

    private val TAG = "FragmentPickup"

    private lateinit var listingViewModel: ListingViewModel

    /**
     * page is the next page to request and is only advanced in bindData after a non-empty result.
     */
    private var page = 1
    /**
     * oldPage is the last page requested, used by the scroll listener to avoid asking for the same
     * page twice.
     */
    private var oldPage = 0
    /**
     * orderId and position hold the last tapped row; -1 means none has been tapped.
     */
    private var orderId = -1
    private var position = -1

    private var isLoadData: Boolean = false
    /**
     * True until the first non-empty page-1 result builds the adapter; later page-1 results
     * replace the list contents in place.
     */
    private var isFirst: Boolean = true
    private var mPickupList: MutableList<DataItem> = mutableListOf()

    private var pickupItemAdapter: PickupItemAdapter? = null

    private var fragmentPickupDetail: FragmentPickupDetail? = null

    /**
     * Cancelled in onDestroyView and created again in onInitView.
     */
    private lateinit var timer: Timer

    /**
     * The scroll listener that reads listing.meta is added only in bindData, after listing has
     * been assigned.
     */
    private lateinit var listing: Listing

    private lateinit var layoutManager : LinearLayoutManager

    companion object {
        var mInstant: FragmentPickup? = null

        fun newInstance(): FragmentPickup {
            if (null == mInstant) {
                mInstant = FragmentPickup()
            }
            return mInstant!!
        }
    }


    override fun onInitView(savedInstanceState: Bundle?) {

        page = 1
        oldPage = 0
        orderId = -1
        position = -1
        isFirst = true

        listingViewModel = initInjectViewModel(ListingViewModel::class.java)

        timer = Timer()

        // Two-pane mode is chosen by whether the layout has a detail container; gotoDetail reads
        // the stored flag later.
        if (fBinding?.pickupListDetailContainer != null) {
            AppUtil.setTwoPane(true)
            FragmentOrderV2.newInstance()
                .setDetailTitle(resources.getString(R.string.detail))

        } else {
            activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            AppUtil.setTwoPane(false)
        }

        initGUI()
        initEvent()
        initObserver()
    }

    private fun initGUI() {

        getPickupList(page)

        LocalBroadcastManager.getInstance(activity!!).registerReceiver(
            broadcastReceiverNotificationCode, IntentFilter("notification_code"))

    }

    private fun initEvent() {

        swipeContainer.setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshData()
            }
        })

        // Runs on the Timer's own thread; the reload itself is handed to the main thread.
        val doAsyncTask = object : TimerTask() {
            override fun run() {
                AppUtil.showLog(TAG, "FragmentPickup_Timer")
                activity?.runOnUiThread { refreshData() }
            }
        }

        // The first run is after 30000 ms, then every 30000 ms until the timer is cancelled.
        timer.schedule(doAsyncTask, 30000, 30000) //execute in every 30s

    }

    fun refreshData() {

        // With isFirst already false, a page-1 result clears and refills the existing list rather
        // than appending to it.
        page = 1

        getPickupList(page)

    }

    private fun initObserver() {
        // The view model outlives this view, so its last result is dropped rather than replayed
        // as the answer to the request sent in initGUI. The observer goes with the view.
        listingViewModel.eitherReadyListing.value = null
        listingViewModel.eitherReadyListing.observe(viewLifecycleOwner, Observer { either ->
            when {
                either is Either.Right -> {
                    listing = either.b

                    isLoadData = false

                    bindData(listing)

                    swipeContainer.isRefreshing = false

                }
                either is Either.Left -> {

                    isLoadData = false

                    swipeContainer.isRefreshing = false

                }
            }
        })

    }

    private fun getPickupList(page: Int) {

        // Stays true until the observer receives either a Right or a Left, which keeps the scroll
        // listener from sending another request.
        isLoadData = true

        this.oldPage = page

        listingViewModel.getPickupListing(page)

    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val visibleItemCount: Int = recyclerView.getChildCount()
            val totalItemCount: Int = layoutManager.getItemCount()
            val mFirstVisibleItem = layoutManager.findFirstVisibleItemPosition()

            if (!isLoadData) {

                // Example: with 10 items, the first visible at position 4 and 6 children shown, 4
                // + 6 = 10, so the last row is on screen. After the first bind, page is 2 and
                // oldPage is 1, so page 2 is requested; oldPage then becomes 2, which blocks
                // repeats until the bind moves page to 3.
                if ((mFirstVisibleItem + visibleItemCount) == totalItemCount) {
                    if (mPickupList.size != 0) {
                        if (page <= listing.meta!!.totalPage!!) {
                            if (oldPage != page) getPickupList(page)
                        }
                    }
                }
            }
        }
    }

    private fun bindData(listing: Listing) {

        // The !! throws if the listing has no data list.
        if (listing.data!!.isNotEmpty()) {

            layout_no_data_pickup?.invisible()

            if (page == 1) {

                if (isFirst) {

                    mPickupList = listing.data.toMutableList()

                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

                    pickupItemAdapter = PickupItemAdapter(context!!, mPickupList)

                    fBinding?.rvPickupList?.adapter = pickupItemAdapter

                    fBinding?.rvPickupList?.setHasFixedSize(true)

                    fBinding?.rvPickupList?.addOnScrollListener(onScrollListener)

                    fBinding?.rvPickupList?.addItemDecoration(
                        SpacingItemDecoration(resources.getDimension(R.dimen.dp14).toInt())
                    )

                    fBinding?.rvPickupList?.layoutManager = layoutManager

                    pickupItemAdapter?.setOnPickupClickListener(this)

                    isFirst = false

                } else {

                    mPickupList.clear()

                    mPickupList.addAll(listing.data.toMutableList())
                    pickupItemAdapter?.notifyDataSetChanged()

                }

                // When page 1 is also the last page, the adapter is told there is no more data and
                // its progress row is dropped.
                if (page == listing.meta!!.totalPage!!) {
                    pickupItemAdapter?.setNoMoreData(true)
                    pickupItemAdapter?.removeProgressBar()
                }

                page++

                pickupItemAdapter?.notifyDataSetChanged()

            } else {

                // Later pages are appended to the rows already shown.
                mPickupList.addAll(listing.data.toMutableList())
                pickupItemAdapter?.notifyDataSetChanged()

                if (page == listing.meta!!.totalPage) {
                    pickupItemAdapter?.setNoMoreData(true)
                    pickupItemAdapter?.removeProgressBar()
                }

                page++

            }
        } else {

            // An empty page-1 result clears any existing rows and shows the no-data layout; an
            // empty later page changes nothing and leaves page as it is.
            if (page == 1) {

                if (pickupItemAdapter != null) {
                    mPickupList.clear()
                    pickupItemAdapter?.setNoMoreData(true)
                    pickupItemAdapter?.removeProgressBar()

                    pickupItemAdapter?.notifyDataSetChanged()
                }

                layout_no_data_pickup?.visible()
            }

        }

    }

    override fun onPickupClicked(orderId: Int, position: Int) {

        this.orderId = orderId
        this.position = position

        gotoDetail()

    }

    private fun gotoDetail() {

        if (!AppUtil.isTwoPane()) {

            // Single pane: the detail activity gets the order id and row position as extras and is
            // started with request code 19.
            val intent = Intent(activity!!, PickupDetailActivity::class.java)
            intent.putExtra("prepare_id", orderId)
            intent.putExtra("prepare_data_id", position)
            startActivityForResult(intent, 19)
            activity!!.overridePendingTransition(R.anim.enter, R.anim.hold)

        } else {

            fBinding?.layoutNoData?.visibility = View.GONE

            setupFragmentPickupDetail(orderId, position)
        }

    }

    private fun setupFragmentPickupDetail(
        orderId: Int,
        position: Int
    ) {
        // The detail fragment is created once; after that it gets new arguments and refreshData is
        // called before the transaction puts it back in the container.
        if (null == fragmentPickupDetail) {
            fragmentPickupDetail = FragmentPickupDetail.getInstance(orderId, position)
        } else {
            fragmentPickupDetail?.arguments = FragmentPickupDetail.generateBundle(
                orderId,
                position
            )

            fragmentPickupDetail?.refreshData()

        }

        fragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(
                R.anim.enter,
                R.anim.hold
            )?.replace(
                R.id.pickupList_detail_container,
                fragmentPickupDetail!!,
                "FragmentPickupDetail"
            )?.commit()
    }

    private val broadcastReceiverNotificationCode = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            // The !! throws when the intent or its "code" extra is null; only the two codes below
            // cause a reload.
            val notificationCode = intent?.getStringExtra("code")!!

            val order = "s-30"
            val ready = "s-40"
            if (notificationCode == order || notificationCode == ready) {
                refreshData()
            }

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // A cancelled Timer cannot take new tasks, which is why onInitView creates a fresh one.
        timer.cancel()

        // Any exception from unregistering is logged rather than rethrown.
        try {
            LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(broadcastReceiverNotificationCode)
        } catch (e: Exception) {
            AppUtil.showLog(TAG, e.message)
        }


    }

    override fun layoutResId() = R.layout.fragment_pickup

}
