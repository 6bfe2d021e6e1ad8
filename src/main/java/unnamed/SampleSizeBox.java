package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

/** A whole sample-size box (header included), as BitStreamReader reads it. */
public final class SampleSizeBox {
    public final ParsableByteArray data;

    public SampleSizeBox(ParsableByteArray data) {
        this.data = data;
    }
}
