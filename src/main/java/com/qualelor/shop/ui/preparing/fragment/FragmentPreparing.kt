/*
 * Shows the paged list of orders being prepared and lets the user open one or mark it ready. Pages
 * come from ListingViewModel: getPreparing asks for the page in pagePrepare, the observer in
 * initObserver checks the reply's page, bindData fills preparingMainList and moves pagePrepare on,
 * and the scroll listener asks for the next page at the list's end. When the layout has a detail
 * container, detail and problem screens are swapped into it, and typeShowing records which one is
 * shown and drives the host MainActivity's back and problem buttons; otherwise a tap opens
 * PreparingDetailActivity. A successful ready-order reply removes the row at the stored position
 * and reloads the pickup list.
 */
package com.qualelor.shop.ui.preparing.fragment

import android.arch.lifecycle.Observer
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.SystemClock
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout

import arrow.core.Either

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseFragment
import com.qualelor.shop.bean.listing.DataItem
import com.qualelor.shop.bean.listing.Listing
import com.qualelor.shop.databinding.FragmentPreparingBinding
import com.qualelor.shop.main.activities.MainActivity
import com.qualelor.shop.ui.pickup.fragment.FragmentPickup
import com.qualelor.shop.ui.preparing.activity.PreparingDetailActivity
import com.qualelor.shop.ui.preparing.adapter.PreparingAdapterV2
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.InfoView
import com.qualelor.shop.utils.MarginItemDecoration
import com.qualelor.shop.utils.extensions.invisible
import com.qualelor.shop.utils.extensions.showToast
import com.qualelor.shop.utils.extensions.visible
import com.qualelor.shop.viewmodel.ListingViewModel

