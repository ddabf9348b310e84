/*
 * Shows orders in a RecyclerView with up to three kinds of row: plain orders from the first
 * listing request (sectionList 0), then a header row (1) and upcoming orders (2) that load page by
 * page as the user scrolls. Each refresh runs the same chain: the listing response rebuilds
 * tmppreparingMainList and then requests upcoming page 1. Each upcoming response appends to that
 * buffer and copies it into mItemList, which the adapter reads. Tapping a row opens order detail,
 * either as an activity or, when detail_container exists, in the side pane. In that pane
 * typeShowing records the shown screen and drives the host MainActivity's back and problem
 * buttons.
 */
package com.qualelor.shop.ui.order.fragment

import android.arch.lifecycle.Observer
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout

import arrow.core.Either

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseFragment
import com.qualelor.shop.bean.OrderModel
import com.qualelor.shop.bean.listing.DataItem
import com.qualelor.shop.bean.listing.Listing
import com.qualelor.shop.databinding.FragmentOrderBinding
import com.qualelor.shop.main.activities.MainActivity
import com.qualelor.shop.ui.order.activity.OrderDetailActivity
import com.qualelor.shop.ui.order.adapter.OrderAdapterV2
import com.qualelor.shop.ui.pickup.fragment.FragmentPickup
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.MarginItemDecoration
import com.qualelor.shop.utils.StickyHeader.StickyHeadersLinearLayoutManager
import com.qualelor.shop.utils.extensions.invisible
import com.qualelor.shop.utils.extensions.visible
import com.qualelor.shop.viewmodel.ListingViewModel

import java.util.Timer

/**
 * Receives row clicks from OrderAdapterV2. The companion hands out one cached instance, so all
 * state below outlives a single view.
 */
class FragmentOrderV2 : BaseFragment<FragmentOrderBinding>(), OrderAdapterV2.OnItemClickedListener {
    private val TAG = "FragmentOrderV2"

    /**
     * Status of the last clicked order, passed on to the detail screen.
     */
    private var status = ""
    /**
     * Both are set by itemClicked and stay -1 until a row is clicked. The accept and ready
     * observers use position as an index into mItemList.
     */
    var orderId = -1
        private set
    var position = -1
        private set
    /**
     * Reset to 1 and never incremented here, so the listing observer's pageOrder == 1 branches
     * always run.
     */
    private var pageOrder = 1
    /**
     * Next upcoming page to request. It is incremented only after a non-empty page arrives.
     */
    private var pageUpcoming = 1

    /**
     * What detail_container currently shows in two-pane mode, with null meaning nothing. It drives
     * the toolbar buttons and back handling.
     */
    private var typeShowing: TypeShowing? = null
    var saveDetailTitle = ""
        private set

    private lateinit var listingViewModel: ListingViewModel
    private var orderAdapter: OrderAdapterV2? = null
    private lateinit var listingUpcoming: Listing
    /**
     * Last listing response.
     */
    private lateinit var mPreparingList: Listing
    /**
     * Last non-empty upcoming response. The scroll listener reads its meta.totalPage, and only
     * after isHasHeader is true, which implies it has been assigned.
     */
    private lateinit var mPreparingScheduled: Listing

    /**
     * True while an upcoming request is in flight, so scrolling cannot start a second request.
     */
    private var isLoadData = false
    /**
     * Page most recently requested. The scroll listener skips a request when it equals
     * pageUpcoming.
     */
    private var oldPageUpcoming = 0
    /**
     * Becomes true once an upcoming page with data arrives and false when a non-empty listing
     * arrives. It gates scroll paging.
     */
    private var isHasHeader = false

    /**
     * Working buffer built across both observers. mItemList is refreshed from it as a copy.
     */
    private val tmppreparingMainList = mutableListOf<OrderModel>()
    /**
     * The same list instance is given to OrderAdapterV2, so it is changed in place with clear and
     * += rather than reassigned.
     */
    private val mItemList = mutableListOf<OrderModel>()
    private val upcomingList = mutableListOf<DataItem>()


    private lateinit var layoutManager: StickyHeadersLinearLayoutManager<OrderAdapterV2>

    /**
     * Created on the first two-pane detail and reused after that.
     */
    private var fragmentOrderDetail: FragmentOrderDetail? = null


    override fun layoutResId(): Int {
        return R.layout.fragment_order
    }

