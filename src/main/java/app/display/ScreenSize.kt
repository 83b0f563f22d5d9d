/*
 * Measures a context's window size in pixels through a provider that is picked once, from the SDK
 * level, when the companion is initialized. SDK 30 and up read the current window metrics bounds.
 * Older levels read the default display's real metrics, or the system resources metrics if there
 * is no display. getScreenSize only delegates to that provider and never reads or writes the
 * cached and previous width and height fields.
 */
package app.display

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.Display
import android.view.WindowManager
import androidx.annotation.RequiresApi
import java.lang.ref.WeakReference

internal class ScreenSize {
    companion object {
        open class SizeProvider() {
            /**
             * Base version that reads width and height straight from the default display obtained
             * through WINDOW_SERVICE.
             */
            open fun measureWindow(context: Context): Size {
                val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = windowManager.defaultDisplay
                return Size(display.width, display.height)
            }
        }

        @RequiresApi(Build.VERSION_CODES.R)
        class WindowMetricsSizeProvider : app.display.ScreenSize.Companion.SizeProvider() {
            override fun measureWindow(context: Context): Size {
                val windowManager: WindowManager = context.getSystemService(WindowManager::class.java)!!
                val metrics = windowManager.currentWindowMetrics
                return Size(metrics.bounds.width(), metrics.bounds.height())
            }
        }

        class LegacySizeProvider : app.display.ScreenSize.Companion.SizeProvider() {
            override fun measureWindow(context: Context): Size {
                val windowManager: WindowManager = context.getSystemService(WindowManager::class.java)!!
                val display: Display? = windowManager.defaultDisplay
                val metrics = if (display != null) {
                    DisplayMetrics().apply {
                        // getRealMetrics fills the passed object in place, so apply returns the
                        // filled DisplayMetrics.
                        display.getRealMetrics(this)
                    }
                } else {
                    Resources.getSystem().displayMetrics
                }
                return Size(metrics.widthPixels, metrics.heightPixels)
            }
        }

        @JvmField
        val provider: app.display.ScreenSize.Companion.SizeProvider = Build.VERSION.SDK_INT.let { sdk ->
            when {
                // For example, SDK 29 gets LegacySizeProvider and SDK 30 gets
                // WindowMetricsSizeProvider.
                sdk < 30 -> LegacySizeProvider()
                sdk >= 30 -> WindowMetricsSizeProvider()
                else -> SizeProvider()
            }
        }

        @JvmField
        var cachedWidth = 0
        @JvmField
        var cachedHeight = 0
        @JvmField
        var previousWidth = 0
        @JvmField
        var previousHeight = 0

        // Falls back to 0x0 when the context is no longer reachable.
        @JvmStatic
        fun getScreenSize(context: Context): Size {
            // Each call measures again through the shared provider.
            return WeakReference(context).get()?.let { provider.measureWindow(it) } ?: Size(0, 0)
        }
    }
}