class FragmentPreparing : BaseFragment<FragmentPreparingBinding>(),
    PreparingAdapterV2.OnItemClickedListener {
    private val TAG = "FragmentPreparing"
    private lateinit var listingViewModel: ListingViewModel
    private lateinit var layoutManager: LinearLayoutManager
    private var preparingAdapterV2: PreparingAdapterV2? = null
    /**
     * Next page to request. It is 1 before the first page binds, and bindData adds one after each
     * non-empty page, so after pages 1 and 2 have bound it is 3.
     */
    private var pagePrepare = 1
    /**
     * Last page asked for. The scroll listener requests only when this differs from pagePrepare,
     * so a page is not asked for twice while its reply is pending.
     */
    private var oldPagePrepare = 0
    /**
     * True from a request until its reply is handled; while true, the scroll listener sends no
     * request.
     */
    private var isLoadData = false
    private var fragmentPreparingDetailV2: FragmentPreparingDetail? = null
    /**
     * Which screen fills the detail container in two-pane mode, null when none; the toolbar
     * buttons follow it as in handleDisplayOfToolbar.
     */
    var typeShowing: TypeShowing? = null
    private lateinit var listing: Listing
    /**
     * Order id and list position of the last tapped or checked row, or -1 when none. removeItemAt
     * uses position when a ready-order reply succeeds.
     */
    var orderId = -1
        private set
    var position = -1
        private set
    var saveDetailTitle = ""
        private set
    /**
     * Time of the last accepted ready tap, on the elapsedRealtime clock, for the one-second
     * debounce in itemClickedCheck.
     */
    private var mLastClickTime: Long = 0
    private val preparingMainList : MutableList<DataItem> = ArrayList()

    companion object {
        var mInstant: FragmentPreparing? = null

        // Returns one shared instance, created on the first call and kept in mInstant, so later
        // callers get the same fragment and its state.
        fun newInstance(): FragmentPreparing {
            if (mInstant == null) {
                mInstant = FragmentPreparing()
            }
            return mInstant!!
        }
    }

    override fun layoutResId() = R.layout.fragment_preparing

    /**
     * Runs on each view creation, so paging and selection are reset to page 1 and -1 before the
     * first request. Two-pane mode is chosen by whether the bound layout has the detail container;
     * without it the activity is locked to portrait.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        saveDetailTitle = getString(R.string.detail)
        pagePrepare = 1
        oldPagePrepare = 0
        orderId = -1
        position = -1
        listingViewModel = initInjectViewModel(ListingViewModel::class.java)
        //Find layout two-pane
        if (fBinding?.preparingListDetailContainer != null) {
            AppUtil.setTwoPane(true)
            setDetailTitle(resources.getString(R.string.detail))
        } else {
            AppUtil.setTwoPane(false)
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        initGUI()
        initEvent()
        // The observers live as long as this fragment, not its view, so a rebuilt view adds none.
        if (!listingViewModel.eitherPrepareListing.hasObservers()) initObserver()
    }

    private fun initGUI() {
        getPreparing(pagePrepare)
    }

    private fun initEvent() {
        fBinding?.swipeContainer?.setOnRefreshListener { refreshData() }
    }

    /**
     * Starts again at page 1; when that page binds, bindData replaces the list instead of
     * appending to it.
     */
    fun refreshData() {
        pagePrepare = 1
        getPreparing(pagePrepare)
    }

    /**
     * Records the requested page in oldPagePrepare before asking, and shows the adapter's footer
     * progress only for pages after the first.
     */
    private fun getPreparing(pagePrepare: Int) {
        isLoadData = true
        this.oldPagePrepare = pagePrepare
        if (pagePrepare > 1) {
            preparingAdapterV2?.showProgressBar()
        }
        listingViewModel.getPrepareListing(pagePrepare)
    }

    private fun initObserver() {
        // A list reply whose current page is not the page now awaited is dropped: after a refresh
        // resets pagePrepare to 1, a late page 3 reply is ignored. On failure only the loading
        // flag and the swipe spinner are cleared, so the rows stay.
        listingViewModel.eitherPrepareListing.observe(this, Observer { either ->
            when (either) {
                is Either.Left -> {
                    isLoadData = false
                    fBinding?.swipeContainer?.isRefreshing = false
                }
                is Either.Right -> {
                    if (either.b.meta!!.currentPage != pagePrepare) return@Observer
                    isLoadData = false
                    listing = either.b
                    bindData(listing)
                    fBinding?.swipeContainer?.isRefreshing = false
                }
            }
        })

        // Reply to clickReadyOrder. On failure the loader is hidden and the server's message is
        // toasted; on success the pickup list reloads and the row at the stored position is
        // removed.
        listingViewModel.eitherReadyOrder.observe(this, Observer { either ->
            when (either) {
                is Either.Left -> {
                    view!!.findViewById<InfoView>(R.id.infoview_prepare)!!.hide()
                    activity?.showToast(either.a.info.message)
                }
                is Either.Right -> {
                    FragmentPickup.newInstance().refreshData()
                    removeItemAt(position)
                    view!!.findViewById<InfoView>(R.id.infoview_prepare)!!.hide()
                }
            }
        })
    }

    /**
     * Page 1 replaces preparingMainList and, on first use, sets up the layout manager, adapter,
     * scroll listener and spacing; later pages append. Each non-empty page advances pagePrepare by
     * one.
     */
    private fun bindData(listing: Listing) {
        val list = listing.data!!
        if (list.isNotEmpty()) {
            view?.findViewById<RelativeLayout>(R.id.layout_no_data_preparing)?.invisible()
            if (pagePrepare == 1) {
                preparingMainList.clear()
                preparingMainList.addAll(list.toMutableList())
                if (view?.findViewById<RecyclerView>(R.id.rv_preparing_main)?.layoutManager == null) {
                    layoutManager = LinearLayoutManager(context)
                    layoutManager.orientation = LinearLayoutManager.VERTICAL
                    view?.findViewById<RecyclerView>(R.id.rv_preparing_main)?.layoutManager =
                        layoutManager
                }
                // The listener and decoration are added only when the list has no adapter yet, so
                // they are not stacked on later refreshes.
                if (view?.findViewById<RecyclerView>(R.id.rv_preparing_main)?.adapter == null) {
                    preparingAdapterV2 =
                        PreparingAdapterV2(activity!!, preparingMainList)
                    preparingAdapterV2?.setItemClickedListener(this@FragmentPreparing)
                    view?.findViewById<RecyclerView>(R.id.rv_preparing_main)?.adapter =
                        preparingAdapterV2
                    view?.findViewById<RecyclerView>(R.id.rv_preparing_main)
                        ?.addOnScrollListener(onScrollListener) // add load data while scroll
                    // spacing between items
                    val itemDecorator = MarginItemDecoration(
                        resources.getDimensionPixelSize(R.dimen.dp14)
                    )
                    view?.findViewById<RecyclerView>(R.id.rv_preparing_main)
                        ?.addItemDecoration(itemDecorator)
                }
                AppUtil.showLog(TAG, preparingMainList.size.toString())
                preparingAdapterV2?.notifyDataSetChanged()
                preparingAdapterV2?.hideProgressBar()
                pagePrepare++
            } else {
                preparingMainList.addAll(list.toMutableList())
                preparingAdapterV2?.notifyDataSetChanged()
                preparingAdapterV2?.hideProgressBar()
                pagePrepare++
            }
        } else { // list view is empty
            // An empty first page means there are no orders at all, so the detail side is reset,
            // and its no-data view is shown if this layout has one.
            if (pagePrepare == 1) {
                if (view?.findViewById<RelativeLayout>(R.id.layout_no_data) != null) {
                    view?.findViewById<RelativeLayout>(R.id.layout_no_data)?.visible()
                    setDetailTitle(getString(R.string.detail))
                    typeShowing = null
                    hideBackButton()
                    hideProblemButton()
                }
            }
            if (preparingAdapterV2 != null) {
                // An empty later page keeps the rows and only drops the footer progress.
                // pagePrepare is not advanced, so it still equals oldPagePrepare and scrolling
                // sends no new request.
                if (pagePrepare == 1) preparingMainList.clear()
                preparingAdapterV2?.notifyDataSetChanged()
                preparingAdapterV2?.hideProgressBar()
            }
            if (preparingMainList.isEmpty()) view?.findViewById<RelativeLayout>(R.id.layout_no_data_preparing)?.visible()
        }
    }

    /**
     * Asks for the next page when the last item is on screen, that is when the first visible
     * position plus the number of attached children equals the item count, e.g. 12 + 8 = 20. It
     * stops while a load runs, when the list is empty, and once pagePrepare passes the total page
     * count, e.g. pagePrepare 4 with 3 pages.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (isLoadData || layoutManager.findFirstVisibleItemPosition() +
                recyclerView.childCount != layoutManager.itemCount || preparingMainList.size == 0 || pagePrepare > listing.meta!!.totalPage!!
            ) {
                return
            }
            if (oldPagePrepare != pagePrepare) {
                getPreparing(pagePrepare)
            }
        }
    }

    /**
     * Sets the host toolbar from typeShowing: none hides both buttons, the detail screen shows
     * only the problem button, and the problem and other screens show only the back button.
     */
    fun handleDisplayOfToolbar() {
        if (typeShowing == null) {
            hideBackButton()
            hideProblemButton()
        } else if (typeShowing == TypeShowing.PREPARE_DETAIL) {
            hideBackButton()
            showProblemButton()
        } else {
            showBackButton()
            hideProblemButton()
        }
    }

    /**
     * Stores the tapped order and position before gotoDetail reads them.
     */
    override fun itemClicked(orderId: Int, position: Int) {
        this.orderId = orderId
        this.position = position
        gotoDetail()
    }

    /**
     * In single pane this opens the detail activity with request code 18, passing the order id and
     * list position as extras; in two pane it shows the detail in the side container.
     */
    private fun gotoDetail() {
        if (!AppUtil.isTwoPane()) {
            val intent = Intent(activity!!, PreparingDetailActivity::class.java)
            intent.putExtra("prepare_id", orderId)
            intent.putExtra("prepare_data_id", position)
            startActivityForResult(intent, 18)
            activity!!.overridePendingTransition(R.anim.enter, R.anim.hold)
        } else {
            fBinding?.layoutNoData?.visibility = View.GONE
            gotoFragmentPrepareDetail()
            (activity as MainActivity).showProblemButton()
        }
    }

    private fun gotoFragmentPrepareDetail() {
        typeShowing = TypeShowing.PREPARE_DETAIL
        setDetailTitle(getString(R.string.detail))
        //show fragment detail
        setupFragmentPrepareDetail(this.orderId, this.position)
        showProblemButton()
        hideBackButton()
    }

    /**
     * Keeps one detail fragment: it is created on first use, and later the new order's arguments
     * are set on it and it reloads before being put back in the container.
     */
    private fun setupFragmentPrepareDetail(prepareId: Int, position: Int) {
        if (fragmentPreparingDetailV2 == null) {
            fragmentPreparingDetailV2 = FragmentPreparingDetail.getInstance(prepareId, position)
        } else {
            fragmentPreparingDetailV2?.arguments =
                FragmentPreparingDetail.generateBundle(prepareId, position)
            fragmentPreparingDetailV2?.refreshData()
        }
        val fragmentTransaction = fragmentManager?.beginTransaction()
        fragmentTransaction?.setCustomAnimations(
            R.anim.enter,
            R.anim.hold
        )
        fragmentTransaction?.replace(
            R.id.preparingList_detail_container,
            fragmentPreparingDetailV2!!,
            "FragmentPrepareDetail"
        )
        fragmentTransaction?.commit()
    }

    /**
     * The position must be within the list. Removing a row also clears the detail side, since the
     * selected order is gone. With five rows and position 2, the range update rebinds rows 2 and 3
     * of the four left.
     */
    fun removeItemAt(position: Int) {
        preparingMainList.removeAt(position)
        preparingAdapterV2?.notifyItemRemoved(position)
        // The rows after it rebind, so their cells hold their new positions.
        preparingAdapterV2?.notifyItemRangeChanged(position, preparingMainList.size - position)
        if (preparingMainList.size <= 0) {
            view?.findViewById<RelativeLayout>(R.id.layout_no_data_preparing)?.visible()
        } else {
            view?.findViewById<RelativeLayout>(R.id.layout_no_data_preparing)?.invisible()
        }
        typeShowing = null
        if (view?.findViewById<RelativeLayout>(R.id.layout_no_data) != null) {
            view?.findViewById<RelativeLayout>(R.id.layout_no_data)?.visible()
        }
        setDetailTitle(getString(R.string.detail))
        hideProblemButton()
        hideBackButton()
    }

    /**
     * Stores the order and position first, then ignores a repeat within 1000 ms of the last
     * accepted tap. An accepted tap sends the ready request, and the eitherReadyOrder observer
     * handles its reply.
     */
    override fun itemClickedCheck(orderId: Int, position: Int) {
        this.position = position
        this.orderId = orderId
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return
        mLastClickTime = SystemClock.elapsedRealtime()
        // The loader is hidden when the ready-order call answers.
        view!!.findViewById<InfoView>(R.id.infoview_prepare)!!.showLoading()
        listingViewModel.clickReadyOrder(orderId)
    }

    fun onClickedProblem() {
        showFragmentPrepareProblem()
    }

    /**
     * Puts a new problem fragment in the detail container each time and switches the toolbar to
     * the back button.
     */
    private fun showFragmentPrepareProblem() {
        typeShowing = TypeShowing.PREPARE_PROBLEM
        showBackButton()
        hideProblemButton()
        val fragmentPrepareProblem = FragmentProblemPrepare()
        val fragmentTransaction = fragmentManager?.beginTransaction()
        fragmentTransaction?.setCustomAnimations(
            R.anim.enter,
            R.anim.hold
        )
        fragmentTransaction?.replace(
            R.id.preparingList_detail_container,
            fragmentPrepareProblem,
            "FragmentPrepareProblem"
        )
        fragmentTransaction?.commit()
    }


    /**
     * Any shown screen returns to the order detail.
     */
    fun popBackStackFragment() {
        if (typeShowing != null) {
            gotoFragmentPrepareDetail()
        }
    }

    /**
     * Steps back one screen: other goes to problem, and problem goes to detail; on the detail
     * screen, or with none shown, it does nothing.
     */
    fun onClickedBack() {
        if (typeShowing != null) {
            if (typeShowing == TypeShowing.OTHER) {
                showFragmentPrepareProblem()
            } else if (typeShowing == TypeShowing.PREPARE_PROBLEM) {
                gotoFragmentPrepareDetail()
            }
        }
    }

    /**
     * In two-pane mode this reopens the current order's detail when the problem screen closes.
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
     * These toolbar helpers need the fragment to be attached to a MainActivity; the unchecked cast
     * throws otherwise.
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
     * Keeps the title in saveDetailTitle, which other code can read, as well as showing it in the
     * host.
     */
    fun setDetailTitle(title: String) {
        saveDetailTitle = title
        (activity as MainActivity).setDetailTitle(title)
    }

    /**
     * Screens that can fill the detail container; onClickedBack steps from OTHER to
     * PREPARE_PROBLEM to PREPARE_DETAIL.
     */
    enum class TypeShowing {
        PREPARE_DETAIL,
        PREPARE_PROBLEM,
        OTHER
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