    fun setTypeShowing(typeShowing: TypeShowing?) {
        this.typeShowing = typeShowing
    }

    /**
     * Paging and click state are reset here because the cached instance can have its view created
     * more than once.
     */
    override fun onInitView(savedInstantState: Bundle?) {
        pageOrder = 1
        pageUpcoming = 1
        oldPageUpcoming = 0

        orderId = -1
        position = -1

        listingViewModel = initInjectViewModel(ListingViewModel::class.java)

        val timerCountdown = Timer()
        Listing()
        saveDetailTitle = resources.getString(R.string.detail)

        // detail_container exists only in the two-pane layout. Without it, orientation is locked
        // to portrait and detail opens as a separate activity.
        if (fBinding?.detailContainer != null) {
            AppUtil.setTwoPane(true)
            setDetailTitle(resources.getString(R.string.detail))
        } else {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            AppUtil.setTwoPane(false)
        }

        initGUI()
        initEvent()
        initObserver()
        initToolbar()
    }


    private fun initToolbar() {
        hideBackButton()
        hideProblemButton()
    }

    private fun initGUI() {
        setupMainSection()
        getPreparing()
    }

    private fun initEvent() {
        fBinding?.swipeContainer?.setOnRefreshListener { refreshData() }
    }

    /**
     * Restarts the chain from page 1. Old rows stay on screen until the upcoming response replaces
     * mItemList.
     */
    fun refreshData() {
        pageUpcoming = 1
        pageOrder = 1
        listingViewModel.getListing(pageOrder)
    }

    private fun getPreparing() {
        listingViewModel.getListing(pageOrder)
    }

    /**
     * Marks loading and records the requested page before asking the view model. Both guard the
     * scroll listener.
     */
    private fun getUpcomingListing(pageUpcoming: Int) {
        isLoadData = true
        oldPageUpcoming = pageUpcoming
        listingViewModel.getUpcomingListing(oldPageUpcoming)
    }

