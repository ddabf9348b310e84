/*
 * Builds a screen for creating or editing a menu with a trilingual name and up to seven weekly
 * schedule rows, each holding a day choice and a from and to time. onInitView reads the intent to
 * choose create or edit mode, prefills rows from an existing Menu when editing, and wires pickers
 * onto each row. Each row keeps its selected day code in the day view's tag and its times as
 * "HH:mm" text. createMenu later walks the rows in the layout_time container and sends the
 * collected values to ProductViewModel. It then closes the screen once the view model's eitherMenu
 * reports success.
 */
package com.qualelor.shop.ui.product.activitites

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import arrow.core.Either

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.bean.product.Menu
import com.qualelor.shop.databinding.ActivityProblemBinding
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.SafeClickListener
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.view.pickerview.MyOptionsPickerBuilder
import com.qualelor.shop.view.pickerview.MyTimePickerBuilder
import com.qualelor.shop.view.pickerview.OnOptionsSelectListener
import com.qualelor.shop.view.pickerview.OnTimeSelectListener
import com.qualelor.shop.viewmodel.ProductViewModel

import kotlinx.android.synthetic.main.activity_create_menu.*
import kotlinx.android.synthetic.main.item_date_time.view.*

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The base class gets the plain ViewModel type, so the product view model is obtained separately
 * in onInitView rather than through the base generic.
 */
class CreateMenuActivity : BaseActivity<ActivityProblemBinding, ViewModel>() {

    /**
     * Assigned in onInitView before any click handler can run, so createMenu can use it without a
     * check.
     */
    private lateinit var productViewModel: ProductViewModel
    /**
     * Only assigned in edit mode, and createMenu reads mMenu.id only when isEdit is true, so the
     * lateinit is never read uninitialised.
     */
    private lateinit var mMenu: Menu
    private var isEdit = false
    /**
     * Shared by every day picker on the screen; getDateList appends to it and the pickers' select
     * callbacks read it by index.
     */
    val dayCodes = mutableListOf<String>()

    override fun layoutResId(): Int = R.layout.activity_create_menu

    override fun transperent(): Boolean = true

