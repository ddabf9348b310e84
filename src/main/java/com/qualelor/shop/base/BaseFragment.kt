package com.qualelor.shop.base

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.qualelor.shop.di.factory.ViewModelFactory
import com.qualelor.shop.main.activities.AhaApplication

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Base of every fragment. Injects on attach, inflates layoutResId() through data binding and calls
 * onInitView once the view exists and sits in its container.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    /**
     * Both fields are assigned directly by BaseFragment_MembersInjector.
     */
    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    @Inject
    lateinit var app: AhaApplication

    /**
     * The binding of the current view. Null for a layout that is not a data-binding layout.
     */
    var fBinding: B? = null

    abstract fun layoutResId(): Int

    /**
     * Runs from onViewCreated, so view, requireView() and the synthetic views are available and
     * the view already has its parent.
     */
    abstract fun onInitView(savedInstanceState: Bundle?)

    override fun onAttach(context: Context?) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fBinding = DataBindingUtil.inflate(inflater, layoutResId(), container, false)
        // A plain layout gives no binding, so it is inflated again without one.
        return fBinding?.root ?: inflater.inflate(layoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitView(savedInstanceState)
    }

    /**
     * The support library's Fragment has no requireView(); subclasses call it once the view exists.
     */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View")

    /**
     * Fragment-scoped, so two fragments asking for the same class get separate instances.
     */
    fun <T : ViewModel> initInjectViewModel(cls: Class<T>): T {
        return ViewModelProviders.of(this, mViewModelFactory).get(cls)
    }
}