    private fun initObserver() {
        // Every outcome, whether data, empty or failure, ends by requesting upcoming orders. The
        // upcoming section therefore still loads when the listing fails.
        listingViewModel.eitherListing.observe(this, Observer { data ->
            if (data is Either.Right) {
                // A null data list throws here.
                if (data.b.data!!.isNotEmpty()) {
                    isHasHeader = false
                    // Clearing first keeps a refresh from duplicating rows.
                    tmppreparingMainList.clear()
                    mPreparingList = data.b
                    if (pageOrder == 1) {
                        for (item in mPreparingList.data!!) {
                            val model = OrderModel().apply {
                                sectionList = 0
                                this.item = item
                            }
                            tmppreparingMainList.add(model)
                        }
                        getUpcomingListing(pageUpcoming)
                    }
                } else {
                    if (pageOrder == 1) {
                        // With no listing orders, the detail-side empty panel is shown and the
                        // pane state is reset.
                        view?.findViewById<RelativeLayout>(R.id.layout_no_data)?.let { viewNoData ->
                            viewNoData.visible()
                            setDetailTitle(getString(R.string.detail))
                            typeShowing = null
                            hideBackButton()
                            hideProblemButton()
                        }
                    }

                    tmppreparingMainList.clear()
                    getUpcomingListing(pageUpcoming)
                }
            } else if (data is Either.Left) {
                tmppreparingMainList.clear()
                getUpcomingListing(pageUpcoming)
                fBinding?.swipeContainer?.isRefreshing = false
            }
        })

        // Appends each upcoming page to the buffer and publishes it. Example: 3 listing orders
        // plus upcoming page 1 with 5 items gives 3 + header + 5 = 9 rows, and page 2 with 5 more
        // gives 14.
        listingViewModel.eitherUpcomingListing.observe(this, Observer { data ->
            if (data is Either.Right) {
                if (data.b.data!!.isNotEmpty()) {

                    // header row of the upcoming section, added with its first page only
                    if (pageUpcoming == 1) {
                        val model = OrderModel().apply {
                            sectionList = 1
                        }
                        tmppreparingMainList.add(model)
                    }

                    // Turns on scroll paging for later pages.
                    isHasHeader = true

                    mPreparingScheduled = data.b

                    // Both branches append section-2 rows, copy the buffer into mItemList and
                    // advance the page. The header is added above only for page 1.
                    if (pageUpcoming == 1) {
                        for (item in mPreparingScheduled.data!!) {
                            val modelUpcoming = OrderModel().apply {
                                sectionList = 2
                                this.item = item
                            }
                            tmppreparingMainList.add(modelUpcoming)
                        }
                        mItemList.clear()
                        mItemList += tmppreparingMainList

                        // A null totalPage makes the comparison false. When the page just loaded
                        // is the last one, the adapter stops offering more.
                        if (pageUpcoming == mPreparingScheduled.meta!!.totalPage?.toInt()) {
                            orderAdapter?.setNoMoreData(true)
                            orderAdapter?.removeProgressBar()
                        }
                        // Incremented after the comparison. With totalPage 2, loading page 2
                        // leaves pageUpcoming at 3, so the scroll listener's pageUpcoming <=
                        // totalPage check fails.
                        pageUpcoming++
                        orderAdapter?.notifyDataSetChanged()
                    } else {
                        for (item in mPreparingScheduled.data!!) {
                            val modelUpcoming = OrderModel().apply {
                                sectionList = 2
                                this.item = item
                            }
                            tmppreparingMainList.add(modelUpcoming)
                        }


                        mItemList.clear()
                        mItemList += tmppreparingMainList


                        if (pageUpcoming == mPreparingScheduled.meta!!.totalPage?.toInt()) {
                            orderAdapter?.setNoMoreData(true)
                            orderAdapter?.removeProgressBar()
                        }
                        pageUpcoming++
                        orderAdapter?.notifyDataSetChanged()
                    }
                    isLoadData = false

                    fBinding?.swipeContainer?.isRefreshing = false

                    if (tmppreparingMainList.isNotEmpty()) {
                        view?.findViewById<RelativeLayout>(R.id.layout_no_data_monogram)?.invisible()
                    } else {
                        mItemList.clear()
                        orderAdapter?.notifyDataSetChanged()
                        view?.findViewById<RelativeLayout>(R.id.layout_no_data_monogram)?.visible()
                    }


                } else {

                    // An empty upcoming page shows whatever listing rows exist. A list holding
                    // only the header row is treated as empty.
                    isLoadData = false

                    mItemList.clear()
                    mItemList += tmppreparingMainList
                    if (mItemList.size == 1 && mItemList[0].sectionList == 1) {
                        mItemList.clear()
                    }
                    if (mItemList.size <= 0) {
                        view?.findViewById<RelativeLayout>(R.id.layout_no_data_monogram)?.visible()

                    } else {
                        view?.findViewById<RelativeLayout>(R.id.layout_no_data_monogram)
                            ?.invisible()
                    }

                    fBinding?.swipeContainer?.isRefreshing = false

                    // An empty page ends upcoming paging.
                    orderAdapter?.setNoMoreData(true)
                    orderAdapter?.removeProgressBar()
                    orderAdapter?.notifyDataSetChanged()

                }

            } else if (data is Either.Left) {
                // A failed upcoming request is handled exactly like an empty page.
                isLoadData = false

                mItemList.clear()
                mItemList += tmppreparingMainList
                if (mItemList.size == 1 && mItemList[0].sectionList == 1) {
                    mItemList.clear()
                }
                if (mItemList.size <= 0) {
                    view?.findViewById<RelativeLayout>(R.id.layout_no_data_monogram)?.visible()

                } else {
                    view?.findViewById<RelativeLayout>(R.id.layout_no_data_monogram)
                        ?.invisible()
                }
                fBinding?.swipeContainer?.isRefreshing = false
                orderAdapter?.setNoMoreData(true)
                orderAdapter?.removeProgressBar()
                orderAdapter?.notifyDataSetChanged()

            }
        })

        // Once the order is marked ready, the row at the saved position is removed and the pickup
        // screen, obtained through FragmentPickup.newInstance, is told to refresh.
        listingViewModel.eitherReadyOrder.observe(this, Observer { data ->
            if (data is Either.Right) {
                FragmentPickup.newInstance().refreshData()

                removeItemAt(position)

            } else if (data is Either.Left) {

            }
        })

        // After a successful accept, the clicked row is marked accepted locally and detail opens.
        // This relies on position still indexing the same row.
        listingViewModel.eitherClickAccept.observe(this, Observer { data ->
            if (data is Either.Right) {
                mItemList[position].item?.status = "accepted"
                orderAdapter?.notifyDataSetChanged()
                gotoDetail()

            } else if (data is Either.Left) {

            }
        })
    }