    /**
     * Runs initEvent before filling rows, so the back, add-more and save buttons are wired in both
     * modes. Edit mode is chosen by the "is_update" boolean extra; in that mode the Menu is read
     * from the extra keyed by Build.ID.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        if (!AppUtil.isTwoPane()) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        toolbar_title.text = resources.getString(R.string.add_menu)
        productViewModel = initInjectViewModel(ProductViewModel::class.java)

        initEvent()

        isEdit = intent.getBooleanExtra("is_update", false)
        if (isEdit) {
            toolbar_title.text = resources.getString(R.string.edit_menu)
            mMenu = intent.getSerializableExtra(Build.ID) as Menu
            txt_name.setText(mMenu.name)
            txt_name_kh.setText(mMenu.nameKm)
            txt_name_ch.setText(mMenu.nameCn)

            // The double-bang throws if the passed Menu has null schedules, so edit mode requires
            // a schedule list.
            val list = mMenu.schedules!!
            for (i in 0 until list.size) {
                // Inflating with a null parent means the row's root layout params are not applied
                // until addView attaches it to layout_time.
                val rowAdd = LayoutInflater.from(this).inflate(R.layout.item_date_time, null)
                val dayTextView: TextView = rowAdd.findViewById(R.id.txt_day)
                dayTextView.text = list[i].dateDisplay
                // The tag holds the stored day code, so prefilled rows already count as having a
                // chosen day when createMenu reads the tags.
                dayTextView.tag = list[i].dateValue
                val fromTextView: TextView = rowAdd.findViewById(R.id.txt_from)
                fromTextView.text = list[i].fromTime
                val toTextView: TextView = rowAdd.findViewById(R.id.txt_to)
                toTextView.text = list[i].toTime

                rowAdd.btnClear.setSafeOnClickListener {
                    this.layout_time.removeView(rowAdd)
                }
                // the first row can't be removed
                if (i == 0) {
                    rowAdd.btnClear.visibility = View.INVISIBLE
                }
                this.layout_time.addView(rowAdd)

                rowAdd.txt_day.setSafeOnClickListener {

                    var dayLabels = getDateList()

                    // Only the x and y of the returned point are used, passed on as the picker's
                    // width and height.
                    val point = AppUtil.getNavigationBarSize(this)
                    val windowHeight = point.y
                    val windowWidth = point.x

                    val pvOptions = MyOptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
                        //返回的分别是三个级别的选中位置

                        dayTextView.text = dayLabels[options1]
                        // options1 indexes both dayLabels and the activity field dayCodes, which
                        // holds the matching day codes. For example, index 3 shows "Sunday" and
                        // stores "7-7" in the tag.
                        dayTextView.tag = dayCodes[options1]

                    }, windowHeight, windowWidth)
                            .setSubmitText(getString(R.string.done))
                            .setCancelText(getString(R.string.cancel))
                            .setTitleText(getString(R.string.please_choose_day))
                            .setOutSideCancelable(false)
                            .build<Any>()
                    pvOptions.setPicker(dayLabels)//一级选择器
                    // Opens the picker on index 0 ("Mon - Fri") each time, not on the row's
                    // current day.
                    pvOptions.setSelectOptions(0)//设置选择的三级单位
                    pvOptions.show()

                }
                rowAdd.txt_from.setSafeOnClickListener {
                    val point = AppUtil.getNavigationBarSize(this)
                    val windowHeight = point.y
                    val windowWidth = point.x

                    val pvTime = MyTimePickerBuilder(this, OnTimeSelectListener { date, v ->
                        val txtTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
                        AppUtil.showLog("Menu", txtTime.toString())
                        fromTextView.text = txtTime.toString()
                    }, windowHeight, windowWidth)
                            .setType(booleanArrayOf(false, false, false, true, true, false, true))
                            .setCancelText(getString(R.string.cancel))//取消按钮文字
                            .setSubmitText(getString(R.string.done))//确认按钮文字
                            .setTitleText(getString(R.string.from))//标题
                            .setOutSideCancelable(false)
                            .isCyclic(true)
                            .setLabel("", "", "", "", "", "")
                            .build()

                    pvTime.show()
                }
                rowAdd.txt_to.setSafeOnClickListener {
                    val point = AppUtil.getNavigationBarSize(this)
                    val windowHeight = point.y
                    val windowWidth = point.x

                    val pvTime = MyTimePickerBuilder(this, OnTimeSelectListener { date, v ->
                        val txtTtime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
                        AppUtil.showLog("Menu", txtTtime.toString())
                        toTextView.text = txtTtime.toString()
                    }, windowHeight, windowWidth)
                            .setType(booleanArrayOf(false, false, false, true, true, false, true))
                            .setCancelText(getString(R.string.cancel))//取消按钮文字
                            .setSubmitText(getString(R.string.done))//确认按钮文字
                            .setTitleText(getString(R.string.to))//标题
                            .setOutSideCancelable(false)
                            .isCyclic(true)
                            .setLabel("", "", "", "", "", "")
                            .build()

                    pvTime.show()
                }
            }

        } else {

            // Create mode starts with one blank row; its day view has empty text and no tag, so
            // createMenu skips it until a day is picked.
            val rowAdd = LayoutInflater.from(this).inflate(R.layout.item_date_time, null)
            val dayTextView: TextView = rowAdd.findViewById(R.id.txt_day)
            dayTextView.text = ""
            dayTextView.setSafeOnClickListener {

                var dayLabels = getDateList()

                val point = AppUtil.getNavigationBarSize(this)
                val windowHeight = point.y
                val windowWidth = point.x


                val pvOptions = MyOptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
                    //返回的分别是三个级别的选中位置
                    dayTextView.text = dayLabels[options1]
                    dayTextView.tag = dayCodes[options1]

                }, windowHeight, windowWidth)
                        .setSubmitText(getString(R.string.done))
                        .setCancelText(getString(R.string.cancel))
                        .setTitleText(getString(R.string.please_choose_day))
                        .setOutSideCancelable(false)
                        .build<Any>()
                pvOptions.setPicker(dayLabels)//一级选择器
                pvOptions.setSelectOptions(0)//设置选择的三级单位
                pvOptions.show()

            }
            val fromTextView: TextView = rowAdd.findViewById(R.id.txt_from)

            fromTextView.text = ""
            fromTextView.setSafeOnClickListener {
                val point = AppUtil.getNavigationBarSize(this)
                val windowHeight = point.y
                val windowWidth = point.x


                val pvTime = MyTimePickerBuilder(this, OnTimeSelectListener { date, v ->
                    val txtTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
                    AppUtil.showLog("Menu", txtTime.toString())
                    fromTextView.text = txtTime.toString()
                }, windowHeight, windowWidth)
                        .setType(booleanArrayOf(false, false, false, true, true, false, true))
                        .setCancelText(getString(R.string.cancel))//取消按钮文字
                        .setSubmitText(getString(R.string.done))//确认按钮文字
                        .setTitleText(getString(R.string.from))//标题
                        .setOutSideCancelable(false)
                        .isCyclic(true)
                        .setLabel("", "", "", "", "", "")
                        .build()

                pvTime.show()
            }

            val toTextView: TextView = rowAdd.findViewById(R.id.txt_to)
            toTextView.text = ""
            toTextView.setSafeOnClickListener {
                val point = AppUtil.getNavigationBarSize(this)
                val windowHeight = point.y
                val windowWidth = point.x


                val pvTime = MyTimePickerBuilder(this, OnTimeSelectListener { date, v ->
                    val txtTtime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
                    AppUtil.showLog("Menu", txtTtime.toString())
                    toTextView.text = txtTtime.toString()
                }, windowHeight, windowWidth)
                        .setType(booleanArrayOf(false, false, false, true, true, false, true))
                        .setCancelText(getString(R.string.cancel))//取消按钮文字
                        .setSubmitText(getString(R.string.done))//确认按钮文字
                        .setTitleText(getString(R.string.to))//标题
                        .setOutSideCancelable(false)
                        .isCyclic(true)
                        .setLabel("", "", "", "", "", "")
                        .build()

                pvTime.show()
            }
            rowAdd.btnClear.setSafeOnClickListener {
                this.layout_time.removeView(rowAdd)

            }
            // This single starting row keeps its clear button hidden, so layout_time is never
            // emptied by clearing it.
            rowAdd.btnClear.visibility = View.INVISIBLE
            this.layout_time.addView(rowAdd)
        }

    }

    /**
     * The when only acts on btnSave; clicks from any other view passed to this listener do
     * nothing.
     */
    private val onClickedListener = SafeClickListener {
        when (it) {
            btnSave -> {
                createMenu()
            }
        }
    }

