/*
 * Shows the customer behind an order, with their name and phone numbers, and lets the user open
 * the dialer on one of the numbers. onInitView requests the listing detail, wires the tap handler,
 * starts observing the result and builds a number chooser. When the detail arrives, the observer
 * fills the shared phoneNumber list and the labels, then rebuilds the chooser from that list. A
 * tap dials directly when there is one number and opens the chooser when there are more.
 */
package com.qualelor.shop.ui.order.fragment

import android.app.AlertDialog
import android.arch.lifecycle.Observer
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import arrow.core.Either
import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseFragment
import com.qualelor.shop.bean.listing.DataItem
import com.qualelor.shop.bean.listing.ItemsItem
import com.qualelor.shop.databinding.FragmentContactTheCustomerBinding
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.viewmodel.ListingViewModel

class FragmentContactTheCustomer: BaseFragment<FragmentContactTheCustomerBinding>() {
    private lateinit var listingViewModel: ListingViewModel
    private lateinit var mListingDetail: DataItem
    private var mItemList: MutableList<ItemsItem>? = mutableListOf()
    private lateinit var dialogNumberPhone: AlertDialog
    /**
     * Filled in the same order as user.phones, so an index into this list also indexes phones.
     */
    private val phoneNumber = mutableListOf<String>()
    private val TAG = "FragmentContactTheCustomer"

    override fun onInitView(savedInstanceState: Bundle?) {
        listingViewModel = initInjectViewModel(ListingViewModel::class.java)
        initGUI()
        initEvent()
        intObserver()
        // Built here from whatever phoneNumber holds, so dialogNumberPhone is initialized before
        // any tap can reach it; the observer rebuilds it once the numbers arrive.
        initDailog()
    }

    private fun intObserver() {
        listingViewModel.eitherListingDetail.observe(this, Observer { either ->

            when (either) {
                is Either.Right -> {
                    mListingDetail = either.b.dataDataItem!!
                    mItemList = mListingDetail.items!!.toMutableList()
                    fBinding?.tvName?.text =mListingDetail.user?.name
                    try {
                        phoneNumber.clear()
                        var number = ""
                        // With phones ["111", "222"] the loop leaves number as "111 222". A null
                        // user, phones list or entry throws and is only logged, and the name set
                        // above stays in place.
                        for(numberPhone in mListingDetail.user!!.phones!!){
                            phoneNumber.add(numberPhone!!)
                            number = if(number==""){
                                numberPhone
                            }else{
                                "$number $numberPhone"
                            }
                        }
                        // Rebuild the chooser so it lists the numbers just loaded
                        initDailog()
                        AppUtil.showLog(TAG, "$either, $number")
                        fBinding?.tvNumberPhone?.text = resources.getString(R.string.call)+" "+number

                    } catch (e: Exception) {
                        AppUtil.showLog(TAG, "$e")
                    }
                }
                is Either.Left -> {
                }

            }
        })
    }


    private fun initGUI() {
        // The request is keyed by the orderId of the instance that FragmentOrderV2.newInstance()
        // returns, and the result comes back through eitherListingDetail.
        listingViewModel.getListingDetail(FragmentOrderV2.newInstance().orderId)

        if (AppUtil.isTwoPane()) {
            FragmentOrderV2.newInstance().setDetailTitle(resources.getString(R.string.contact_the_customer))
            FragmentOrderV2.newInstance().showBackButton()
            FragmentOrderV2.newInstance().hideProblemButton()

        }
    }
    private fun initEvent() {
        fBinding?.tvNumberPhone?.setSafeOnClickListener {
            try {
                // A tap before the detail has loaded throws on the unset lateinit field, and an
                // empty phones list throws on get(0); both are caught and logged.
                if (mListingDetail.user!!.phones!!.size>1){
                    dialogNumberPhone.show()
                }else{
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    val intent =
                        Intent(Intent.ACTION_DIAL, Uri.parse("tel:${mListingDetail.user!!.phones?.get(0)}"))
                    startActivity(intent)
                }
            } catch (e: Exception) {
                AppUtil.showLog(TAG, "$e")
            }
        }

    }

    private fun initDailog() {
        var builder = AlertDialog.Builder(activity!!)
        // which is the tapped row's index in phoneNumber, and it is used directly as an index into
        // user.phones.
        builder.setItems(phoneNumber.toTypedArray()) { dialog, which ->
            dialog.dismiss()
            val intent =
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:${mListingDetail.user!!.phones?.get(which)}"))
            startActivity(intent)

        }

        dialogNumberPhone = builder.create()
    }
    override fun layoutResId(): Int {
        return R.layout.fragment_contact_the_customer
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
