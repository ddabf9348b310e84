/*
 * Lists geocoder Address results as single text rows and reports a tapped row through an optional
 * listener. `addAllNewData` replaces the rows in place on the list passed to the constructor, so
 * that caller's ArrayList changes too.
 */
package com.qualelor.shop.ui.other.adapter

import android.location.Address
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.flydeliveries.shop.R
import kotlinx.android.synthetic.main.item_address.view.*

class AddressAdapter(private var addressList: ArrayList<Address>) :
    RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

    var onAddressSelectListener: OnAddressSelectListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AddressViewHolder.getInstance(parent)

    override fun getItemCount() = addressList.size

    override fun onBindViewHolder(viewHolder: AddressViewHolder, position: Int) {
        val address = addressList[position]

        // maxAddressLineIndex is -1 when an address has no lines; the empty string also clears
        // text left on a recycled row.
        if (address.maxAddressLineIndex >= 0)
            viewHolder.tvAddress.text = address.getAddressLine(0)
        else
            viewHolder.tvAddress.text = ""

        viewHolder.tvAddress.setOnClickListener() {
            // If no listener is set, taps do nothing.
            if (onAddressSelectListener != null) onAddressSelectListener?.onAddressSelected(address)
        }
    }

    // Clears and refills the existing list, then redraws every row, since no per-item change is
    // reported.
    fun addAllNewData(addressList: List<Address>) {
        this.addressList.clear()
        this.addressList.addAll(addressList)
        notifyDataSetChanged()
    }

    class AddressViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        val tvAddress: TextView = itemView.tv_address

        companion object {
            fun getInstance(parent: ViewGroup): AddressViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_address, parent, false)
                return AddressViewHolder(view)
            }
        }
    }


    interface OnAddressSelectListener {
        fun onAddressSelected(address: Address)
    }
}
