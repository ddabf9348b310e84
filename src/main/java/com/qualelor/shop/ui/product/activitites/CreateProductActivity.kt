/*
 * Builds the screen for creating a product or editing an existing one. It collects names, SKU,
 * price, checked categories, attached modifiers, one cropped main image and extra gallery images,
 * then sends them to ProductViewModel. When the screen opens, it reads the mode from the intent,
 * fills the form in edit mode, and starts observers for categories, modifiers and the save result.
 * Images come from the camera or the gallery, go through a square UCrop step, and land either in
 * the main image or the gallery list, depending on isSubImages. A successful save sets RESULT_OK
 * and closes the screen.
 */
package com.qualelor.shop.ui.product.activitites

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import arrow.core.Either

import com.bumptech.glide.Glide
import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.bean.Category
import com.qualelor.shop.bean.Image
import com.qualelor.shop.bean.product.Modifier
import com.qualelor.shop.bean.product.Product
import com.qualelor.shop.databinding.ActivityProblemBinding
import com.qualelor.shop.ui.product.adapters.ImagesListAdapter
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.view.UIActionSheetView
import com.qualelor.shop.viewmodel.ProductViewModel
import com.yalantis.ucrop.UCrop
import kotlinx.android.synthetic.main.activity_create.*

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Screen logic and state holder; the form widgets come from the synthetic activity_create layout,
 * and ProductViewModel does the network work.
 */
class CreateProductActivity : BaseActivity<ActivityProblemBinding, ViewModel>() {
    /**
     * Routes the next crop result: false puts it in mImageUri as the main image, true appends it
     * to imagesList.
     */
    private var isSubImages: Boolean = false
    /**
     * Set by createImageFile before the camera starts, and read back when the camera result
     * arrives to find the captured file.
     */
    private lateinit var mCurrentPhotoPath: String
    /**
     * Cropped main image. saveProduct requires it, while updateProduct sends an empty path when it
     * is still null.
     */
    private var mImageUri: Uri? = null
    private lateinit var action: UIActionSheetView
    private lateinit var productViewModel: ProductViewModel
    private var categoryId = 0
    private lateinit var categoryList: List<Category>
    private lateinit var product: Product
    private var TAG = "CreateProductActivity"
    /**
     * Chosen once in onInitView from the "is_update" extra; it decides between updateProduct and
     * saveProduct and whether deleted gallery ids are recorded.
     */
    private var isEdit = false


