// Stand-in for the ads SDK: an ad response.
package u4;

public final class ResponseData {
}
