// Stand-in for the ads SDK: the video controller of an ad.
package r3;

public final class VideoController {
}
