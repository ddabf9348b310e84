/*
 * Shows one driver's avatar, name, gender, phone numbers, vehicle model and plate number in a
 * dialog with no title and a transparent window background. The constructor supplies the first
 * driver, and onCreate fills the views from it through setDataDisplay. showDriver swaps in another
 * driver and refills the views only once the content view exists, which it detects by looking up
 * the phone-number view. When it returns false, the caller must call show() so that onCreate
 * renders the stored driver. The close button goes through onClick, which dismisses the dialog.
 */
package com.qualelor.shop.ui.other.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flydeliveries.shop.R
import com.qualelor.shop.bean.listing.Driver

class DriverInfoDialog(
    context: Context,
    cancelable: Boolean,
    onCancelListener: DialogInterface.OnCancelListener,
    private var driver: Driver
) : Dialog(context, cancelable, onCancelListener), View.OnClickListener {

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, so this has to
        // stay above the next line.
        requestWindowFeature(Window.FEATURE_NO_TITLE)    //Set the dialog to not have a title
        setContentView(R.layout.layout_driver_info)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setDataDisplay()
    }

    /**
     * Returns true once onCreate has inflated the layout, after refreshing and showing the dialog.
     * Before that it only stores the driver and returns false.
     */
    fun showDriver(driver: Driver): Boolean {
        this.driver = driver
        if (findViewById<TextView?>(R.id.phoneNumber) != null) {
            setDataDisplay()
            show()
            return true
        }
        return false
    }

    private fun setDataDisplay() {
        // Forwards the close button itself to onClick, so the identity check there matches and the
        // dialog is dismissed.
        findViewById<View>(R.id.btnClose).setOnClickListener {
            onClick(findViewById<ImageView>(R.id.btnClose))
        }

        try {
            val avatar = driver.avatar
            // The image is cropped to a circle. ic_profile shows while the image loads and
            // replaces it if loading fails.
            Glide.with(context)?.load(avatar?.original?.url)
                ?.apply(
                    RequestOptions().circleCrop()
                        .placeholder(R.drawable.ic_profile)
                        .error(R.drawable.ic_profile))
                ?.into(findViewById<ImageView>(R.id.driverProfile))

        }catch (e: KotlinNullPointerException){}

        if (driver.name != null) {
            val driverName = findViewById<TextView>(R.id.driverName)
            driverName.text = "${driver.name}"
        }

        // An empty gender clears the text. Exactly "male" shows the male string, and any other
        // non-empty value, for example "unknown", shows the female string.
        if (driver.gender.isNotEmpty()) {
            if(driver.gender =="male"){
                val gender = findViewById<TextView>(R.id.gender)
                gender.text = context.getString(R.string.male)
            }else{
                val gender = findViewById<TextView>(R.id.gender)
                gender.text = context.getString(R.string.female)
            }
        } else {
            val gender = findViewById<TextView>(R.id.gender)
            gender.text = ""
        }

        if (driver.phones!= null) {
            // Joins the numbers with " / ", so ["111", "222"] becomes "111 / 222". An empty list
            // gives an empty text.
            var phoneNumbers = ""
            for (number in driver.phones!! ){
                if (phoneNumbers == ""){
                    phoneNumbers = "${number}"
                }else{
                    phoneNumbers = "$phoneNumbers / $number"
                }
            }
            val phoneNumber = findViewById<TextView>(R.id.phoneNumber)
            phoneNumber.text = phoneNumbers
        }

        if (driver.vehicleModel != null) {
            val vehicleModel = findViewById<TextView>(R.id.vehicleModel)
            vehicleModel.text = "${driver.vehicleModel}"
        }

        if (driver.plateNumber != null) {
            val plateNumber = findViewById<TextView>(R.id.plateNumber)
            plateNumber.text = "${driver.plateNumber}"
        }

    }

    override
    fun onClick(v: View?) {
        // Reacts only to the close button. Any other view passed in is ignored.
        if (v == findViewById<View>(R.id.btnClose))
            dismiss()
    }

}
