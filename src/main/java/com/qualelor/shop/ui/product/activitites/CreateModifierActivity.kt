/*
 * Screen for creating a new product modifier group or editing an existing one. The form holds
 * three name fields, a required flag, a selection rule and a list of item rows, each with a name
 * and a fee. onInitView reads the intent to pick the mode, wires the buttons through initEvent
 * and, in edit mode, fills the form from the passed Modifier. The save button routes to
 * createModifier or updateModifier, which both check the form, collect rows from layout_item_fee
 * in on-screen order and hand the values to ProductViewModel. Results return through the view
 * model's Either streams: Right sets RESULT_OK and closes the screen, while Left from a save shows
 * an error alert.
 */
package com.qualelor.shop.ui.product.activitites

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import arrow.core.Either

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.bean.product.Modifier
import com.qualelor.shop.databinding.ActivityProblemBinding
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.view.pickerview.MyOptionsPickerBuilder
import com.qualelor.shop.view.pickerview.OnOptionsSelectListener
import com.qualelor.shop.viewmodel.ProductViewModel

import kotlinx.android.synthetic.main.activity_create_modifier.*

class CreateModifierActivity : BaseActivity<ActivityProblemBinding, ViewModel>() {

    // Obtained in onInitView before any button can be tapped; both save paths and delete go
    // through it.
    private lateinit var productViewModel: ProductViewModel

    // Set from the "is_update" extra. When true, the "data" extra must hold a Modifier, and this
    // flag decides whether save updates or creates.
    private var isEdit = false

    // Assigned only in edit mode, so it is read only on paths reachable then: updateModifier runs
    // only when isEdit is true, and the delete button that uses its id is shown only in edit mode.
    private lateinit var modifier: Modifier

    // Selection rule index: 0 means a single count entered in txt_from, and 1 means a range from
    // txt_from to txt_to. It matches the picker's option order, and both save methods branch on
    // it.
    var selected: Int = 0

