package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public final class VarintReader {

  /**
   * Index i holds the marker bit for a varint of length i + 1; the highest set bit of the first
   * byte picks the length.
   */
  public static final long[] VARINT_MASKS = {128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};

  private static final int STATE_BEGIN = 0;
  private static final int STATE_READ_CONTENTS = 1;

  public final byte[] varintBuffer = new byte[8];

  public int state;

  public int varintLength;

  /**
   * Resets the reader.
   */
  public void reset() {
    state = STATE_BEGIN;
    varintLength = 0;
  }

  /**
   * Reads a variable length integer whose length is given by the leading bits of its first byte.
   *
   * @param input       The input to read from.
   * @param allowEndOfInput True if reaching the end of the input before the first byte is read is
   *                    allowed and should result in -1 being returned.
   * @param removeLengthMask True if the integer should have the length mask applied to it. False if
   *                         the integer's raw data should be returned.
   * @param maximumAllowedLength The maximum allowed length of the variable length integer. Lengths
   *                             greater than this cause -2 to be returned.
   * @return A long containing the variable length integer value, -1 if the end of the input was
   *     reached before the first byte, or -2 if the integer's length exceeds
   *     {@code maximumAllowedLength}.
   */
  public long readVarint(
      ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask,
      int maximumAllowedLength)
      throws IOException {
    if (state == STATE_BEGIN) {
      // Read the first byte to establish the length.
      if (!input.readFully(varintBuffer, 0, 1, allowEndOfInput)) {
        return -1;
      }
      // The first byte is masked to 0..255, so a negative byte value cannot match the wrong mask.
      varintLength = findVarintLength(varintBuffer[0] & 0xFF);
      // A first byte of zero has no marker bit, so it yields -1 and the read fails.
      if (varintLength == -1) {
        throw new IllegalStateException("No valid varint length mask found");
      }
      state = STATE_READ_CONTENTS;
    }
    // When the length is too large, the first byte has already been consumed, and the state
    // returns to the start for the next call.
    if (varintLength > maximumAllowedLength) {
      state = STATE_BEGIN;
      return -2;
    }

    // Read the remaining bytes.
    if (varintLength != 1) {
      input.readFully(varintBuffer, 1, varintLength - 1, false);
    }

    // The state resets before decoding, so the next call starts a new varint.
    state = STATE_BEGIN;
    return decodeVarint(varintBuffer, varintLength, removeLengthMask);
  }

  /** Returns the length in bytes of the variable length integer currently being read. */
  public int getLastVarintLength() {
    return varintLength;
  }

  /**
   * Returns 1..8 from the highest set bit, or -1 for zero. For example, 0x1A has its top set bit
   * at 0x10 (index 3), so the length is 4.
   */
  public static int findVarintLength(int firstByte) {
    for (int i = 0; i < VARINT_MASKS.length; i++) {
      if ((firstByte & VARINT_MASKS[i]) != 0) {
        return i + 1;
      }
    }
    return -1;
  }

  /**
   * Big-endian decode. For bytes 0x40 0x02 with length 2, removing the mask gives 0x00 then (0 <<
   * 8) | 2 = 2; keeping the mask gives 0x4002 = 16386.
   */
  public static long decodeVarint(byte[] varintBytes, int length, boolean removeLengthMask) {
    long value = varintBytes[0] & 0xFF;
    if (removeLengthMask) {
      value &= ~VARINT_MASKS[length - 1];
    }
    for (int i = 1; i < length; i++) {
      value = (value << 8) | (varintBytes[i] & 0xFF);
    }
    return value;
  }
}
