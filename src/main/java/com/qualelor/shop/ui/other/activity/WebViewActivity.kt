/*
 * Hosts a full-screen WebView that opens a URL passed in by the companion `enter` helper and keeps
 * a progress bar in step with page loads. `enter` puts the URL in the intent under "web_view_url",
 * and `onInitView` reads it back from that extra. `onInitView` then sets up the web view before
 * wiring the toolbar. Back handling walks the page history first and only closes the screen once
 * there is nothing left to go back to; both exit paths share the same slide-out animation.
 */
package com.qualelor.shop.ui.other.activity

import android.app.Activity
import android.arch.lifecycle.ViewModel
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.flydeliveries.shop.R
import com.qualelor.shop.base.BaseActivity
import com.qualelor.shop.databinding.ActivityWebViewBinding
import com.qualelor.shop.utils.AppUtil
import com.qualelor.shop.utils.setSafeOnClickListener
import com.qualelor.shop.utils.extensions.gone
import com.qualelor.shop.utils.extensions.visible
import kotlinx.android.synthetic.main.activity_web_view.*

class WebViewActivity : BaseActivity<ActivityWebViewBinding, ViewModel>() {

    companion object {
        /**
         * The context is cast to Activity for the transition, so callers must pass an Activity
         * context, not an application context.
         */
        fun enter(context: Context, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("web_view_url", url)
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.enter, R.anim.hold)
        }
    }

    override fun transperent() = true

    override fun layoutResId() = R.layout.activity_web_view

    override fun onInitView(savedInstanceState: Bundle?) {
        // Portrait is forced only on single-pane layouts; two-pane screens keep whatever
        // orientation the system gives them.
        if (!AppUtil.isTwoPane()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Typed as non-null String, so the "web_view_url" extra must be present, as `enter` always
        // puts it.
        val webUrl: String = intent.getStringExtra("web_view_url")
        Log.d("WEB_URL", webUrl)
        setupWebView(webUrl)

        initEvent()
    }

    private fun initEvent() {
        toolbar_btn_back.visible()
        // The back button closes the screen outright, unlike the system back key, which first goes
        // back through the web view's history.
        toolbar_btn_back.setSafeOnClickListener() {

            finishOverride()
        }
        toolbar_title.text = getString(R.string.store)
    }

    private fun setupWebView(webUrl: String) {

        webview.loadUrl(webUrl)
        webview.settings.javaScriptEnabled = true
        webview.webViewClient = object : WebViewClient() {

            // Defers to the default behaviour, so links keep loading inside this web view rather
            // than opening another app.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Each new page load shows the spinner again, and `onPageFinished` hides it, so
            // redirects and link clicks toggle it too.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progress_bar.visible()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progress_bar.gone()
            }
        }

    }

    // The exit animation is set right after finish so it replaces the default close transition.
    private fun finishOverride() {
        finish()
        overridePendingTransition(R.anim.hold, R.anim.exit)
    }

    override fun onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack()
        } else {
            finishOverride()
        }
    }

}
