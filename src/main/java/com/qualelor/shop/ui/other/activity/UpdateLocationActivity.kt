/*
 * Lets the user pick a store position on a map and save it. The starting point comes from the
 * launching intent's extras. The map centre (camera target) is always the chosen point, and each
 * time the camera settles a background geocoder lookup shows the nearest address in the toolbar
 * title. Search opens the Places autocomplete screen and recentres the map on the chosen place.
 * Confirm sends the centre to ListingViewModel, and a Right result returns it to the caller before
 * finishing.
 */
package com.qualelor.shop.ui.other.activity

import android.Manifest
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.TextView

import arrow.core.Either

import com.flydeliveries.shop.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.databinding.ActivityUpdateLocationBinding
import com.qualelor.shop.utils.AppPermissionUtils
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.InfoView
import com.qualelor.shop.utils.PermissionResultCallback
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.viewmodel.ListingViewModel

import java.util.Arrays
import java.util.Locale

class UpdateLocationActivity : BaseActivity<ActivityUpdateLocationBinding, ViewModel>(), OnMapReadyCallback, PermissionResultCallback {
    private lateinit var mMap: GoogleMap
    /**
     * lat and long hold the position to show. When both are 0.0, no position was passed, and
     * onMapReady then falls back to a fixed default.
     */
    private var lat: Double = 0.0
    private var long: Double = 0.0
    /**
     * Holds the last camera target. It is written by setupCameraMoved and by the confirm button,
     * and read by the update observer to build the result, so confirm sets it before calling the
     * view model.
     */
    private lateinit var latLng: LatLng
    private lateinit var geocoder: Geocoder
    private lateinit var appPermissionUtils: AppPermissionUtils
    /**
     * Filled once in onInitView and passed to every checkPermissions call.
     */
    private val permsLocation = ArrayList<String>()

    private lateinit var listingViewModel: ListingViewModel

    override fun layoutResId(): Int = R.layout.activity_update_location
    override fun onInitView(savedInstanceState: Bundle?) {
        listingViewModel = initInjectViewModel(ListingViewModel::class.java)

        geocoder = Geocoder(this, Locale.getDefault())

        appPermissionUtils = AppPermissionUtils(this)
        permsLocation.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        permsLocation.add(Manifest.permission.ACCESS_FINE_LOCATION)

        if(!AppUtil.isTwoPane()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Reads lat and long before the map is requested, so that onMapReady can see them.
        getIntentExtra()
        initEvent()
        setupMaps()
        updateLocationObserve()
        // The search button's autocomplete intent depends on this initialization, and that intent
        // is only built after a tap.
        Places.initialize(applicationContext, getString(R.string.google_api_key))
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.maxZoomPreference = 18f
        mMap.minZoomPreference = 5f

        // With no extras, both values are 0.0, so the camera goes to the default point with no
        // marker. With extras such as (10.5, 105.0), a marker is placed there and the camera
        // centres on it at zoom 15.
        val latLng = if(lat == 0.0 && long == 0.0){
            lat = 11.556374
            long = 104.9282
            LatLng(lat,long)
        }else{
            val latLng = LatLng(lat,long)
            mMap.addMarker(
                    MarkerOptions()
                            .position(latLng)
            )
            latLng
        }
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,15f))
        // The idle listener is attached only after moveCamera, so this direct call fills the title
        // for the starting position.
        setupCameraMoved()
        mMap.setOnCameraIdleListener{
            setupCameraMoved()
        } //when user drag map will trigger this listener

        // Returning false does not consume the click, so the map still moves to the device
        // location. If the GPS provider is off, an alert also offers to open the location
        // settings.
        mMap.setOnMyLocationButtonClickListener {
            val manager: LocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (!manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
                AppUtil.showAlert(this, getString(R.string.turn_on_location_services),OnClickListener {
                    this.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                })
            }
            false
        }

