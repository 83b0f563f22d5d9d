// Stand-in for the ads SDK: the video controller of an ad.
package adsinternal;

public final class VideoController {
}
