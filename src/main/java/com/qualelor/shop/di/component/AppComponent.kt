/*
 * Declares the app-wide singleton component: its builder takes the application and a Context as
 * bound instances before build, and inject fills the application's injected members.
 */
package com.qualelor.shop.di.component

import android.content.Context
import com.qualelor.shop.main.activities.AhaApplication
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
interface AppComponent {

    fun inject(app: AhaApplication)

    @Component.Builder
    interface Builder {

        fun build(): AppComponent

        @BindsInstance
        fun application(app: AhaApplication): Builder

        @BindsInstance
        fun context(context: Context): Builder

    }
}