    /**
     * Sets up the toolbar back button, the add-more button that appends blank schedule rows, and
     * the save button.
     */
    private fun initEvent() {
        toolbar_btn_back.visibility = View.VISIBLE
        toolbar_btn_back.setSafeOnClickListener {
            onBackPressed()
        }


        // Each press inflates a new blank row with its own day, from and to pickers bound to that
        // row's views, then appends it to the end of layout_time.
        btn_add_more.setSafeOnClickListener {


            val rowAdd = LayoutInflater.from(this).inflate(R.layout.item_date_time, null)
            val dayTextView: TextView = rowAdd.findViewById(R.id.txt_day)
            dayTextView.setSafeOnClickListener {

                var dayLabels = getDateList()

                val point = AppUtil.getNavigationBarSize(this)
                val windowHeight = point.y
                val windowWidth = point.x


                val pvOptions = MyOptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
                    //返回的分别是三个级别的选中位置
                    dayTextView.text = dayLabels[options1]
                    dayTextView.tag = dayCodes[options1]

                }, windowHeight, windowWidth)
                        .setSubmitText(getString(R.string.done))
                        .setCancelText(getString(R.string.cancel))
                        .setTitleText(getString(R.string.please_choose_day))
                        .setOutSideCancelable(false)
                        .build<Any>()
                pvOptions.setPicker(dayLabels)//一级选择器
                pvOptions.setSelectOptions(0)//设置选择的三级单位
                pvOptions.show()

            }
            val fromTextView: TextView = rowAdd.findViewById(R.id.txt_from)

