/*
 * Hosts a voice panel and an ASR view inside a navigation UI module, and answers numeric API
 * requests about that panel. The panel is created on first need by ensurePanelView, which
 * onCreateContentView and handleApi both call. onShow and onConfigurationChanged cast panelView
 * without that call, so the content view must be created first. onShow builds the ASR view once
 * and reattaches it to the panel layout on every show. A separate overlay view is the module's
 * reported content view, and it tells callers which bottom strip of the screen the panel covers
 * for the current ASR state.
 */
package com.baidu.navisdk.pronavi.jmode.ui.bottom

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.baidu.navisdk.apicenter.ApiRequest
import com.baidu.navisdk.apicenter.ApiResultBuilder
import com.baidu.navisdk.embed.R
import com.baidu.navisdk.framework.interfaces.ApiComponent
import com.baidu.navisdk.pronavi.jmode.asr.AsrState
import com.baidu.navisdk.pronavi.jmode.asr.view.AsrView
import com.baidu.navisdk.pronavi.jmode.panel.AsrPanelViewModel
import com.baidu.navisdk.pronavi.jmode.panel.RGJPanel
import com.baidu.navisdk.pronavi.jmode.panel.RGJPanelView
import com.baidu.navisdk.pronavi.state.RGUiStateModuleGroup
import com.baidu.navisdk.pronavi.ui.base.UiContext
import com.baidu.navisdk.ui.util.UiUtil
import com.baidu.navisdk.util.common.LogModule

class RGXDVoiceComponent(context: UiContext) : RGUiStateModuleGroup<UiContext>(context),
    ApiComponent {

    private var asrView: AsrView? = null
    private var panelView: RGJPanel? = null
    private val panelLock = Object()
    private val overlayViewLazy = lazy(LazyThreadSafetyMode.NONE) {
        VoiceOverlayView(context)
    }
    private val overlayView by overlayViewLazy

    /**
     * Double-checked creation under panelLock: the outer check skips locking once the panel
     * exists, and the inner check keeps two racing callers from each building and binding an
     * RGJPanelView.
     */
    private fun ensurePanelView() {
        if (null == panelView) {
            synchronized(panelLock) {
                if (null == panelView) {
                    panelView = RGJPanelView(this, mContext.activity, context).apply {
                        bind(context.panelConfig)
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        (panelView as RGJPanelView).apply {
            // A null configuration falls back to portrait.
            setOrientation(newConfig?.orientation ?: Configuration.ORIENTATION_PORTRAIT)
        }
    }

    override fun onCreateContentView(orientation: Int, container: View?): View? {
        val logModule = LogModule.PRO_NAV
        if (logModule.isEnabled) {
            logModule.log(tag, "onContentViewCreate ")
        }
        ensurePanelView()
        (panelView as RGJPanelView).setOrientation(orientation)
        // The panel's own view becomes this module's content view.
        return panelView!!.contentView
    }

    override fun onShow() {
        super.onShow()
        (panelView as RGJPanelView).setOrientation(orientation)
        (panelView as RGJPanelView).setScreenType(orientation)
        // The ASR view is built once, full width with wrap-content height, and then reused.
        if (asrView == null) {
            asrView = AsrView(this, mContext.activity, context)
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            asrView!!.layoutParams = layoutParams
        }
        (asrView!!.parent as? ViewGroup)?.removeView(asrView)
        contentView.findViewById<RelativeLayout>(R.id.bnav_rg_voice_panel_layout).addView(asrView)
        asrView!!.visibility = View.VISIBLE
    }

    override fun onHide() {
        super.onHide()
        panelView?.hide()
    }

    override fun onPause() {
        super.onPause()
        panelView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        panelView?.onResume()
    }

    /**
     * Only the overlay is reported here, and this access is what first constructs it.
     */
    override fun getContentViews(): Array<View?> {
        return arrayOf(overlayView)
    }

    override fun getViewId(): Int = R.id.bn_rg_xd_view

    override fun isFloating() = false

    override fun handleApi(api: ApiRequest): ApiResultBuilder? {
        // Ensuring the panel first means the null fallbacks below are reached only if creation did
        // not produce a panel; unmatched codes go to the parent handler.
        ensurePanelView()
        when (api.code) {
            1111 -> {
                panelView?.let { (it as RGJPanelView).reset() }
                return null
            }

            1112 -> {
                val listener = api.getParam<View.OnClickListener>("close_click_listener")
                panelView?.let { (it as RGJPanelView).setCloseClickListener(listener) }
                return null
            }

            2222 -> {
                panelView?.run {
                    return ApiResultBuilder.create().put("resultA", (this as RGJPanelView).panelHeight)
                }
                return ApiResultBuilder.create().put("resultA", null)
            }

            3333 -> {
                // A missing view model yields null, which never equals ONLY_ACTION, so nothing is
                // refreshed.
                mContext?.getComponent(AsrPanelViewModel::class.java)?.asrState?.value.let {
                    if (it == AsrState.ONLY_ACTION) {
                        panelView?.let { panel -> (panel as RGJPanelView).refreshAsrAction() }
                    }
                }
                return null
            }

            4444 -> {
                panelView?.run {
                    // Like 2222, the value is returned under the key "resultA".
                    return ApiResultBuilder.create().put("resultA", (this as RGJPanelView).panelState)
                }
                return ApiResultBuilder.create().put("resultA", null)
            }
        }

        return super.handleApi(api)
    }

    override fun getName(): String = "RGXDVoiceComponent"

    @SuppressLint("ViewConstructor")
    class VoiceOverlayView(val uiContext: UiContext) : View(uiContext.context) {
        /**
         * A full-width strip at the screen bottom, computed once on first use; for example, a
         * screen height of 2000 px and a 468 px dimension give top 1532.
         */
        private val asrRect: Rect by lazy(LazyThreadSafetyMode.NONE) {
            Rect().apply {
                left = 0
                right = uiContext.screenWidth
                bottom = uiContext.screenHeight
                top = bottom - UiUtil.getDimen(R.dimen.navi_dimens_156dp)
            }
        }
        /**
         * This is the same shape as asrRect but taller, and it is used while a notification is
         * shown.
         */
        private val notificationRect: Rect by lazy(LazyThreadSafetyMode.NONE) {
            Rect().apply {
                left = 0
                right = uiContext.screenWidth
                bottom = uiContext.screenHeight
                top = bottom - UiUtil.getDimen(R.dimen.navi_dimens_198dp)
            }
        }

        // Reports the screen area the voice panel covers for the current ASR state.
        override fun getGlobalVisibleRect(outRect: Rect?, offset: Point?): Boolean {
            // Returning false with a null outRect signals that nothing was reported.
            if (null == outRect) return false
            val asrState = uiContext.getComponent(AsrPanelViewModel::class.java)?.asrState?.value
            // SHOW_NOTIFICATION uses the taller strip, and IN_ASR uses it only while
            // notificationVisible is true. Every other state, including null, yields an empty
            // rect, yet the method still returns true.
            val srcRect = when (asrState) {
                AsrState.SHOW_NOTIFICATION -> notificationRect
                AsrState.IN_ASR ->
                    if (uiContext.getComponent(AsrPanelViewModel::class.java)?.notificationVisible?.value == true) {
                        notificationRect
                    } else {
                        asrRect
                    }

                AsrState.HOLDING -> Rect()
                else -> Rect()
            }
            // Copying into outRect keeps callers from changing the cached rects.
            outRect.set(srcRect)
            return true
        }
    }
}
