/*
 * Audio processor that converts 8, 24 and 32-bit PCM to 16-bit samples; for 16-bit input it
 * reports itself inactive and leaves the data alone. configure fixes the format, and queueInput
 * converts one whole input buffer into a reused output buffer. getOutput hands that buffer out
 * once, and the processor has ended after end of stream once the output has been drained. flush
 * clears output state, and reset also forgets the format.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class PcmConverter implements AudioProcessor {

  private static final int NO_VALUE = -1;
  private static final int ENCODING_INVALID = 0;
  private static final int ENCODING_PCM_8BIT = 3;
  private static final int ENCODING_PCM_16BIT = 2;
  private static final int ENCODING_PCM_24BIT = Integer.MIN_VALUE;
  private static final int ENCODING_PCM_32BIT = 0x40000000;

  public int sampleRate;
  public int channelCount;

  public int encoding;

  public ByteBuffer buffer;
  public ByteBuffer outputBuffer;
  public boolean inputEnded;

  public PcmConverter() {
    sampleRate = NO_VALUE;
    channelCount = NO_VALUE;
    encoding = ENCODING_INVALID;
    buffer = EMPTY_BUFFER;
    outputBuffer = EMPTY_BUFFER;
  }

  @Override
  public boolean configure(int sampleRate, int channelCount, int encoding)
      throws UnsupportedAudioFormatException {
    // Any other encoding is rejected. Returning false for an unchanged format means no
    // reconfiguration is needed.
    if (encoding != ENCODING_PCM_8BIT && encoding != ENCODING_PCM_16BIT
        && encoding != ENCODING_PCM_24BIT && encoding != ENCODING_PCM_32BIT) {
      throw new UnsupportedAudioFormatException(sampleRate, channelCount, encoding);
    }
    if (this.sampleRate == sampleRate && this.channelCount == channelCount
        && this.encoding == encoding) {
      return false;
    }
    this.sampleRate = sampleRate;
    this.channelCount = channelCount;
    this.encoding = encoding;
    // 16-bit input passes through unconverted, so the conversion buffer is dropped.
    if (encoding == ENCODING_PCM_16BIT) {
      buffer = EMPTY_BUFFER;
    }
    return true;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    // Prepare the output buffer.
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    int size = limit - position;
    int resampledSize;
    // Each output sample is two bytes: 100 8-bit bytes grow to 200, 300 24-bit bytes (100 samples)
    // shrink to 200, and 400 32-bit bytes shrink to 200. Any other encoding, including 16-bit,
    // throws here.
    switch (encoding) {
      case ENCODING_PCM_8BIT:
        resampledSize = size * 2;
        break;
      case ENCODING_PCM_24BIT:
        resampledSize = (size / 3) * 2;
        break;
      case ENCODING_PCM_32BIT:
        resampledSize = size / 2;
        break;
      default:
        throw new IllegalStateException();
    }
    // The buffer is reused when it is large enough, so output returned earlier is overwritten and
    // must be consumed before the next queueInput.
    if (buffer.capacity() < resampledSize) {
      buffer = ByteBuffer.allocateDirect(resampledSize).order(ByteOrder.nativeOrder());
    } else {
      buffer.clear();
    }

    // Resample the little endian input and update the input/output buffers.
    switch (encoding) {
      case ENCODING_PCM_8BIT:
        // 8->16 bit resampling. Shift each byte from [0, 256) to [-128, 128) and scale up.
        for (int i = position; i < limit; i++) {
          buffer.put((byte) 0);
          // The unsigned byte moves into the high byte, so 0x80 becomes silence and 0xFF becomes
          // 127 * 256 = 32512.
          buffer.put((byte) ((inputBuffer.get(i) & 0xFF) - 128));
        }
        break;
      case ENCODING_PCM_24BIT:
        // 24->16 bit resampling. Drop the least significant byte.
        for (int i = position; i < limit; i += 3) {
          // From little-endian bytes b0 b1 b2, the bytes b1 b2 form the 16-bit sample in the same
          // order.
          buffer.put(inputBuffer.get(i + 1));
          buffer.put(inputBuffer.get(i + 2));
        }
        break;
      case ENCODING_PCM_32BIT:
        // 32->16 bit resampling. Drop the two least significant bytes.
        for (int i = position; i < limit; i += 4) {
          buffer.put(inputBuffer.get(i + 2));
          buffer.put(inputBuffer.get(i + 3));
        }
        break;
      default:
        throw new IllegalStateException();
    }

    // The input is marked fully consumed, and the output is flipped so it reads from 0 to the
    // converted length.
    inputBuffer.position(inputBuffer.limit());
    buffer.flip();
    outputBuffer = buffer;
  }

  @Override
  public void queueEndOfStream() {
    inputEnded = true;
  }

  @Override
  public ByteBuffer getOutput() {
    ByteBuffer outputBuffer = this.outputBuffer;
    this.outputBuffer = EMPTY_BUFFER;
    return outputBuffer;
  }

  @Override
  public boolean isEnded() {
    // The processor has ended only once end of stream was queued and the last output was taken.
    return inputEnded && outputBuffer == EMPTY_BUFFER;
  }

  @Override
  public void flush() {
    outputBuffer = EMPTY_BUFFER;
    inputEnded = false;
  }

  @Override
  public void reset() {
    flush();
    buffer = EMPTY_BUFFER;
    channelCount = NO_VALUE;
    sampleRate = NO_VALUE;
    encoding = ENCODING_INVALID;
  }

  @Override
  public boolean isActive() {
    // Inactive before configure and for 16-bit input, which needs no conversion.
    return encoding != ENCODING_PCM_16BIT && encoding != ENCODING_INVALID;
  }

  @Override
  public int getOutputChannelCount() {
    return channelCount;
  }

  @Override
  public int getChannelCount() {
    return channelCount;
  }
}
