/*
 * Reads a sequence of sample values from a ParsableByteArray taken from a SampleSizeBox. Each
 * value is 8, 16 or 4 bits wide, and successive readSample calls consume the stream in order.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class BitStreamReader implements SampleReader {
    public final int bitsPerSample;
    public final int sampleCount;
    public final ParsableByteArray stream;
    public int readCount;
    public int lastByte;
    
    @Override
    public final int getFixedSampleSize() {
        // Returns -1, so callers must fetch every size through readSample.
        return -1;
    }
    
    @Override
    public final int getSampleCount() {
        return sampleCount;
    }
    
    public BitStreamReader(SampleSizeBox box) {
        stream = box.data;
        // The 12 skipped bytes come before the field that holds the bit width. Only the low byte
        // of that field is kept, so a raw value of 16 gives bitsPerSample 16.
        stream.skipBytes(12);
        bitsPerSample = stream.readInt() & 255;
        sampleCount = stream.readInt();
    }
    
    @Override
    public final int readSample() {
        if (bitsPerSample == 8) {
            return stream.readUnsignedByte();
        }
        if (bitsPerSample == 16) {
            return stream.readUnsignedShort();
        }
        // Four-bit samples are packed two per byte, high nibble first.
        if (readCount++ % 2 == 0) {
            lastByte = stream.readUnsignedByte();
            return (lastByte & 240) >> 4;
        }
        return lastByte & 15;
    }
}