        //check permission
        appPermissionUtils.checkPermissions(permsLocation, getString(R.string.turn_on_location_settings), 350);
    }
    private fun getIntentExtra(){
        // A missing extra yields 0.0, which onMapReady treats as "no position".
        lat = intent?.getDoubleExtra("extra_lat",0.0)!!
        long = intent?.getDoubleExtra("extra_long",0.0)!!
    }

    private fun initEvent(){
        findViewById<ImageView>(R.id.toolbar_btn_back).setSafeOnClickListener {
            finishOverride()
        }
        findViewById<ImageView>(R.id.toolbar_btn_search).setSafeOnClickListener {
            // LAT_LNG must be requested, because onActivityResult reads place.latLng from the
            // result.
            val fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS)
            // Start the autocomplete intent.
            val intent = Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN, fields,
            )
                    .setCountry("KH")
                    .build(this)
            // Request code 25 is matched in onActivityResult.
            startActivityForResult(intent, 25)
        }

        findViewById<TextView>(R.id.btn_confirm).setSafeOnClickListener{
            // Taps are ignored until the map is ready. The loading view shown here is hidden by
            // the observer on either result.
            if(::mMap.isInitialized) {
                findViewById<InfoView>(R.id.info_view).showLoading()
                latLng = mMap?.cameraPosition?.target!!
                listingViewModel.updateStoreLocation(latLng.latitude, latLng.longitude)
            }
        }
    }

    private fun setupMaps(){
        val mapFragment = supportFragmentManager
                .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    private fun updateLocationObserve() {
        // On Right, the confirmed centre goes back as extra_lat and extra_long with RESULT_OK and
        // the screen closes. On Left, only the loading view is hidden, so the user can adjust the
        // position and try again.
        listingViewModel.eitherUpdateStoreLocation.observe(this,  Observer { result->
            if(result is Either.Right){
                findViewById<InfoView>(R.id.info_view).hide()
                val data = Intent()
                data.putExtra("extra_lat",latLng.latitude)
                data.putExtra("extra_long",latLng.longitude)
                setResult(Activity.RESULT_OK, data)
                finishOverride()

            }else if(result is Either.Left){
                findViewById<InfoView>(R.id.info_view).hide()
            }
        })
    }
    /**
     * Every exit path goes through here so that the same exit animation plays.
     */
    private fun finishOverride(){
        finish()
        overridePendingTransition(R.anim.hold,R.anim.exit)
    }
    private fun setupCameraMoved(){
        // target is a local copy, so the thread geocodes a fixed point even if latLng changes
        // while it runs.
        latLng = mMap.cameraPosition.target
        val target = latLng
        // The lookup can block on the network, so it runs off the main thread; the title is set
        // back on the main thread only if the camera has not moved on meanwhile.
        Thread {
            try {
                var yourAddresses: List<Address> = geocoder.getFromLocation(target.latitude, target.longitude, 1)
                // A maxAddressLineIndex of 0 or more means at least one address line exists, so
                // getAddressLine(0) is valid.
                if (yourAddresses != null && yourAddresses.size > 0 && yourAddresses[0].maxAddressLineIndex >= 0) {
                    // If the camera has moved since, latLng no longer equals target, and the stale
                    // address is dropped.
                    runOnUiThread { if (latLng == target) findViewById<TextView>(R.id.toolbar_title).text = yourAddresses[0].getAddressLine(0) }
                }
            }catch (error: Exception){
                //do nothing
            }
        }.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reads the same extra keys this activity returns, then recentres the map and refreshes
        // latLng and the title if the map is ready.
        if(resultCode == Activity.RESULT_OK && requestCode===300 && data != null){
            lat = data.getDoubleExtra("extra_lat", 0.0)
            long = data.getDoubleExtra("extra_long", 0.0)
            if(::mMap.isInitialized) {
                val latLng = LatLng(lat, long)
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                setupCameraMoved()
            }


        }
        // Request code 360 is the app-details settings screen opened from neverAskAgain. Coming
        // back cancelled runs the permission check again.
        if (requestCode === 360 && resultCode === RESULT_CANCELED) {
            appPermissionUtils.checkPermissions(permsLocation, getString(R.string.turn_on_location_settings), 350);
        }
        if(requestCode === 25){
                // PlaceAutoComplete
                // returned from activity
                when (resultCode) {
                   Activity.RESULT_OK -> {
                       // Moving the camera and then calling setupCameraMoved updates latLng, so a
                       // later confirm saves the searched place.
                       val place: Place = Autocomplete.getPlaceFromIntent(data!!)
                       // this is your place lat and lon
                       lat = place.latLng?.latitude!!
                       long = place.latLng?.longitude!!
                       if(::mMap.isInitialized) {
                           val latLng = LatLng(lat, long)
                           mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                           setupCameraMoved()
                       }
                   }
                   AutocompleteActivity.RESULT_ERROR -> {
                       Autocomplete.getStatusFromIntent(data!!)
                   }
                   Activity.RESULT_CANCELED -> {
                       AppUtil.showLog("", "Cancel Place AutoComplete")
                   }
               }
        }


    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so that appPermissionUtils can work out the outcome for the permission
        // callbacks below.
        appPermissionUtils.onRequestPermissionsResult(requestCode, permissions,grantResults)
    }

    override fun transperent(): Boolean {
        return true
    }

    /**
     * System back exits the same way as the toolbar back button.
     */
    override fun onBackPressed() {
        finishOverride()
    }

    /**
     * If the map is not ready yet, nothing is enabled here.
     */
    override fun permissionGranted(requestCode: Int) {
        if(::mMap.isInitialized) {
            mMap.isMyLocationEnabled = true
            val uiSettings = mMap.uiSettings
            uiSettings.isMyLocationButtonEnabled = true
        }
    }

    override fun partialPermissionGranted(requestCode: Int, deniedPermissions: ArrayList<String>?) {
    }

    override fun permissionDenied(requestCode: Int) {
    }

    /**
     * The settings button opens this app's details screen with request code 360, which
     * onActivityResult handles on return.
     */
    override fun neverAskAgain(requestCode: Int) {
        AppUtil.showAlert(this, getString(R.string.turn_on_location_services_in_settings), getString(R.string.cancel), OnClickListener{

        }, getString(R.string.setting), OnClickListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName))
            startActivityForResult(intent, 360)
        })
    }
    companion object{
    }
}
