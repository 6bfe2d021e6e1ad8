// Stand-in for the banner ad view of the ads SDK (not served). Home keeps one in a field; the
// stand-in SDK never fills, so none is ever made.
package unnamed;

public class BannerAdHolder {
}