            fromTextView.text = ""
            fromTextView.setSafeOnClickListener {
                val point = AppUtil.getNavigationBarSize(this)
                val windowHeight = point.y
                val windowWidth = point.x


                val pvTime = MyTimePickerBuilder(this, OnTimeSelectListener { date, v ->
                    val txtTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
                    AppUtil.showLog("Menu", txtTime.toString())
                    fromTextView.text = txtTime.toString()
                }, windowHeight, windowWidth)
                        .setType(booleanArrayOf(false, false, false, true, true, false, true))
                        .setCancelText(getString(R.string.cancel))//取消按钮文字
                        .setSubmitText(getString(R.string.done))//确认按钮文字
                        .setTitleText(getString(R.string.from))//标题
                        .setOutSideCancelable(false)
                        .isCyclic(true)
                        .setLabel("", "", "", "", "", "")
                        .build()

                pvTime.show()
            }

            val toTextView: TextView = rowAdd.findViewById(R.id.txt_to)
            toTextView.text = ""
            toTextView.setSafeOnClickListener {
                val point = AppUtil.getNavigationBarSize(this)
                val windowHeight = point.y
                val windowWidth = point.x


                val pvTime = MyTimePickerBuilder(this, OnTimeSelectListener { date, v ->
                    val txtTtime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
                    AppUtil.showLog("Menu", txtTtime.toString())
                    toTextView.text = txtTtime.toString()
                }, windowHeight, windowWidth)
                        .setType(booleanArrayOf(false, false, false, true, true, false, true))
                        .setCancelText(getString(R.string.cancel))//取消按钮文字
                        .setSubmitText(getString(R.string.done))//确认按钮文字
                        .setTitleText(getString(R.string.to))//标题
                        .setOutSideCancelable(false)
                        .isCyclic(true)
                        .setLabel("", "", "", "", "", "")
                        .build()

                pvTime.show()
            }
            // Clearing any added row makes add-more visible again, since the row count is now
            // below the limit.
            rowAdd.btnClear.setSafeOnClickListener {
                this.layout_time.removeView(rowAdd)
                btn_add_more.visibility = View.VISIBLE

            }
            // The row is attached before the count check, so adding the seventh row hides the
            // button; for example six rows plus one gives childCount 7.
            this.layout_time.addView(rowAdd)

