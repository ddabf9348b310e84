package com.qualelor.shop.base

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.WindowManager

import com.qualelor.shop.di.factory.ViewModelFactory
import com.qualelor.shop.utils.AppUtil

import dagger.android.AndroidInjection

import javax.inject.Inject

/**
 * Base of every activity. Injects the activity, applies the stored language, sets the content
 * from layoutResId() and then hands over to onInitView.
 *
 * VM is only a marker for subclasses; view models are obtained through initInjectViewModel.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {

    /**
     * Assigned directly by BaseActivity_MembersInjector, so it stays a public field of this type.
     */
    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    /**
     * Null for layouts that are not data-binding layouts (DataBindingUtil still sets them as the
     * content). Never type-checked, since some subclasses name another layout's binding as B.
     */
    var binding: B? = null

    abstract fun layoutResId(): Int

    /**
     * Runs at the end of onCreate, once the layout is in the window.
     */
    abstract fun onInitView(savedInstanceState: Bundle?)

    /**
     * True gives a translucent status bar. The content still starts below it, because the
     * AppCompat decor fits system windows.
     */
    abstract fun transperent(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first, so the fields are set before any fragment is restored.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The stored locale must be applied before the layout reads its strings.
        AppUtil.setUpLanguageConfiguring(this)
        if (transperent()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        binding = DataBindingUtil.setContentView(this, layoutResId())
        onInitView(savedInstanceState)
    }

    /**
     * Activity-scoped: every call with the same class in this activity returns the same instance.
     */
    fun <T : ViewModel> initInjectViewModel(cls: Class<T>): T {
        return ViewModelProviders.of(this, mViewModelFactory).get(cls)
    }
}