    private fun setupMainSection() {
        bindData(tmppreparingMainList)
    }

    /**
     * Copies the rows, then builds the layout manager and the adapter over mItemList and wires
     * them, with the scroll listener and spacing decoration, onto rv_monogram.
     */
    private fun bindData(orderList: List<OrderModel>) {
        mItemList.clear()
        mItemList += orderList

        layoutManager = StickyHeadersLinearLayoutManager(requireActivity())
        orderAdapter = OrderAdapterV2(requireContext(), mItemList)
        orderAdapter?.setItemClickedListener(this)

        view?.findViewById<RecyclerView>(R.id.rv_monogram)?.layoutManager = layoutManager
        view?.findViewById<RecyclerView>(R.id.rv_monogram)?.setHasFixedSize(true)
        view?.findViewById<RecyclerView>(R.id.rv_monogram)
                ?.addOnScrollListener(onScrollListener)

        view?.findViewById<RecyclerView>(R.id.rv_monogram)?.addItemDecoration(
            MarginItemDecoration(resources.getDimension(R.dimen.dp7).toInt())
        )
        view?.findViewById<RecyclerView>(R.id.rv_monogram)?.adapter = orderAdapter
    }


    /**
     * Pending orders are accepted first, and detail opens only when the accept observer sees
     * success. Any other status opens detail at once.
     */
    override fun itemClicked(orderId: Int, position: Int, status: String) {
        this.orderId = orderId
        this.position = position
        this.status = status

        AppUtil.showLog(TAG, status)

        if (status == "pending") {
            listingViewModel.clickAcceptOrder(orderId)
        } else {
            gotoDetail()
        }
    }

    /**
     * In single-pane mode, starts OrderDetailActivity with request code 17 and the order id,
     * status and position as extras. Otherwise, swaps the detail pane.
     */
    private fun gotoDetail() {
        if (!AppUtil.isTwoPane()) {
            val orderDetailIntent = Intent(requireActivity(), OrderDetailActivity::class.java)
            orderDetailIntent.putExtra("order_id", orderId)
            orderDetailIntent.putExtra("status", status)
            orderDetailIntent.putExtra("order_data_position", position)
            startActivityForResult(orderDetailIntent, 17)
            requireActivity().overridePendingTransition(R.anim.enter, R.anim.hold)
        } else {
            fBinding?.layoutNoData?.visibility = View.GONE
            setupFragmentOrderDetail()
        }
        orderAdapter?.notifyDataSetChanged()
    }

    private fun setupFragmentOrderDetail() {
        setTypeShowing(TypeShowing.ORDER_DETAIL)
        setDetailTitle(getString(R.string.detail))
        gotoOrderDetail()
        showProblemButton()
        hideBackButton()
    }

    private fun gotoOrderDetail() {
        // On reuse, the fragment gets new arguments and refreshData instead of a new instance.
        if (fragmentOrderDetail == null) {
            fragmentOrderDetail = FragmentOrderDetail.getInstance(orderId, position, status)
        } else {
            fragmentOrderDetail!!.arguments =
                FragmentOrderDetail.generateBundle(orderId, position, status)
            fragmentOrderDetail!!.refreshData()
        }
        // With no fragmentManager the transaction is skipped. The !! holds because the branch
        // above always sets the fragment.
        val trans = fragmentManager?.beginTransaction()
        trans?.setCustomAnimations(R.anim.enter, R.anim.hold)
        trans?.replace(R.id.detail_container, fragmentOrderDetail!!, "FragmentOrderDetail")
        trans?.commit()
    }

    /**
     * Throws IndexOutOfBoundsException if position is not a valid index into mItemList. It also
     * resets the detail pane to its empty state.
     */
    fun removeItemAt(position: Int) {
        mItemList.removeAt(position)
        orderAdapter?.notifyItemRemoved(position)
        orderAdapter?.notifyItemRangeRemoved(position, mItemList.size)
        orderAdapter?.notifyDataSetChanged()
        if (mItemList.size <= 0) {
            view?.findViewById<RelativeLayout>(R.id.layout_no_data_monogram)?.visible()
        } else {
            view?.findViewById<RelativeLayout>(R.id.layout_no_data_monogram)?.invisible()
        }

        typeShowing = null
        view?.findViewById<RelativeLayout>(R.id.layout_no_data)?.let { viewNoData ->
            viewNoData.visible()
        }

        setDetailTitle(getString(R.string.detail))
        hideProblemButton()
        hideBackButton()
    }