            // at most seven schedule rows
            if (layout_time.childCount >= 7) {
                btn_add_more.visibility = View.GONE
            }

        }

        btnSave.setSafeOnClickListener(onClickedListener)
    }

    /**
     * Validates the name, collects the rows into three parallel lists, then starts a create or
     * update request and waits for its result on eitherMenu.
     */
    private fun createMenu() {
        val name = txt_name.text.toString().trim()
        val nameKh = txt_name_kh.text.toString().trim()
        val nameCh = txt_name_ch.text.toString().trim()
        val rowNumber = layout_time.childCount
        val day = mutableListOf<String>()
        val from = mutableListOf<String>()
        val to = mutableListOf<String>()

        // Only the trimmed primary name is required; the two other names may be empty and are sent
        // as empty strings.
        if (name == "") {
            AppUtil.showAlert(this, getString(R.string.please_input_menu_name))
            return
        }
        if (name != "" && rowNumber > 0) {
            for (i in 0 until rowNumber) {
                // Assumes each row's root view is a LinearLayout; another root type would throw a
                // ClassCastException here.
                val row: LinearLayout = layout_time.getChildAt(i) as LinearLayout
                val dayInRow = row.findViewById<TextView>(R.id.txt_day)
                val fromTimeInRow = row.findViewById<TextView>(R.id.txt_from)
                val toTimeInRow = row.findViewById<TextView>(R.id.txt_to)

                // rows without a chosen day are skipped
                if (dayInRow.tag != null) {
                    // day, from and to are appended together, so index i of all three lists
                    // describes the same row, in on-screen order from the top.
                    day.add(dayInRow.tag.toString().trim())
                    // Times are not checked: a row with a day but no time picked sends an empty
                    // string for that time.
                    from.add(fromTimeInRow.text.toString().trim())
                    to.add(toTimeInRow.text.toString().trim())
                }
            }
        }
        // Stops when no row has a day chosen, for example a create-mode screen whose only row was
        // never given a day.
        if (day.size == 0) {
            AppUtil.showAlert(this, getString(R.string.please_fill_all_schedule_values))
            return
        }

        // The loading view stays up until the observer below receives a result and hides it.
        info_view.showLoading()
        // Both calls take the same name and schedule lists; only the update also passes the
        // existing menu's id.
        if (isEdit) {
            productViewModel.updateMenu(mMenu.id, name, nameKh, nameCh, day, from, to)
        } else {
            productViewModel.createMenu(name, nameKh, nameCh, day, from, to)
        }
        // The observer is added at most once, so repeated saves after an error reuse the same
        // observer instead of stacking duplicates. It is registered after the request starts;
        // LiveData hands an active observer its latest value, so a result set in between is still
        // delivered.
        if (!productViewModel.eitherMenu.hasObservers()) productViewModel.eitherMenu.observe(this, Observer { either ->
            info_view.hide()
            when (either) {
                is Either.Right -> {
                    // Reports success to the calling screen before closing, since onBackPressed
                    // here finishes the activity.
                    setResult(RESULT_OK)
                    onBackPressed()
                }
                is Either.Left -> {
                    // On failure the screen stays open with the entered values, so saving can be
                    // tried again.
                    AppUtil.showAlert(this, getString(R.string.error_while_request_api))
                }
            }

        })
    }

    /**
     * Returns the ten display labels and appends the ten matching day codes to dayCodes in the same
     * order, so label i pairs with dayCodes[i]. For example, index 0 pairs "Mon - Fri" with "1-5",
     * and index 9 pairs "Saturday" with "6-6".
     */
    fun getDateList(): MutableList<String> {
        // Maps loop positions 1 to 10 onto the codes in the same order as the labels below; each
        // call appends ten more entries. Indexes 0 to 9 therefore always keep the first call's
        // codes, so dayCodes[options1] still matches dayLabels[options1].
        for (i in 1..10) {
            when (i) {
                1 -> {
                    dayCodes.add("1-5")
                }
                2 -> {
                    dayCodes.add("6-7")
                }
                3 -> {
                    dayCodes.add("1-7")
                }
                4 -> {
                    dayCodes.add("7-7")
                }
                5 -> {
                    dayCodes.add("1-1")
                }
                6 -> {
                    dayCodes.add("2-2")
                }
                7 -> {
                    dayCodes.add("3-3")
                }
                8 -> {
                    dayCodes.add("4-4")
                }
                9 -> {
                    dayCodes.add("5-5")
                }
                10 -> {
                    dayCodes.add("6-6")
                }
            }
        }
        // A fresh label list is built on each call, and its order must stay aligned with the codes
        // added in the loop above.
        val list = mutableListOf<String>()

        list.add("Mon - Fri")
        list.add("Sat - Sun")
        list.add("Everyday")
        list.add("Sunday")
        list.add("Monday")
        list.add("Tuesday")
        list.add("Wednesday")
        list.add("Thursday")
        list.add("Friday")
        list.add("Saturday")
        return list
    }

    /**
     * Finishes directly without calling super, then applies the hold and exit animations so the
     * screen leaves with the custom transition. The save path uses this after setResult as well.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.hold, R.anim.exit)
    }
}