    override fun onInitView(savedInstanceState: Bundle?) {
        if (!AppUtil.isTwoPane()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        productViewModel = initInjectViewModel(ProductViewModel::class.java)
        isEdit = intent.getBooleanExtra("is_update", false)
        initEvent()

        if (isEdit) {
            // The cast throws if the extra is missing or of another type, so edit callers must
            // pass the Modifier under "data".
            modifier = intent.getSerializableExtra("data") as Modifier

            this.txt_name.setText(this.modifier.name)
            this.txt_name_kh.setText(this.modifier.nameKm)
            this.txt_name_ch.setText(this.modifier.nameCn)

            // itemSelectedType 1 maps to the single-count rule, and any other value maps to the
            // range rule. In single mode txt_from shows requiredMax, because a single count is
            // saved as min 0 and max equal to the entered value; a stored max of 3 shows "3".
            if (this.modifier.itemSelectedType == 1) {
                this.selected = 0
                this.txt_option.text = getString(R.string.select)
                this.txt_to.visibility = View.GONE
                this.txt_from.setText(this.modifier.requiredMax.toString())
            } else {
                this.selected = 1
                this.txt_option.text = getString(R.string.select_a_range)
                this.txt_to.visibility = View.VISIBLE
                this.txt_from.setText(this.modifier.requiredMin.toString())
                this.txt_to.setText(this.modifier.requiredMax.toString())
            }
            // Neither button is checked if isRequired is anything other than 0 or 1, and saving
            // then sends 0 because only rdoRequired is read.
            this.rdoRequired.isChecked = this.modifier.isRequired == 1
            this.rdoNotRequired.isChecked = this.modifier.isRequired == 0

            // Each existing item becomes one row, with its id stored in the name field's tag so
            // updateModifier can send it back. An empty or null list still gets one blank row, so
            // the form always has a row to fill.
            val dataList = this.modifier.items

            if (dataList != null) {
                if (dataList.size > 0) {
                    for (data in dataList) {
                        val view = LayoutInflater.from(this).inflate(R.layout.layout_item_fee, null)
                        view.findViewById<EditText>(R.id.txt_item).setText(data.name)
                        view.findViewById<EditText>(R.id.txt_item).tag = data.id
                        view.findViewById<EditText>(R.id.txt_fee).setText(data.fee.toString())
                        layout_item_fee.addView(view)
                    }
                } else {
                    val view = LayoutInflater.from(this).inflate(R.layout.layout_item_fee, null)
                    layout_item_fee.addView(view)
                }
            } else {
                val view = LayoutInflater.from(this).inflate(R.layout.layout_item_fee, null)
                layout_item_fee.addView(view)
            }
            // Delete is offered only when editing, since it needs the existing modifier's id.
            this.btnDelete.visibility = View.VISIBLE
        } else {
            // Create mode starts with one blank, untagged row.
            val view = LayoutInflater.from(this).inflate(R.layout.layout_item_fee, null)
            layout_item_fee.addView(view)
            this.btnDelete.visibility = View.GONE
        }
    }

    // Builds a new modifier from the form and sends it to ProductViewModel.createModifier; any
    // failed check shows an alert and returns before the request. Example: single mode with
    // txt_from "3" sends min "0", max "3" and type 1, while range mode with "2" and "5" sends "2",
    // "5" and type 2.
    fun createModifier() {
        var modifierName = this.txt_name.text.toString().trim()
        var modifierNameKh = this.txt_name_kh.text.toString().trim()
        var modifierNameCh = this.txt_name_ch.text.toString().trim()
        var type = 1
        // Kept as text and sent as strings; the checks below only parse them.
        var selectedMin = this.txt_from.text.toString().trim();
        var selectedMax = this.txt_to.text.toString().trim();
        var min = 0
        var max = 0

        if (modifierName == "") {
            AppUtil.showAlert(this, getString(R.string.please_input_modifier_group_name))
            return
        }

        var required = 0
        if (this.rdoRequired.isChecked) {
            required = 1
        }

        // toInt throws NumberFormatException on blank or non-numeric text, which is caught and
        // reported as an unfilled option.
        if (this.selected == 0) {
            try {
                // single count: the entered value is the maximum, the minimum is 0
                max = selectedMin.toInt()
                min = 0
                selectedMax = selectedMin
                selectedMin = min.toString()
                type = 1
            } catch (e: NumberFormatException) {
                AppUtil.showAlert(this, getString(R.string.please_fill_option))
                return
            }
        } else {
            try {
                min = selectedMin.toInt()
                max = selectedMax.toInt()
                // Both range ends must be positive, so "0" to "4" is rejected. After that, "5" to
                // "2" fails the order check, while "3" to "3" passes.
                if (min > 0 && max > 0) {
                } else {
                    AppUtil.showAlert(this, getString(R.string.please_fill_option))
                    return
                }
                if (max < min) {
                    AppUtil.showAlert(this, getString(R.string.to_smaller_than_from))
                    return
                }
                type = 2
            } catch (e: NumberFormatException) {
                AppUtil.showAlert(this, getString(R.string.please_fill_option))
                return
            }
        }

        // Rows are read in on-screen order, so names and fees stay index-aligned. A row with both
        // fields blank is skipped, a named row needs a fee other than "" or ".", and a fee without
        // a name is rejected.
        val childCount = layout_item_fee.childCount
        val names = ArrayList<String>()
        val fees = ArrayList<String>()

        if (childCount > 0) {
            for (i in 0 until childCount) {
                // The cast assumes each row layout's root is a LinearLayout.
                val childView = layout_item_fee.getChildAt(i) as LinearLayout
                val itemNameView = childView.findViewById<TextView>(R.id.txt_item)
                val itemFeeView = childView.findViewById<TextView>(R.id.txt_fee)

                val itemName = itemNameView.text.toString().trim()
                val itemFee = itemFeeView.text.toString().trim()

                if (itemName != "") {
                    if (itemFee == "" || itemFee == ".") {
                        AppUtil.showAlert(this, getString(R.string.please_fill_all_item))
                        return
                    } else {
                        names.add(itemName)
                        fees.add(itemFee)
                    }
                } else {
                    if (itemFee != "") {
                        AppUtil.showAlert(this, getString(R.string.please_fill_all_item))
                        return
                    }
                }
            }
        }

        // At least one named row is required, so a form of only blank rows fails here.
        if (names.size == 0) {
            AppUtil.showAlert(this, getString(R.string.please_fill_all_item))
            return
        }

        // The loading view stays up until the observer below hides it.
        infoView.showLoading()
        productViewModel.createModifier(
            modifierName,
            modifierNameKh,
            modifierNameCh,
            selectedMin,
            selectedMax,
            required,
            type,
            names,
            fees
        )

        // The observer is attached at most once per activity, so pressing save again after an
        // error reuses it instead of stacking more. On Right the result is set before
        // onBackPressed finishes the screen, so the caller receives RESULT_OK.
        if (!productViewModel.eitherModifier.hasObservers()) productViewModel.eitherModifier.observe(this, Observer {
            infoView.hide()
            when (it) {
                is Either.Right -> {
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                }
            }
            when (it) {
                is Either.Left -> {
                    AppUtil.showAlert(this, getString(R.string.error_while_request_api))
                }
            }

        })
    }

    // Wires the toolbar, add-row, picker, save and delete buttons, all through
    // setSafeOnClickListener.
    private fun initEvent() {
        this.toolbar_title.text = getString(R.string.add_modifier)
        this.toolbar_btn_back.visibility = View.VISIBLE
        this.toolbar_btn_back.setSafeOnClickListener {
            onBackPressed()
        }

        // Rows added here show a trash button that removes that same row. They carry no tag, so on
        // update they send an empty id.
        this.btn_add_more.setSafeOnClickListener {
            val view = LayoutInflater.from(this).inflate(R.layout.layout_item_fee, null)
            view.findViewById<View>(R.id.btn_trash).visibility = View.VISIBLE

            view.findViewById<View>(R.id.btn_trash).setSafeOnClickListener {
                layout_item_fee.removeView(view)
            }
            layout_item_fee.addView(view)
        }

        // The picker's option order must match selected: index 0 is single and 1 is range. It
        // opens on the current choice. On submit it stores the index, shows txt_to only for a
        // range and updates the label.
        btn_choose.setSafeOnClickListener {
            val options = ArrayList<String>()
            options.add(getString(R.string.select))
            options.add(getString(R.string.select_a_range))

            val size = AppUtil.getNavigationBarSize(this)
            val windowHeight = size.y
            val windowWidth = size.x

            val builder = MyOptionsPickerBuilder(this,
                OnOptionsSelectListener { options1, option2, options3, v ->
                    this.selected = options1
                    if (options1 == 0) {
                        this.txt_to.visibility = View.GONE
                    } else {
                        this.txt_to.visibility = View.VISIBLE
                    }
                    this.txt_option.text = options[options1]
                }, windowHeight, windowWidth)
            builder.setSubmitText(getString(R.string.done))
            builder.setCancelText(getString(R.string.cancel))
            builder.setTitleText(getString(R.string.choose_options))
            builder.setOutSideCancelable(false)
            val pvOptions = builder.build<Any>()

            pvOptions.setPicker(options)//add picker data set
            pvOptions.setSelectOptions(selected)
            pvOptions.show()

        }

        // Dispatches by the mode read once in onInitView.
        btnSave.setSafeOnClickListener {

            if (isEdit) {
                updateModifier()
            } else {
                createModifier()
            }
        }

        // The confirm alert takes two click listeners: the first does nothing, and the second
        // deletes by the current modifier's id. On Right the screen closes with RESULT_OK; a Left
        // result leaves the screen open with no message.
        this.btnDelete.setSafeOnClickListener {
            AppUtil.showAlert(this, getString(R.string.ensure_to_delete), null,
                View.OnClickListener {

                }, null,
                View.OnClickListener {
                    productViewModel.deleteModifier(modifier.id)
                    if (!productViewModel.eitherDeleteModifier.hasObservers()) productViewModel.eitherDeleteModifier.observe(this, Observer {
                        if (it is Either.Right) {
                            setResult(Activity.RESULT_OK)
                            onBackPressed()
                        }
                    })

                })
        }
    }

    // Runs the same checks as createModifier, then sends modifierId and a list of item ids to
    // ProductViewModel.updateModifier. Each id comes from the row's tag, set in onInitView for
    // existing items. Named rows without a tag send "", so ids, names and fees keep the same
    // length and order.
    fun updateModifier() {
        var modifierId = modifier.id
        var modifierName = this.txt_name.text.toString().trim()
        var modifierNameKh = this.txt_name_kh.text.toString().trim()
        var modifierNameCh = this.txt_name_ch.text.toString().trim()
        var type = 1
        var selectedMin = this.txt_from.text.toString().trim();
        var selectedMax = this.txt_to.text.toString().trim();
        var min = 0
        var max = 0

        if (modifierName == "") {
            AppUtil.showAlert(this, getString(R.string.please_input_modifier_group_name))
            return
        }

        var required = 0
        if (this.rdoRequired.isChecked) {
            required = 1
        }

        if (this.selected == 0) {
            try {
                // single count: the entered value is the maximum, the minimum is 0
                min = selectedMin.toInt()
                min = 0
                selectedMax = selectedMin
                selectedMin = min.toString()
                type = 1
            } catch (e: NumberFormatException) {
                AppUtil.showAlert(this, getString(R.string.please_fill_option))
                return
            }
        } else {
            try {
                min = selectedMin.toInt()
                max = selectedMax.toInt()
                if (min > 0 && max > 0) {
                } else {
                    AppUtil.showAlert(this, getString(R.string.please_fill_option))
                    return
                }
                if (max < min) {
                    AppUtil.showAlert(this, getString(R.string.to_smaller_than_from))
                    return
                }
                type = 2
            } catch (e: NumberFormatException) {
                AppUtil.showAlert(this, getString(R.string.please_fill_option))
                return
            }
        }

        val childCount = layout_item_fee.childCount
        val ids = ArrayList<String>()
        val names = ArrayList<String>()
        val fees = ArrayList<String>()

        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childView = layout_item_fee.getChildAt(i) as LinearLayout
                val itemNameView = childView.findViewById<TextView>(R.id.txt_item)
                val itemFeeView = childView.findViewById<TextView>(R.id.txt_fee)

                // The tag holds the existing item id set during prefill, or null for rows added
                // later.
                val id = itemNameView.tag
                val itemName = itemNameView.text.toString().trim()
                val itemFee = itemFeeView.text.toString().trim()

                if (itemName != "") {
                    if (itemFee == "" || itemFee == ".") {
                        AppUtil.showAlert(this, getString(R.string.please_fill_all_item))
                        return
                    } else {
                        names.add(itemName)
                        fees.add(itemFee)
                    }
                } else {
                    if (itemFee != "") {
                        AppUtil.showAlert(this, getString(R.string.please_fill_all_item))
                        return
                    }
                }

                // A blank row sends no name or fee, so it sends no id either; ids stay in step.
                if (itemName == "") continue
                if (id != null) {
                    ids.add(id.toString())
                } else {
                    ids.add("")
                }
            }
        }

        if (names.size == 0) {
            AppUtil.showAlert(this, getString(R.string.please_fill_all_item))
            return
        }

        infoView.showLoading()
        productViewModel.updateModifier(
            modifierId,
            modifierName,
            modifierNameKh,
            modifierNameCh,
            selectedMin,
            selectedMax,
            required,
            type,
            ids,
            names,
            fees
        )

        // Shares eitherModifier with createModifier and is attached at most once, so repeated
        // saves reuse one observer.
        if (!productViewModel.eitherModifier.hasObservers()) productViewModel.eitherModifier.observe(this, Observer {
            infoView.hide()
            when (it) {
                is Either.Right -> {
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                }
            }
            when (it) {
                is Either.Left -> {
                    AppUtil.showAlert(this, getString(R.string.error_while_request_api))
                }
            }

        })
    }

    override fun transperent(): Boolean {
        return true
    }

    // Used for the back button and after a successful save or delete. finish runs first, then the
    // hold and exit animations replace the default transition.
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.hold, R.anim.exit)
    }

    // The views in this layout are reached through the synthetic properties used throughout the
    // class.
    override fun layoutResId(): Int {
        return R.layout.activity_create_modifier
    }
}
