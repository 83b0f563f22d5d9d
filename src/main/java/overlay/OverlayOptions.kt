package overlay

/** Options of an [OverlayView]. */
class OverlayOptions
