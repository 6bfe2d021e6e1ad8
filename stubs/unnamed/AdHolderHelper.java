// Stand-in for the ads SDK's banner release (not served): the stand-in never makes a banner, so
// there is nothing to free (Home passes null).
package unnamed;

public class AdHolderHelper {
    public static void destroyBanner(BannerAdHolder holder) {
    }
}
