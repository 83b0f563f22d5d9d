package overlay

import android.content.Context
import android.widget.FrameLayout

/** The view that an [OverlayWindow] builds from a context and its options. */
class OverlayView(context: Context, @JvmField val options: OverlayOptions) : FrameLayout(context)
