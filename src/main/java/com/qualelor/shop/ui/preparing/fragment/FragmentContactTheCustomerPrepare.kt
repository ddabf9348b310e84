/*
 * Shows the customer's name and phone numbers for the current order and opens the phone dialer
 * when the number label is tapped. onInitView gets the view model, sends the detail request, wires
 * the click, then observes the result. Each success stores the detail, rebuilds the phoneNumber
 * list and label, and recreates the chooser dialog. The click handler depends on that stored
 * detail and dialog, so it only works after the first successful result.
 */
package com.qualelor.shop.ui.preparing.fragment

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

class FragmentContactTheCustomerPrepare : BaseFragment<FragmentContactTheCustomerBinding>() {
    private val phoneNumber: MutableList<String> = mutableListOf()
    private var mItemList: List<ItemsItem>? = null
    private lateinit var mListingDetail: DataItem
    private lateinit var dialogNumberPhone: AlertDialog
    private lateinit var listingViewModel: ListingViewModel
    private val TAG = "FragmentContactTheCustomer"

    override fun layoutResId() = R.layout.fragment_contact_the_customer

    override fun onInitView(bundle: Bundle?) {
        listingViewModel = initInjectViewModel(ListingViewModel::class.java)
        initGUI()
        initEvent()
        intObserver()

    }

    private fun intObserver() {
        listingViewModel.eitherListingDetail.observe(this, Observer {
            when (it) {
                is Either.Right -> {
                    // A success result must carry the detail and its item list, because these !!
                    // checks sit outside the try below.
                    mListingDetail = it.b.dataDataItem!!
                    mItemList = mListingDetail.items!!.toMutableList()
                    fBinding?.apply {
                        tvName.text = mListingDetail.user?.name
                    }
                    try {
                        var number = ""
                        // The list is cleared before refilling so that a repeated result does not
                        // duplicate numbers in the chooser.
                        phoneNumber.clear()
                        mListingDetail.user!!.phones!!.forEach {
                            phoneNumber.add(it!!);
                            // The first phone starts the string and later ones follow after a
                            // single space, so phones A and B give "A B" after the call label.
                            number = if(number == "") it else "$number ${it}"
                        }

                        fBinding?.apply {
                            tvNumberPhone.text = "${resources.getString(R.string.call)} $number"
                        }
                    } catch (e: Exception) {
                        // A null user, phone list or phone ends up here and is only logged, and
                        // the label keeps its previous text.
                        AppUtil.showLog(TAG, e.toString())

                    }
                    // The dialog is rebuilt after every success so that its rows match the freshly
                    // filled phoneNumber list.
                    initDailog()
                }


                is Either.Left -> {

                }

            }

        })

    }

    private fun initGUI() {
        // The result of this request arrives through the observer that intObserver registers
        // afterwards.
        listingViewModel.getListingDetail(FragmentPreparing.newInstance().orderId)
        //Setting appBar title

        if (AppUtil.isTwoPane()) {
            val title = resources.getString(R.string.contact_the_customer)
            FragmentPreparing.newInstance().apply { setDetailTitle(title) }
            FragmentPreparing.newInstance().showBackButton()
            FragmentPreparing.newInstance().hideProblemButton()
        }

    }

    private fun initEvent() {
        fBinding?.apply {
            tvNumberPhone.setSafeOnClickListener {
                //start dialer
                try {
                    // With more than one phone the chooser opens, otherwise the first number goes
                    // to the dialer. A tap before any data arrives fails on the lateinit detail
                    // and is only logged, as is an empty phone list at get(0).
                    if (mListingDetail.user!!.phones!!.size>1){
                        dialogNumberPhone.show()
                    }else {
                        val callIntent = Intent(Intent.ACTION_DIAL);
                        callIntent.data = Uri.parse("tel:" + mListingDetail.user!!.phones?.get(0));
                        startActivity(callIntent)
                    }
                }catch (e: Exception) {
                    AppUtil.showLog(TAG, e.toString())
                }
            }
        }
    }

    private fun initDailog(){
        // This requires the fragment to be attached to an activity when a result arrives.
        val builder = AlertDialog.Builder(activity!!)
        builder.setItems(phoneNumber.toTypedArray())
        { dialog, which ->
            dialog.dismiss()
            val callIntent = Intent(Intent.ACTION_DIAL);
            // which is the tapped row index. It matches phones because phoneNumber was filled from
            // that list in the same order.
            callIntent.data = Uri.parse("tel:" + mListingDetail.user!!.phones?.get(which));
            startActivity(callIntent)
        }
        dialogNumberPhone = builder.create()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
