/*
 * Checked exception whose message names the rejected sample rate, channel count and encoding.
 */
package unnamed;

public final class UnsupportedAudioFormatException extends Exception {
    public UnsupportedAudioFormatException(int sampleRate, int channelCount, int encoding) {
        super("Unhandled format: " + sampleRate + " Hz, " + channelCount + " channels in encoding "
                + encoding);
    }
}
