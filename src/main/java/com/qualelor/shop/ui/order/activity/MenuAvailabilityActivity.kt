/*
 * Shows a searchable product list and lets the user change one product's status from an animated
 * bottom sheet. getProduct asks ProductViewModel for products, and one observer on eitherProducts
 * rebuilds the list. showMenu records the chosen product and slides the sheet in. Each status
 * button then sends the update and reloads the list through one observer on eitherProduct.
 * isLoading keeps search from starting a second product request while one is pending.
 */
package com.qualelor.shop.ui.order.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SearchView
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import arrow.core.Either
import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.bean.product.Product
import com.qualelor.shop.databinding.ActivityOrderDetaillBinding
import com.qualelor.shop.ui.order.adapter.MenuAvailabilityListAdapter
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.viewmodel.ProductViewModel
import kotlinx.android.synthetic.main.activity_menu_availability.*

class MenuAvailabilityActivity : BaseActivity<ActivityOrderDetaillBinding, ViewModel>() {

    private lateinit var productViewModel: ProductViewModel
    private lateinit var productList: List<Product>
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: MenuAvailabilityListAdapter
    // Set only by showMenu and read by the status buttons, so pressing one before a product is
    // chosen makes the lateinit access throw.
    private lateinit var product: Product
    // True from a getProduct call until its result arrives. Search text entered in that window is
    // ignored, not queued.
    private var isLoading = false

    override fun layoutResId(): Int {
        return R.layout.activity_menu_availability;
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Single-pane layouts are locked to portrait. The first load uses an empty key.
        if (!AppUtil.isTwoPane()) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        productViewModel = initInjectViewModel(ProductViewModel::class.java);
        initEvent();
        getProduct("");
    }

    fun getProduct(key: String) {
        isLoading = true
        infoView.showLoading();
        productViewModel.getProducts(key);
        // The hasObservers check attaches the observer only on the first call, so repeated
        // searches reuse it instead of stacking observers that would each rebind the list. A Left
        // result only hides the loading view and leaves the old list in place.
        if (!productViewModel.eitherProducts.hasObservers()) productViewModel.eitherProducts.observe(this, Observer { either ->
            infoView.hide();
            isLoading = false
            if (either is Either.Right) {
                // A Right whose data is null throws at the !!.
                bindDataToList(either.b.data!!.toMutableList());
            }
        })
    }

    // Each call builds a fresh adapter and layout manager over the new list instead of updating
    // the old adapter, so the scroll position resets on every load.
    fun bindDataToList(products: MutableList<Product>) {
        productList = products;
        adapter = MenuAvailabilityListAdapter(this, productList);
        linearLayoutManager = LinearLayoutManager(this);
        recyclerViewMenu.setLayoutManager(linearLayoutManager);
        recyclerViewMenu.setAdapter(adapter);
    }

    override fun transperent(): Boolean {
        return true
    }

    // The three status buttons differ only in the code sent: 1, 2 or 3. They share eitherProduct,
    // so whichever is pressed first attaches the single observer. That observer reloads the list
    // with an empty key whatever the update returned.
    fun initEvent() {
        btn_available.setSafeOnClickListener {
            hide();
            infoView.showLoading();
            productViewModel.updateProductStatus(product.id, 1);
            if (!productViewModel.eitherProduct.hasObservers()) productViewModel.eitherProduct.observe(this, Observer { either ->
                getProduct("")
            })
        }

        btn_unavailable_today.setSafeOnClickListener {
            hide();
            infoView.showLoading();
            productViewModel.updateProductStatus(product.id, 2);
            if (!productViewModel.eitherProduct.hasObservers()) productViewModel.eitherProduct.observe(this, Observer { either ->
                getProduct("")
            })
        }

        btn_unavailable_infinitely.setSafeOnClickListener {
            hide();
            infoView.showLoading();
            productViewModel.updateProductStatus(product.id, 3);
            if (!productViewModel.eitherProduct.hasObservers()) productViewModel.eitherProduct.observe(this, Observer { either ->
                getProduct("")
            })
        }

        btnCancel.setSafeOnClickListener {
            hide();
        }

        // Tapping anywhere on the collapsed search view expands it, not just its icon.
        searchView.setOnClickListener {
            searchView.setIconified(false);
        }

        // Both submit and every text change fetch with the current text. Returning false leaves
        // the SearchView's default handling in place.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                if (!isLoading) {
                    getProduct(s!!)
                }
                return false;
            }

            override fun onQueryTextChange(s: String?): Boolean {
                if (!isLoading) {
                    getProduct(s!!)
                }
                return false;
            }

        })
    }

    // Each view becomes VISIBLE only when its animation ends. hide mirrors this and sets GONE at
    // the end of its animations.
    fun showMenu(product: Product) {
        this.product = product;
        val slideInBottom: Animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        layoutButton.startAnimation(slideInBottom);
        slideInBottom.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                layoutButton.visibility = View.VISIBLE;
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        });
        val fadeIn: Animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        layoutBottomSheet.startAnimation(fadeIn);
        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                layoutBottomSheet.visibility = View.VISIBLE;
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        });
    }

    fun hide() {
        val slideOutBottom: Animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
        layoutButton.startAnimation(slideOutBottom);
        slideOutBottom.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                layoutButton.visibility = View.GONE;
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        });
        val fadeOut: Animation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        layoutBottomSheet.startAnimation(fadeOut);
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                layoutBottomSheet.visibility = View.GONE;
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        });
    }

    // overridePendingTransition is called right after finish so the hold and exit animations
    // replace the default transition.
    override fun onBackPressed() {
        finish();
        overridePendingTransition(R.anim.hold, R.anim.exit);
    }
}
