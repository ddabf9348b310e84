/*
 * Shows a screen for searching addresses with the Geocoder and returns the chosen address's
 * coordinates to the caller. onInitView reads the starting coordinates from the launching intent,
 * sets up the list, observes the view model's address results and starts a repeating check on the
 * typed query. Typing only updates newTextChanged, and the actual search is run by the timer or by
 * a submit. textSearched records the last query sent, so the same query is not searched twice, and
 * an empty query falls back to a search by lat and long. Picking a row returns RESULT_OK with
 * EXTRA_LAT and EXTRA_LONG and closes the screen without animation.
 */
package com.qualelor.shop.ui.other.activity

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.content.Intent
import android.content.pm.ActivityInfo
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.view.View

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.databinding.ActivitySearchLocationBinding
import com.qualelor.shop.ui.other.adapter.AddressAdapter
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.viewmodel.MainViewModel
import kotlinx.android.synthetic.main.activity_search_location.*

import java.util.Locale

class SearchLocationActivity : BaseActivity<ActivitySearchLocationBinding, ViewModel>() {

    private lateinit var addressAdapter : AddressAdapter
    private lateinit var addressList: ArrayList<Address>
    private lateinit var geocoder : Geocoder
    private lateinit var mainViewModel : MainViewModel
    private lateinit var handler : Handler
    private lateinit var searchRunnable : Runnable
    /**
     * Null until the first search runs. After that it holds the last query sent, where "" stands
     * for the search by coordinates.
     */
    private var textSearched : String? = null
    private var newTextChanged = ""
    /**
     * Set in onDestroy so the timer stops reposting itself.
     */
    private var destroyed = false

    companion object {
        const val EXTRA_LAT = "extra_lat"
        const val EXTRA_LONG = "extra_long"

    }

    override fun layoutResId(): Int = R.layout.activity_search_location

    /**
     * The view model and geocoder must exist before the timer's first tick, and the adapter must
     * exist before any observed results are shown.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        mainViewModel= this.initInjectViewModel(MainViewModel::class.java)
        geocoder = Geocoder(this, Locale.getDefault())
        if (!AppUtil.isTwoPane()) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        getIntentExtra()
        setupAddressAdapter()
        searchAddressOberve()
        listenSearchChanged()
        doAutoSearchTimer()
    }

    /**
     * These defaults apply when the intent has no EXTRA_LAT or EXTRA_LONG, and each extra is read
     * on its own.
     */
    private var lat = 11.556374
    private var long = 104.928207

    private fun getIntentExtra(){
        lat = intent.getDoubleExtra(EXTRA_LAT, lat)
        long = intent.getDoubleExtra(EXTRA_LONG, long)
    }

    override fun transperent(): Boolean = true

    private fun setupAddressAdapter(){
        addressList = arrayListOf()
        addressAdapter = AddressAdapter(addressList)
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL,
                false)
        address_list.layoutManager = linearLayoutManager
        address_list.adapter = addressAdapter
        // Hands the chosen coordinates back through setResult before onBackPressed finishes the
        // activity.
        addressAdapter.onAddressSelectListener = object : AddressAdapter.OnAddressSelectListener{
            override fun onAddressSelected(address: Address) {
                val intet = Intent()
                intet.putExtra(EXTRA_LAT, address.latitude)
                intet.putExtra(EXTRA_LONG, address.longitude)
                setResult(Activity.RESULT_OK, intet)
                onBackPressed()
            }
        }
    }

    // Checks the query every 500 ms and searches again whenever it has changed
    private fun doAutoSearchTimer(){
        handler = Handler()
        searchRunnable = object : Runnable {
            override fun run() {
                // On the first tick textSearched is null, so it searches by coordinates and sets
                // textSearched to "". For example, if "park" is typed and then cleared, one tick
                // searches for "park" and a later tick runs the coordinate search again.
                if (textSearched != null){
                    if (textSearched != newTextChanged) {
                        if (newTextChanged == "") mainViewModel.searchAddressByLatLng(geocoder, lat, long) else mainViewModel.searchAddressByName(geocoder, newTextChanged)
                        textSearched = newTextChanged
                    }
                } else {
                    mainViewModel.searchAddressByLatLng(geocoder, lat, long)
                    textSearched = ""
                }
                // This only stops the next repost, so a callback already queued still runs once
                // after onDestroy.
                if (!destroyed) handler.postDelayed(this, 500)
            }
        }
        handler.postDelayed(searchRunnable, 500)
    }

    private fun listenSearchChanged(){
        search_view.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        search_view.setIconified(false)
                    }
                }
        )
        search_view.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves the SearchView's default submit handling in place.
                searchLocationByName(query ?: "")
                return false
            }

            // Only stores the text, so fast typing leads to at most one search per 500 ms tick.
            override fun onQueryTextChange(newText: String?): Boolean {
                newTextChanged = newText?: ""
                return false
            }
        })
    }

    /**
     * Follows the same rules as the timer, but on the first call a non-empty text searches by
     * name. Because textSearched is shared, the timer will not repeat a query that was just
     * submitted here.
     */
    private fun searchLocationByName(text : String){
        if (textSearched != null) {
            if (textSearched != text) {
                if (text == "") mainViewModel.searchAddressByLatLng(geocoder, lat, long) else mainViewModel.searchAddressByName(geocoder, text)
                textSearched = text
            }
        } else {
            if (text == "") mainViewModel.searchAddressByLatLng(geocoder, lat, long) else mainViewModel.searchAddressByName(geocoder, text)
            textSearched = text
        }
    }

    private fun searchAddressOberve(){
        mainViewModel.addressList.observe(this, Observer {
            it?.let {
                // Skips the results if the adapter has not been set up yet.
                if (::addressAdapter.isInitialized)
                    addressAdapter.addAllNewData(it)
            }
        })
    }

    /**
     * Finishes with zero transition animations, and is also called after an address is picked.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
    }

}
