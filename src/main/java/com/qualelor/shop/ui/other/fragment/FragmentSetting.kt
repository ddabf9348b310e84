/*
 * Runs the settings screen of a store account, where the user edits profile fields, changes the
 * profile picture, switches language, signs out and manages the store listing (approval, pausing
 * or resuming new orders, location and menu screens). Profile text is read from
 * UserSharedPreference at start and reread in onActivityResult, which routes each returning screen
 * by its request code. Listing state arrives through ListingViewModel LiveData into the mutable
 * listingInfo field, which click handlers then read and some result branches update locally.
 * onInitView must create both view models before initGUI, because initGUI already asks
 * ListingViewModel for the listing state. One UIActionSheetView instance serves both the language
 * picker and the photo picker, and each show call replaces its items and listener.
 */
package com.qualelor.shop.ui.other.fragment

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.support.v7.app.AlertDialog
import android.util.Log
import android.view.View
import android.widget.Toast

import arrow.core.Either

import com.bumptech.glide.Glide
import com.flydeliveries.shop.BuildConfig
import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseFragment
import com.qualelor.shop.bean.listing.ListingInfo
import com.qualelor.shop.databinding.FragmentSettingBinding
import com.qualelor.shop.ui.order.activity.MenuAvailabilityActivity
import com.qualelor.shop.ui.order.activity.PauseNewOrderActivity
import com.qualelor.shop.ui.order.fragment.FragmentOrderV2
import com.qualelor.shop.ui.orderhistory.fragment.FragmentOrderHistory
import com.qualelor.shop.ui.other.activity.UpdateLocationActivity
import com.qualelor.shop.ui.other.activity.WebViewActivity
import com.qualelor.shop.ui.pickup.fragment.FragmentPickup
import com.qualelor.shop.ui.preparing.fragment.FragmentPreparing
import com.qualelor.shop.ui.product.activitites.MenuListActivity
import com.qualelor.shop.ui.splashscreen.SplashScreenActivity
import com.qualelor.shop.ui.user.ChangePhoneActivity
import com.qualelor.shop.ui.user.EditEmailActivity
import com.qualelor.shop.ui.user.EditGenderActivity
import com.qualelor.shop.ui.user.EditNameActivity
import com.qualelor.shop.ui.user.EditPasswordActivity
import com.qualelor.shop.utils.AppSharePreference
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.UserSharedPreference
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.utils.extensions.gone
import com.qualelor.shop.utils.extensions.visible
import com.qualelor.shop.view.UIActionSheetView
import com.qualelor.shop.viewmodel.AuthViewModel
import com.qualelor.shop.viewmodel.ListingViewModel
import com.yalantis.ucrop.UCrop

