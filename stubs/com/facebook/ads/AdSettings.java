// Stand-in for com.facebook.ads.AdSettings of the Audience Network SDK (not served): there is no ad
// server here, so the data processing options have nowhere to go.
package com.facebook.ads;

public class AdSettings {
    public static void setDataProcessingOptions(String[] options) {
    }
}