    fun onClickedProblem() {
        showFragmentProblem()
    }

    /**
     * Creates a new FragmentProblem on every call. The ORDER_PROBLEM state shows back and hides
     * the problem button.
     */
    private fun showFragmentProblem() {
        setTypeShowing(TypeShowing.ORDER_PROBLEM)

        showBackButton()
        hideProblemButton()

        val fragmentProblem = FragmentProblem()
        val trans = fragmentManager?.beginTransaction()
        trans?.setCustomAnimations(R.anim.enter, R.anim.hold)

        trans?.replace(R.id.detail_container, fragmentProblem, "FragmentProblem")
        trans?.commit()
    }

    /**
     * null shows neither button, ORDER_DETAIL shows only the problem button, and ORDER_PROBLEM or
     * OTHER shows only back.
     */
    fun handleDisplayOfToolbar() {
        if (typeShowing == null) {
            hideBackButton()
            hideProblemButton()
        } else if (typeShowing == TypeShowing.ORDER_DETAIL) {
            hideBackButton()
            showProblemButton()
        } else {
            showBackButton()
            hideProblemButton()
        }
    }


    /**
     * Any shown state returns the pane to order detail.
     */
    fun popBackStackFragment() {
        if (typeShowing != null) {
            setupFragmentOrderDetail()
        }
    }

    /**
     * OTHER goes to the problem screen and ORDER_PROBLEM goes back to detail. ORDER_DETAIL and
     * null do nothing.
     */
    fun onClickedBack() {
        if (typeShowing == null) {
            return
        } else if (typeShowing == TypeShowing.OTHER) {
            showFragmentProblem()
        } else if (typeShowing == TypeShowing.ORDER_PROBLEM) {
            setupFragmentOrderDetail()
        }
    }

    /**
     * Acts only in two-pane mode, where it shows detail again after the problem screen closes.
     */
    fun fragmentProblemDestroy() {
        if (AppUtil.isTwoPane()) {
            gotoDetail()
            hideBackButton()
            showProblemButton()
            setDetailTitle(resources.getString(R.string.detail))
        }
    }

    /**
     * Requests the next upcoming page when the last row is in view. Example: the first visible
     * index is 9 and 5 children are laid out, so 9 + 5 equals an itemCount of 14.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            if (!isLoadData && layoutManager.findFirstVisibleItemPosition() + recyclerView.childCount == layoutManager.itemCount && isHasHeader) {

                // Throws if totalPage is null. The oldPageUpcoming check stops the same page from
                // being requested twice.
                if (pageUpcoming <= mPreparingScheduled.meta!!.totalPage!!.toInt() && oldPageUpcoming != pageUpcoming) {
                    getUpcomingListing(pageUpcoming)
                }
            }
        }
    }

    /**
     * These helpers throw unless the fragment is attached to a MainActivity.
     */
    fun showBackButton() {
        (activity as MainActivity).showBackButton()
    }

    fun hideBackButton() {
        (activity as MainActivity).hideBackButton()
    }

    fun showProblemButton() {
        (activity as MainActivity).showProblemButton()
    }

    fun hideProblemButton() {
        (activity as MainActivity).hideProblemButton()
    }

    /**
     * Also kept in saveDetailTitle so the current title can be read back.
     */
    fun setDetailTitle(title: String) {
        saveDetailTitle = title
        (activity as MainActivity).setDetailTitle(title)
    }

    /**
     * OTHER is never assigned within this class and can only arrive through setTypeShowing.
     */
    enum class TypeShowing {
        ORDER_DETAIL,   //show order's detail
        ORDER_PROBLEM,  //show order's problem
        OTHER
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * newInstance returns the instance cached in mInstant and creates it only when none exists.
     */
    companion object {
        var mInstant: FragmentOrderV2? = null

        fun newInstance(): FragmentOrderV2 {
            if (mInstant == null) {
                mInstant = FragmentOrderV2()
            }
            return mInstant ?: throw NullPointerException()
        }
    }
}