import kotlinx.android.synthetic.main.fragment_setting.*

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class FragmentSetting : BaseFragment<FragmentSettingBinding>() {


    private var dialog: AlertDialog? = null
    private lateinit var listingViewModel: ListingViewModel
    private val TAG = "FragmentSetting"
    private lateinit var mViewModel: AuthViewModel
    /**
     * The camera and gallery codes must differ from every other code handled in onActivityResult,
     * because its branches match on the code and result alone.
     */
    private val CAMERA_REQUEST: Int = 1
    private val GALLERY_REQUEST: Int = 2
    /**
     * Set by createImageFile just before the camera starts and read when the camera result
     * arrives. Because it is lateinit, reading it before it is set or restored throws.
     */
    private lateinit var mCurrentPhotoPath: String
    /**
     * Shared by showAction and showActionUI, so whichever of them ran last decides what the
     * sheet's items do.
     */
    private lateinit var action: UIActionSheetView
    private var isLanguageChanged = false
    /**
     * Built in initDailog, which initGUI calls before initEvent wires btnCallSupport, so it exists
     * before any tap can show it.
     */
    private lateinit var dialogNumberPhone: android.app.AlertDialog
    /**
     * Starts as an empty ListingInfo until the first listing result replaces it. Handlers read its
     * data, and result branches write available, status, lat and lng into it to mirror server
     * changes without fetching again.
     */
    private var listingInfo = ListingInfo()

    /**
     * Index 0 picks "en" and any other index picks "zh". The old locale is read before the new one
     * is stored, so picking the language already in use changes nothing: the sheet closes and
     * nothing restarts.
     */
    private val onActionSheetItemLister = UIActionSheetView.OnSheetItemListener { index ->
        when (index) {
            0 -> {
                isLanguageChanged = AppUtil.getLocale() != "en"
                AppSharePreference.putString("locale_key", "en")
            }
            else -> {
                isLanguageChanged = AppUtil.getLocale() != "zh"
                AppSharePreference.putString("locale_key", "zh")
            }
        }
        // The stored locale is applied first, then this screen's language label is refreshed and
        // the sheet dismissed, before restartActivity finishes every activity and rebuilds the UI
        // in the new language.
        if (isLanguageChanged){
            AppUtil.setUpLanguageConfiguring(context)
            changeTextLanguage()
            action.dismiss()
            restartActivity()
        }
    }

    override fun onInitView(bundle: Bundle?) {
        listingViewModel = initInjectViewModel(ListingViewModel::class.java)
        mViewModel = initInjectViewModel(AuthViewModel::class.java)
        // The path is set only when the bundle carries it. Otherwise mCurrentPhotoPath stays
        // uninitialized until createImageFile runs.
        bundle?.getString("photo_path")?.let { mCurrentPhotoPath = it }
        initGUI()
        initEvent()
        // Runs after initGUI because it replaces the raw stored gender value in tvGender with a
        // localized label.
        setupNotSet()
        initObserver()
    }

    private fun initGUI() {
        tvName.text = UserSharedPreference.getString("user_name", "")

        tvGender.text = UserSharedPreference.getString("user_gender", "")

        tvEmail.text = UserSharedPreference.getString("user_email", "")

        tvPhone.text = UserSharedPreference.getString("user_phone", "")

        tvPassword.text = UserSharedPreference.getString("user_password", "")

        // take(1) on an empty name gives an empty string, so with no saved name the initial is
        // blank, and "Alice" gives "A".
        val nameLogo = UserSharedPreference.getString("user_name", "").take(1)

        tvNameLogo.text = nameLogo

        action = UIActionSheetView(context, 1)

        val imgUrl = UserSharedPreference.getString("user_avatar", "")

        // An empty stored avatar URL means none was uploaded, so the bundled default picture is
        // shown.
        if (imgUrl != "")
            Glide.with(this).load(imgUrl).into(imgProfilePicture)
        else
            Glide.with(this).load(R.drawable.default_profile_picture).into(imgProfilePicture)

        // Asks for the listing state before the observers are registered. LiveData still delivers
        // its latest value to an observer once that observer becomes active.
        listingViewModel.listingStatus()
        initDailog()
    }

    /**
     * For each of the five fields, an empty stored value shows the "not yet set" marker and hides
     * the edit indicator, and a non-empty value does the reverse.
     */
    private fun setupNotSet() {
        if (UserSharedPreference.getString("user_name", "") == "") {
            nameNotYetSet.visible()
            editName.gone()
        } else {
            nameNotYetSet.gone()
            editName.visible()
        }

        if (UserSharedPreference.getString("user_gender", "") == "") {
            genderNotYetSet.visible()
            editGender.gone()
        } else {
            // Only the exact value "male" shows the male label, and any other non-empty value
            // shows the female label.
            if (UserSharedPreference.getString("user_gender", "") == "male") tvGender.text =
                getString(R.string.male)
            else tvGender.text = getString(R.string.female)
            genderNotYetSet.gone()
            editGender.visible()
        }

        if (UserSharedPreference.getString("user_email", "") == "") {
            emailNotYetSet.visible()
            editEmail.gone()
        } else {
            emailNotYetSet.gone()
            editEmail.visible()
        }

        if (UserSharedPreference.getString("user_phone", "") == "") {
            phoneNotYetSet.visible()
            editPhone.gone()
        } else {
            phoneNotYetSet.gone()
            editPhone.visible()
        }

        if (UserSharedPreference.getString("user_password", "") == "") {
            passwordNotYetSet.visible()
            editPassword.gone()
        } else {
            passwordNotYetSet.gone()
            editPassword.visible()
        }
    }

    private fun initEvent() {

        btnLogout.setSafeOnClickListener {
            showConfirmationDialog()
        }

        chooseProfilePicture.setSafeOnClickListener {
            showActionUI()
        }

        btnCallSupport.setSafeOnClickListener {
            dialogNumberPhone.show()
        }
        imgProfilePicture.setSafeOnClickListener {
            showActionUI()
        }

        btnChangeLanguage.setSafeOnClickListener {
            showAction()
        }
        name.setSafeOnClickListener {
            // Codes 4, 5, 6 and 8 select the branch in onActivityResult that rereads that field
            // after a successful edit.
            openActivity(view!!.context, EditNameActivity::class.java, fBinding!!.tvName.text.toString(), 4)
        }
        gender.setSafeOnClickListener {
            openActivity(view!!.context, EditGenderActivity::class.java, fBinding!!.tvGender.text.toString(), 5)
        }
        email.setSafeOnClickListener {
            openActivity(view!!.context, EditEmailActivity::class.java, fBinding!!.tvEmail.text.toString(), 6)
        }
        password.setSafeOnClickListener {
            openActivity(
                view!!.context,
                EditPasswordActivity::class.java,
                fBinding!!.tvPassword.text.toString(),
                8
            )
        }
        // Started without a request code, so onActivityResult never refreshes tvPhone. The phone
        // number is reread only when initGUI runs again.
        phone.setSafeOnClickListener {
            val intent = Intent(context, ChangePhoneActivity::class.java)
            startActivity(intent)
            (activity as Activity).overridePendingTransition(R.anim.enter, R.anim.hold)
        }
        btn_store.setSafeOnClickListener {
            // Builds the portal login path from the device token and the user's access token, each
            // empty if not stored.
            val path =
                "login/token?device_token=" + AppSharePreference.getString("device_token", "") + "&access_token=" + UserSharedPreference.getString(
                    "user_access_token", ""
                )
            // The dev build flavor opens the staging portal, and every other flavor opens the
            // production portal.
            val url = if (BuildConfig.FLAVOR == "dev") "http://staging.store-portal.example/" + path
            else "https://store-portal.example/" + path
            WebViewActivity.enter(context!!, url)
        }
        ic_request_approval.setSafeOnClickListener {
            // On success, requestApprovalObserve marks the status as pending locally, which hides
            // this button.
            listingViewModel.listingApprovalRequest()
        }
        btn_menu_editor.setSafeOnClickListener {
            startActivity(Intent(context, MenuListActivity::class.java))
            (context as Activity).overridePendingTransition(R.anim.enter, R.anim.hold)
        }
        btn_menu_availability.setSafeOnClickListener {
            startActivity(Intent(context, MenuAvailabilityActivity::class.java))
            activity?.overridePendingTransition(R.anim.enter, R.anim.hold)
        }
        btn_location.setSafeOnClickListener {
            // Falls back to 0.0 when the listing has no coordinates or has not loaded yet, so the
            // location screen then opens at 0.0, 0.0.
            val lat = listingInfo.data.lat ?: 0.0
            val lng = listingInfo.data.lng ?: 0.0
            val intent = Intent(activity, UpdateLocationActivity::class.java)
            intent.putExtra("extra_lat", lat)
            intent.putExtra("extra_long", lng)
            // Code 300 returns the chosen coordinates, which onActivityResult writes back into
            // listingInfo.
            startActivityForResult(intent, 300)
            activity?.overridePendingTransition(R.anim.enter, R.anim.hold)
        }
        btnPauseOrder.setSafeOnClickListener {
            // While available is null, as before any listing loads, the tap does nothing. True
            // opens the pause screen with code 20, and false asks the server to resume.
            if (listingInfo.data.available != null) {
                if (listingInfo.data.available!!) {
                    startActivityForResult(
                        Intent(context, PauseNewOrderActivity::class.java),
                        20
                    )
                    (context as Activity).overridePendingTransition(R.anim.enter, R.anim.hold)
                } else {
                    listingViewModel.resumeOrder()
                }
            }
        }
    }

    /**
     * Keeps the camera's photo path, so its result still finds the file after the process was killed.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Checked with isInitialized because reading the lateinit before the camera was ever used
        // would throw.
        if (::mCurrentPhotoPath.isInitialized) outState.putString("photo_path", mCurrentPhotoPath)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so the language label follows a locale changed
        // elsewhere.
        changeTextLanguage()
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
    }

    /**
     * Replaces the sheet's items with the language list and the language listener before showing
     * it.
     */
    private fun showAction() {
        action.setItems(R.array.languages, onActionSheetItemLister)
        action.setCancelMessageMargin(0f, 10f, 0f, 0f)
        action.setCancelColor(ContextCompat.getColor(activity!!, R.color.colorDarkRed))
        action.setItemsTextColor(ContextCompat.getColor(activity!!, R.color.colorDarkRed))
        action.setDimAmount(0.5f)
        action.show()
    }

    /**
     * Only the locale "zh" shows the Chinese flag and label, and every other locale shows English.
     */
    private fun changeTextLanguage() {
        if (AppUtil.getLocale() == "zh") {
            iv_language.setImageDrawable(
                ContextCompat.getDrawable(
                    activity!!,
                    R.drawable.ic_china
                )
            )
            tv_language.text = resources.getString(R.string.chinese)
        } else {
            iv_language.setImageDrawable(
                ContextCompat.getDrawable(
                    activity!!,
                    R.drawable.ic_english
                )
            )
            tv_language.text = getString(R.string.english)
        }
        // The sheet outlives a language change, so its cancel label is set again from the current
        // resources.
        action.txt_cancel.text = getString(R.string.cancel)
    }

    /**
     * The negative button does nothing. The positive button resets the app to English before
     * signing out, and signOutObserve handles what follows.
     */
    private fun showConfirmationDialog() {
        AppUtil.showAlert(
            activity, getString(R.string.sign_out_message),
            getString(R.string.no),
            View.OnClickListener { },
            null,
            View.OnClickListener {
                AppSharePreference.putString("locale_key", "en")
                AppUtil.setUpLanguageConfiguring(context)
                mViewModel.signOut()
            })
    }

    /**
     * Index 0 opens the camera and index 1 the gallery, and any other index is ignored.
     */
    private fun showActionUI() {
        action.setItems(
            R.array.edit_profile_en,
            UIActionSheetView.OnSheetItemListener { index ->
                when (index) {
                    0 -> cameraIntent()
                    1 -> galleryIntent()
                }
            })
        action.setCancelMessageMargin(0f, 10f, 0f, 0f)
        action.setCancelColor(ContextCompat.getColor(activity!!, R.color.colorDarkRed))
        action.setItemsTextColor(ContextCompat.getColor(activity!!, R.color.colorDarkRed))
        action.setDimAmount(0.5f)
        action.show()
    }

    /**
     * The picked image comes back as the data Uri of the result intent, which the gallery branch
     * of onActivityResult reads.
     */
    private fun galleryIntent() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(intent, GALLERY_REQUEST)
    }

    private fun cameraIntent() {
        dispatchTakePictureIntent()
    }

    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With no app able to take pictures, the tap does nothing.
        if (takePictureIntent.resolveActivity(activity!!.packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // A failure to create the file is only logged, and the camera is not started.
                Log.d(TAG, ex.toString())
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match a FileProvider declared for this app, otherwise
                // getUriForFile throws instead of returning a Uri the camera app may write to.
                val photoURI = FileProvider.getUriForFile(
                    activity!!,
                    activity!!.applicationInfo.packageName + ".provider", photoFile
                );
                // With EXTRA_OUTPUT set, the camera writes into the file and returns no image
                // data, which is why the camera branch builds its source from mCurrentPhotoPath.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST)
            }
        }
    }

    private fun createImageFile(): File {
        // createTempFile adds a random part after the prefix, so two pictures taken in the same
        // second still get distinct files.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // getExternalFilesDir may return null, and createTempFile then uses the default temporary
        // directory.
        val storageDir: File? =
            activity!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".png",  /* suffix */
            storageDir /* directory */
        )
        // Storing the path here, as a side effect, is what lets the camera result and
        // onSaveInstanceState find the file.
        mCurrentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Builds a file Uri, which the camera branch passes to UCrop as the crop source.
     */
    fun getImageUri(path: String): Uri {
        return Uri.fromFile(File(path))
    }

    /**
     * Request codes handled here are 1 camera, 2 gallery, 4 name, 5 gender, 6 email, 8 password,
     * 20 pause orders, 300 location and UCrop.REQUEST_CROP. Codes passed to openActivity must stay
     * in step with these branches.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {

            val imageUri: Uri = getImageUri(mCurrentPhotoPath)
            val options: UCrop.Options = UCrop.Options().also {
                it.setMaxScaleMultiplier(5f)
                // Combined with the 1:1 aspect ratio below, the cropped result is at most 500 by
                // 500 pixels.
                it.withMaxResultSize(500, 500)
            }

            options.setStatusBarColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.colorRed
                )
            )
            options.setToolbarColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.colorRed
                )
            )
            // The camera and gallery branches both crop into the same fixed file in the cache
            // Images directory, so each crop overwrites the last one.
            val imgPath = "${context!!.getSaveProfilePictureDirectory()}profilePicture.png"
            // Starting through the fragment sends the crop result back to this onActivityResult
            // under UCrop.REQUEST_CROP.
            UCrop.of(imageUri, Uri.fromFile(File(imgPath)))
                .withAspectRatio(
                    1F,
                    1F
                )
                .withOptions(options)
                .start(activity!!, this)
        } else if (requestCode == GALLERY_REQUEST && resultCode == Activity.RESULT_OK) {

            val options: UCrop.Options = UCrop.Options().also {
                it.setMaxScaleMultiplier(5f)
                it.withMaxResultSize(500, 500)
            }
            options.setStatusBarColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.colorRed
                )
            )
            options.setToolbarColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.colorRed
                )
            )
            // For the gallery, the source is the content Uri returned by the picker.
            val sourceUri = data!!.data!!
            val imgPath = "${context!!.getSaveProfilePictureDirectory()}profilePicture.png"


            UCrop.of(sourceUri, Uri.fromFile(File(imgPath)))
                .withAspectRatio(
                    1F,
                    1F
                )
                .withOptions(options)
                .start(activity!!, this)
        }

        // The pause screen confirmed the pause, so the button switches to resume. Setting
        // available to false makes the next tap call resumeOrder without fetching the listing
        // again.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            ivPauseOrder.setImageDrawable(
                ContextCompat.getDrawable(
                    activity!!,
                    R.drawable.ic_resume_order
                )
            )
            tv_pause_order.text = resources.getText(R.string.resume_order)
            listingInfo.data.available = false
        }


        // The new value is read back from preferences, not from the result intent.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            tvName.text = UserSharedPreference.getString("user_name", "")
            nameNotYetSet.gone()
            editName.visible()
        }

        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            if (UserSharedPreference.getString("user_gender", "") == "male") tvGender.text =
                getString(R.string.male)
            else tvGender.text = getString(R.string.female)
            genderNotYetSet.gone()
            editGender.visible()
        }

        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            tvEmail.text = UserSharedPreference.getString("user_email", "")
            emailNotYetSet.gone()
            editEmail.visible()
        }

        // Only the text changes here, and the not-yet-set marker and edit indicator keep their
        // state.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            tvPassword.text = UserSharedPreference.getString("user_password", "")
        }

        // The loading view stays up until profileObserve receives the upload result and hides it.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri: Uri = UCrop.getOutput(data!!)!!
            settingInfoView.showLoading()
            val path = resultUri.path
            mViewModel.uploadProfile(File(path))

        } else if (resultCode == UCrop.RESULT_ERROR) {
            val cropError: Throwable = UCrop.getError(data!!)!!
            Log.d(FragmentSetting::class.java.name, "cropError: ${cropError.localizedMessage}")
        }
        // Missing extras default to 0.0, and a null intent leaves the previous coordinates
        // unchanged.
        if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                listingInfo.data.lat = data.getDoubleExtra("extra_lat", 0.0)
                listingInfo.data.lng = data.getDoubleExtra("extra_long", 0.0)
            }
        }
    }

    /**
     * Returns the cache Images path with a trailing slash, so callers append a file name directly.
     * It returns null only when the directory is missing and mkdirs fails.
     */
    private fun Context.getSaveProfilePictureDirectory(): String? {
        val path = cacheDir.toString() + "/Images/"

        val dir = File(path)

        var doDirectoryCreated = true

        if (!dir.exists()) {
            doDirectoryCreated = dir.mkdirs()
        }

        return if (doDirectoryCreated) {
            path
        } else null
    }


    /**
     * Every observer uses this fragment as lifecycle owner, so results are delivered only while
     * the fragment is at least started.
     */
    private fun initObserver() {
        profileObserve()
        listingInfoObserve()
        requestApprovalObserve()
        resumeObserve()
        UserSharedPreference()
        signOutObserve()
    }

    private fun signOutObserve() {
        // Both preference stores are cleared before the restart, so the relaunched app starts with
        // no saved session or settings.
        mViewModel.eitherSignOut.observe(this, Observer {
            UserSharedPreference.clear()
            AppSharePreference.clear()
            dialog?.dismiss()
            activity!!.run {
                // Clearing these static instances makes the order screens be created again after
                // the restart.
                FragmentOrderV2.mInstant = null
                FragmentPreparing.mInstant = null
                FragmentPickup.mInstant = null
                FragmentOrderHistory.mInstant = null
                // Relaunches through the app's launcher intent with CLEAR_TOP and NEW_TASK, then
                // finishes the current activity.
                val intent = packageManager.getLaunchIntentForPackage(packageName)
                intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this@FragmentSetting.startActivity(intent)
                activity!!.finish()
            }
        })
    }

    private fun profileObserve() {
        mViewModel.eitherAuth.observe(this, Observer {
            // Hides the loading view on both outcomes. An error shows its message in a toast.
            settingInfoView.hide()
            when (it) {
                is Either.Left -> Toast.makeText(context, it.a.info.message, Toast.LENGTH_LONG)
                    .show()
                is Either.Right -> {
                    val url = it.b.data.avatar.original.url
                    Glide.with(context!!).load(url).into(imgProfilePicture)
                    // Saving the original avatar URL lets initGUI load the new picture the next
                    // time the screen opens.
                    UserSharedPreference.putString("user_avatar", url)
                }
            }
        })
    }

    private fun listingInfoObserve() {
        listingViewModel.eitherListingInfo.observe(this, Observer {
            when (it) {
                is Either.Left -> {
                }
                is Either.Right -> {
                    listingInfo = it.b
                    // available true shows the pause action, and false or none shows resume.
                    if (listingInfo.data.available == true) {
                        ivPauseOrder.setImageDrawable(
                            ContextCompat.getDrawable(
                                activity!!,
                                R.drawable.ic_pause
                            )
                        )
                        tv_pause_order.text = resources.getText(R.string.pause_order)
                    } else {
                        ivPauseOrder.setImageDrawable(
                            ContextCompat.getDrawable(
                                activity!!,
                                R.drawable.ic_resume_order
                            )
                        )
                        tv_pause_order.text = resources.getText(R.string.resume_order)
                    }

                    handleDisplayOfStoreStatus()
                }
            }
        })
    }

    private fun handleDisplayOfStoreStatus() {
        // A null status leaves the three status icons as they are. Known statuses show their
        // single icon, and any other status hides all three.
        if (listingInfo.data.status != null) {
            if (listingInfo.data.status == "drafted") {
                ic_pending.gone()
                ic_approved.gone()
                ic_request_approval.visible()
            } else if (listingInfo.data.status == "pending") {
                ic_request_approval.gone()
                ic_approved.gone()
                ic_pending.visible()
            } else if (listingInfo.data.status == "approved") {
                ic_request_approval.gone()
                ic_pending.gone()
                ic_approved.visible()
            } else {
                ic_request_approval.gone()
                ic_pending.gone()
                ic_approved.gone()
            }
        }
    }

    private fun requestApprovalObserve() {
        listingViewModel.eitherApprovalRequest.observe(this, Observer {
            when (it) {
                is Either.Left -> {
                }
                is Either.Right -> {
                    // Mirrors the server change locally, which hides the request button and shows
                    // the pending icon.
                    listingInfo.data.status = "pending"
                    handleDisplayOfStoreStatus()
                }
            }
        })
    }

    private fun resumeObserve() {
        listingViewModel.eitherResumeOrder.observe(this, Observer {
            when (it) {
                is Either.Left -> {
                }
                is Either.Right -> {
                    // Marks the store as available again, so the next tap on the pause button
                    // opens the pause screen.
                    listingInfo.data.available = true
                    ivPauseOrder.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity!!,
                            R.drawable.ic_pause
                        )
                    )
                    tv_pause_order.text = resources.getText(R.string.pause_order)
                }
            }
        })
    }

    /**
     * Items of the support dialog, and the index of the tapped item selects the number from this
     * list.
     */
    private val phoneListing = mutableListOf<String>()

    private fun initDailog() {
        phoneListing.add("012345678")
        dialogNumberPhone = android.app.AlertDialog.Builder(activity!!)
            .setItems(
                phoneListing.toTypedArray()
            ) { dialogInterface, index ->
                dialogInterface.dismiss()
                // ACTION_DIAL only fills in the dialer and needs no call permission, and the user
                // places the call.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${phoneListing[index]}")
                startActivity(intent)
            }
            .create()
    }

    /**
     * The current displayed text is passed under "key", and requestCode is matched in
     * onActivityResult.
     */
    private fun openActivity(context: Context, activityClass: Class<*>, text: String, requestCode: Int) {
        val intent = Intent(context, activityClass)
        intent.putExtra("key", text)
        // Started from the fragment, so the result reaches this fragment's onActivityResult. The
        // context passed in must be an Activity, since it is cast for the transition.
        startActivityForResult(intent, requestCode)
        (context as Activity).overridePendingTransition(R.anim.enter, R.anim.hold)
    }

    private fun restartActivity() {
        // Clears the static order-screen instances and closes every activity of the task through
        // finishAffinity, then opens the splash screen, so the whole UI is rebuilt in the new
        // locale.
        val intent = Intent(activity!!, SplashScreenActivity::class.java)
        FragmentOrderV2.mInstant = null
        FragmentPreparing.mInstant = null
        FragmentPickup.mInstant = null
        FragmentOrderHistory.mInstant = null
        activity!!.finishAffinity()
        startActivity(intent)
    }

    fun getListingInfo() {
        // Asks ListingViewModel to fetch the listing. This public method lets code outside this
        // fragment trigger the fetch.
        listingViewModel.listingInfo()
    }

    override fun layoutResId(): Int {
        return R.layout.fragment_setting
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
