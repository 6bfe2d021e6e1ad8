/*
 * Holds one Codec in a final field, set only by the constructor.
 */
package unnamed;

public final class ListenerAdapter {
    public final Codec codec;

    public ListenerAdapter(Codec codec) {
        this.codec = codec;
    }
}
