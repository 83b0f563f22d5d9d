// Stand-in for the ads SDK: an ad response.
package adsinternal;

public final class ResponseData {
}