    /**
     * Each category CheckBox carries its category id as its tag (set in initCategoryList), so the
     * checked boxes map straight to ids; other child views are skipped.
     */
    private fun getSelectedCategories(): List<Int> {
        val list = mutableListOf<Int>()
        for (i in 0 until layout_category.childCount) {
            if (layout_category.getChildAt(i) is CheckBox) {
                val checkBox = layout_category.getChildAt(i) as CheckBox
                if (checkBox.isChecked) {
                    list.add(checkBox.tag as Int)
                }
            }
        }
        return list
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Single-pane layouts are locked to portrait; two-pane ones keep their orientation free.
        if (!AppUtil.isTwoPane()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        productViewModel = initInjectViewModel(ProductViewModel::class.java)
        isEdit = intent.getBooleanExtra("is_update", false)
        // The extra key is the platform Build.ID constant; a missing extra yields 0, which is
        // passed unchanged to createProduct or updateProduct.
        categoryId = intent.getIntExtra(Build.ID, 0)
        deletedImageIds = mutableListOf<Int>()
        if (isEdit) {
            toolbar_title.text = getString(R.string.edit_product)
            // Edit mode expects the product to edit as a Serializable Product under "data".
            product = intent.getSerializableExtra("data") as Product
            txt_name.setText(product.name)
            txt_name_kh.setText(product.nameKm)
            txt_name_ch.setText(product.nameCn)
            txt_sku.setText(product.sku)
            txt_price.setText(product.price.toString())
            Glide.with(this).load(product.image?.url).into(img_image)
            // The existing image is already shown, so the add-image placeholder is hidden.
            layout_add_image.visibility = View.GONE
            // The answer arrives through the eitherModifiers observer registered below, which
            // fills layout_modifiers.
            productViewModel.getModifiers(product.id, "", 1)
            imagesList = mutableListOf()
            // An empty Image is kept at index 0 of the gallery list ahead of any real entries,
            // which is why the save methods only collect images when the list has more than one
            // item.
            imagesList.add(Image())
            imagesList.addAll(product.gallery!!)
            imageListAdapter = ImagesListAdapter(this, imagesList)
            layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = imageListAdapter
        } else {
            toolbar_title.text = resources.getText(R.string.add_product)
            imagesList = mutableListOf()
            imagesList.add(Image())
            imageListAdapter = ImagesListAdapter(this, imagesList)
            layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = imageListAdapter
        }
        // The categories request is fired here, after product is set, because initCategoryList
        // reads product.categories in edit mode.
        getCategoriesList()
        // A single action sheet is reused; showActionUI reconfigures its items each time it opens.
        action = UIActionSheetView(this, 1)
        initEvent()
        // Shared result path for both create and update: the loading view is hidden either way,
        // success returns RESULT_OK and closes, and failure only shows an alert.
        productViewModel.eitherProduct.observe(this, Observer {
            infoView.hide()
            when (it) {
                is Either.Right -> {
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                }
                is Either.Left -> {
                    AppUtil.showAlert(
                        this,
                        getString(R.string.error_while_request_api)
                    )
                }
            }
        })
        // Each returned modifier becomes a row tagged with its id on txt_modifier, the same row
        // format used for picked modifiers in onActivityResult, so the save methods read both
        // kinds the same way.
        productViewModel.eitherModifiers.observe(this, Observer {
            when(it){
                is Either.Right ->{
                    for (modifier in it.b.data!!){
                        val v = LayoutInflater.from(this).inflate(R.layout.layout_modifier, null)
                        v.findViewById<TextView>(R.id.txt_modifier).text = modifier.name
                        v.findViewById<TextView>(R.id.txt_modifier).tag = modifier.id
                        v.findViewById<ImageView>(R.id.btn_trash).setSafeOnClickListener {
                            // Removing the row is all it takes to drop a modifier, because the
                            // save methods rebuild the id list from the rows present at save time.
                            layout_modifiers.removeView(v)
                        }
                        layout_modifiers.addView(v)
                    }
                }
                is Either.Left ->{

                }
            }
        })
    }

    /**
     * Sends the request first and then observes the LiveData; the observer fills layout_category
     * when a Right result arrives and ignores a Left.
     */
    private fun getCategoriesList() {

        productViewModel.getCategoryList()
        productViewModel.eitherCategory.observe(this, Observer {
            when (it) {
                is Either.Right -> {
                    initCategoryList(it.b)
                }
                is Either.Left -> {
                }
            }
        })
    }

    /**
     * Stores the list and adds one tagged CheckBox per category. In edit mode a box starts checked
     * when its id matches any of the product's categories; for example, product categories with
     * ids 2 and 5 check only those two boxes.
     */
    private fun initCategoryList(categoryList: List<Category>) {
        this.categoryList = categoryList
        for (category in categoryList) {
            val checkBox = CheckBox(this)
            checkBox.text = category.name
            checkBox.tag = category.id
            if (isEdit)
                for (c in product.categories!!) {
                    if (category.id == c.id)
                        checkBox.isChecked = true
                }
            layout_category.addView(checkBox)
        }
    }

    /**
     * Ids of existing gallery images removed in edit mode; deleteImage fills it and updateProduct
     * sends it.
     */
    private var deletedImageIds : MutableList<Int>? = null

    private fun initEvent() {
        toolbar_btn_back.visibility = View.VISIBLE
        toolbar_btn_back.setSafeOnClickListener {
            onBackPressed()
        }
        // Both the placeholder and the image view target the main image, so they clear isSubImages
        // before opening the sheet.
        layout_add_image.setSafeOnClickListener {
            isSubImages = false
            showActionUI()
        }
        img_image.setSafeOnClickListener {
            isSubImages = false

            showActionUI()
        }
        btn_save.setSafeOnClickListener {
            if (isEdit) {
                updateProduct()
            } else {
                saveProduct()
            }
        }

        btn_choose.setSafeOnClickListener{
            val intent = Intent(this, ModifierListActivity::class.java)
            // Request code 21 is matched in onActivityResult, where the chosen Modifier is added
            // as a row.
            startActivityForResult(intent, 21)
            overridePendingTransition(R.anim.enter, R.anim.hold)
        }

        btn_add_more.setSafeOnClickListener{
            val intent = Intent(this, CreateModifierActivity::class.java)
            // Started without a result, so a modifier created there is not added to this product
            // automatically.
            startActivity(intent)
            overridePendingTransition(R.anim.enter, R.anim.hold)
        }

    }

    /**
     * Validates in order (name, price, main image) and stops at the first failure with an alert. A
     * price of "" or "." is rejected, while something like "1." passes this check and is sent as
     * text.
     */
    private fun saveProduct() {
        val name = txt_name.text.toString().trim()
        val nameKm = txt_name_kh.text.toString().trim()
        val nameCn = txt_name_ch.text.toString().trim()
        val sku = txt_sku.text.toString().trim()
        val price = txt_price.text.toString().trim()
        val categories = getSelectedCategories()
        val layout = layout_modifiers
        val modifiersCount = layout.childCount
        val modifiers = mutableListOf<Int>()


        if (name == "") {
            AppUtil.showAlert(this, getString(R.string.please_input_product_name))
            return
        }
        if (price == "" || price == ".") {

            AppUtil.showAlert(this, getString(R.string.please_input_price))
            return
        }
        if (mImageUri == null) {
            AppUtil.showAlert(this, getString(R.string.please_choose_product_image))
            return
        }

        if(modifiersCount>0){
            for (i in 0 until modifiersCount) {
                // Each modifier row's root must be a LinearLayout whose txt_modifier tag holds an
                // Int id, as set up when the rows are inflated.
                val v = (layout.getChildAt(i) as LinearLayout).findViewById<TextView>(R.id.txt_modifier)
                modifiers.add(v.tag as Int)
            }
        }
        // Loading is shown only after validation passes; the eitherProduct observer hides it.
        infoView.showLoading()
        var imageFiles = mutableListOf<File>()
        if(imagesList.size>1){
            for (image in imagesList){
                if(image.uri != null){
                    // Only entries with a uri, such as crops added by addImageToList, are
                    // uploaded, each as a File built from the uri path.
                    imageFiles.add(File(image.uri!!.path!!))
                }
            }
        }

        productViewModel.createProduct(
            name,
            nameKm,
            nameCn,
            sku,
            price,
            categoryId,
            categories,
            modifiers,
            File(mImageUri!!.path),
            imageFiles
        )
    }

    /**
     * Item 0 opens the camera and item 1 the gallery; any other index does nothing.
     */
    private fun showActionUI() {
        action.setItems(R.array.edit_profile_en, UIActionSheetView.OnSheetItemListener { which ->
            when (which) {
                0 ->
                    cameraIntent()
                1 ->
                    galleryIntent()
            }
            return@OnSheetItemListener
        })
        action.setCancelMessageMargin(
            0f,
            10f, 0f, 0f
        )
        action.setCancelColor(ContextCompat.getColor(this, R.color.colorDarkRed))
        action.setItemsTextColor(ContextCompat.getColor(this, R.color.colorDarkRed))
        action.setDimAmount(0.5f)
        action.show()

    }


    private val CAMERA_REQUEST = 1
    private fun cameraIntent() {
        dispatchTakePictureIntent()
    }

    private val GALLERY_REQUEST = 2
    private fun galleryIntent() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(intent, GALLERY_REQUEST)
    }

