package overlay

import adsinternal.AdConfiguration
import adsinternal.AdWebView
import adsinternal.EventDispatcher
import adsinternal.EventTarget
import adsinternal.Factory
import adsinternal.Logger
import adsinternal.Provider
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds two values whose meaning depends on the constructor used: a window manager and its
 * layout params, an event target and an action, or the providers used by [get].
 */
open class OverlayWindow : Factory {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    constructor()

    constructor(context: Context) {
        val systemService = context.getSystemService(Context.WINDOW_SERVICE)
        first = systemService as WindowManager
        second = WindowManager.LayoutParams()
    }

    constructor(config: AdConfiguration?, eventDispatcher: EventDispatcher?) {
        second = config
        first = eventDispatcher
    }

    /**
     * Returns the layout params, which must have been set.
     */
    fun requireLayoutParams(): WindowManager.LayoutParams {
        return (second as WindowManager.LayoutParams?)!!
    }

    /**
     * Apply layout params to the window.
     */
    open fun applyLayoutParams() {
        (second as WindowManager.LayoutParams?)!!.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // With TOP and LEFT gravity, the x and y offsets count from the top-left corner.
            gravity = Gravity.TOP or Gravity.LEFT
            format = PixelFormat.TRANSLUCENT
            // Not focusable so key input keeps going to the windows behind, while outside touches
            // still arrive as ACTION_OUTSIDE events.
            flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            // This window type needs the draw-over-other-apps permission, or adding the window
            // fails.
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        }
    }

    /**
     * Dispatch an error event.
     * @param errorMsg The error encountered.
     */
    fun dispatchError(errorMsg: String?) {
        try {
            val data = JSONObject()
                    .put("message", errorMsg)
                    .put("action", second as String?)

            // A null dispatcher makes this a no-op. Cast failures are not caught, only
            // JSONException.
            val dispatcher: EventTarget? = first as AdWebView?
            dispatcher?.dispatchEvent("onError", data)
        } catch (e: JSONException) {
            Logger.error("Error occurred while dispatching error event.", e)
        }
    }

    /**
     * Dispatches an event containing info about the size of the window.
     */
    fun dispatchSizeChanged(x: Int, y: Int, width: Int, height: Int) {
        // Unlike dispatchError, a null first throws here, and the exception is not caught.
        try {
            val data = JSONObject()
                    .put("x", x)
                    .put("y", y)
                    .put("width", width)
                    .put("height", height)

            (first as AdWebView).dispatchEvent("onSizeChanged", data)
        } catch (e: JSONException) {
            Logger.error("Error occurred while dispatching size change.", e)
        }
    }

    /**
     * Builds a new [OverlayView] from the provided context and options.
     */
    override fun get(): Any {
        // Both fields must hold providers. Each call builds a new view.
        val baseContext = (first as Provider).get() as Context

        val options = (second as Provider).get()

        return OverlayView(
            baseContext,
            options as OverlayOptions
        )
    }
}
