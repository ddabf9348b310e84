/*
 * Sets up process-wide state at startup. MultiDex is installed in attachBaseContext, which the
 * platform calls before onCreate. onCreate then initializes Firebase, builds the Dagger component
 * and injects the two dispatching injectors, which activities and support fragments get back
 * through activityInjector and supportFragmentInjector. The companion keeps the instance for
 * static access.
 */
package com.qualelor.shop.main.activities

import android.app.Activity
import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import android.support.v4.app.Fragment

import com.google.firebase.FirebaseApp
import com.qualelor.shop.di.component.AppComponent
import com.qualelor.shop.di.component.DaggerAppComponent

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

class AhaApplication : Application(),
    HasActivityInjector, HasSupportFragmentInjector {

    @Inject
    lateinit var dispatchingActivityInjector: DispatchingAndroidInjector<Activity>
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    override fun activityInjector(): AndroidInjector<Activity> {
        return dispatchingActivityInjector
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        initDagger()
        // Set last, so reading app before onCreate finishes throws, since the lateinit field is
        // still unassigned.
        ahaApplication = this
    }

    private fun initDagger() {
        val builder: AppComponent.Builder = DaggerAppComponent.builder()
        builder.application(this)
        builder.context(applicationContext)
        // inject fills both @Inject fields, so the injector getters must not be called before this
        // runs.
        builder.build().inject(this)
    }

    companion object {
        lateinit var ahaApplication: AhaApplication
        val app: AhaApplication
            get() = ahaApplication
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
}