    /**
     * Runs only when some app can handle image capture. The target file is shared through a
     * FileProvider with authority "<packageName>.provider". If the file can't be created, the
     * error is logged and nothing starts.
     */
    private fun dispatchTakePictureIntent() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(this.packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (e: IOException) {
                Log.d(TAG, e.toString())
            }

            if (photoFile != null) {
                val photoURI = FileProvider.getUriForFile(
                    this,
                    applicationInfo.packageName + ".provider",
                    photoFile!!
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(intent, CAMERA_REQUEST)
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts generated characters between prefix and suffix, so each capture
        // gets its own file in the app's external Pictures directory.
        val mImageFile = File.createTempFile(imageFileName, ".png", storageDir)

        mCurrentPhotoPath = mImageFile.absolutePath
        return mImageFile
    }


    fun getImageUri(path: String): Uri {
        val file = File(path)
        return Uri.fromFile(file)
    }

    /**
     * Takes results in stages: code 21 adds a modifier row, while camera and gallery results both
     * start a 1:1 UCrop capped at 500×500 px. The crop then comes back under UCrop.REQUEST_CROP
     * and goes to the main image or the gallery, depending on isSubImages.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode==21 && resultCode== Activity.RESULT_OK){
            val modifier = data!!.getSerializableExtra("data") as Modifier
            val v = LayoutInflater.from(this).inflate(R.layout.layout_modifier, null)
            v.findViewById<TextView>(R.id.txt_modifier).text = modifier.name
            v.findViewById<TextView>(R.id.txt_modifier).tag = modifier.id
            v.findViewById<ImageView>(R.id.btn_trash).setSafeOnClickListener {
                layout_modifiers.removeView(v)
            }
            layout_modifiers.addView(v)
        }

        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            val imageUri = getImageUri(mCurrentPhotoPath)

            val options = UCrop.Options()
            options.setMaxScaleMultiplier(1.1f)
            options.withMaxResultSize(500,500)
            options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorRed))
            options.setToolbarColor(ContextCompat.getColor(this, R.color.colorRed))

            // The camera crop is written under the photo's own unique name in the cache Images
            // directory, so an earlier crop is not overwritten.
            val destinationURI = Uri.fromFile(File("${getSaveImageDirectory(this)}${File(mCurrentPhotoPath).name}"))

            UCrop.of(imageUri, destinationURI)
                .withAspectRatio(1f, 1f)
                .withOptions(options)
                .start(this)

        } else if (requestCode == GALLERY_REQUEST && resultCode == Activity.RESULT_OK) {

            val options = UCrop.Options()
            options.setMaxScaleMultiplier(1.1f)
            options.withMaxResultSize(500,500)
            options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorRed))
            options.setToolbarColor(ContextCompat.getColor(this, R.color.colorRed))
            // The gallery crop's file name in the cache Images directory comes from this time
            // value plus ".png".
            val timeStamp = SystemClock.currentThreadTimeMillis()
            val destinationURI = Uri.fromFile(File("${getSaveImageDirectory(this)}$timeStamp.png"))

            // The gallery picker returns the chosen image's Uri in data.data, which becomes the
            // crop source.
            UCrop.of(data!!.data!!, destinationURI)
                .withAspectRatio(1f, 1f)
                .withOptions(options)
                .start(this)

        }
        // UCrop.start(this) reports back under UCrop.REQUEST_CROP, so this branch receives the
        // crop from either source.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            if(isSubImages){
                val resultUri = UCrop.getOutput(data!!)
                addImageToList(resultUri!!)

            }else {

                val resultUri = UCrop.getOutput(data!!)!!
                mImageUri = resultUri
                Glide.with(this).load(mImageUri).into(img_image)
                // Once a main image exists, the placeholder stays hidden.
                layout_add_image.visibility = View.GONE
            }

        } else if (resultCode == UCrop.RESULT_ERROR) {
            val cropError = UCrop.getError(data!!)!!
        }
    }


    /**
     * Makes sure cacheDir/Images exists and returns it with a trailing slash so callers can append
     * a file name directly; it returns null when the directory can't be created.
     */
    private fun getSaveImageDirectory(context: Context): String? {
        val file = File(context.cacheDir.toString() + "/Images/")
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null
            }
        }
        return file.toString() + "/"
    }
    /**
     * Runs the same name and price checks as saveProduct, but the main image is optional:
     * imagePath stays "" unless a new crop set mImageUri.
     */
    private fun updateProduct(){
        val name = txt_name.text.toString().trim()
        val nameKm = txt_name_kh.text.toString().trim()
        val nameCn = txt_name_ch.text.toString().trim()
        val sku = txt_sku.text.toString().trim()
        val price = txt_price.text.toString().trim()
        val categories = getSelectedCategories()
        var imagePath = ""

        if (name == "") {
            AppUtil.showAlert(this, getString(R.string.please_input_product_name))
            return
        }
        if (price == "" || price == ".") {

            AppUtil.showAlert(this, getString(R.string.please_input_price))
            return
        }
        if (mImageUri != null) {
            imagePath = mImageUri!!.path
        }
        val layout = layout_modifiers
        val modifiersCount = layout.childCount
        val modifiers = mutableListOf<Int>()
        if(modifiersCount>0){
            for (i in 0 until modifiersCount) {
                val v = (layout.getChildAt(i) as LinearLayout).findViewById<TextView>(R.id.txt_modifier)
                modifiers.add(v.tag as Int)
            }
        }
        infoView.showLoading()
        var imageFiles = mutableListOf<File>()
        if(imagesList.size>1){
            for (image in imagesList){
                if(image.uri != null){
                    imageFiles.add(File(image.uri!!.path!!))
                }
            }
        }
        // Sends both the new gallery files and the ids of existing images removed during this
        // edit.
        productViewModel.updateProduct(
            product.id,
            name,
            nameKm,
            nameCn,
            sku,
            price,
            categoryId,
            categories,
            modifiers,
            imagePath,
            imageFiles,
            deletedImageIds!!
        )
    }
    /**
     * Closes with the exit animation. The successful-save observer uses the same path after
     * setting RESULT_OK.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.hold, R.anim.exit)
    }

    override fun layoutResId(): Int = R.layout.activity_create

    override fun transperent(): Boolean = true


    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var imageListAdapter: ImagesListAdapter
    private lateinit var imagesList: MutableList<Image>

    /**
     * In edit mode it records the removed entry's id before deleting it. For example, with
     * [placeholder, A(id 7), B], deleteImage(1) records 7 and leaves [placeholder, B].
     */
    fun deleteImage(position: Int){
        if(isEdit){
            if(deletedImageIds == null) deletedImageIds = mutableListOf<Int>()
            deletedImageIds!!.add(imagesList[position].id)
        }
        imagesList.removeAt(position)
        imageListAdapter.notifyDataSetChanged()
    }

    /**
     * Opens the same source sheet as the main image, but the flag makes the crop result go to the
     * gallery list.
     */
    fun addImages(){
        isSubImages = true
        showActionUI()
    }

    private fun addImageToList(uri: Uri){
        // The new entry's id is the list size before adding, and it keeps both the path and the
        // uri. For example, a list of 3 gives id 3, and the save methods will upload it because
        // its uri is set.
        imagesList.add(Image(imagesList.size, 0, 0, uri.path, uri, 0))
        imageListAdapter.notifyDataSetChanged()
    }
}
