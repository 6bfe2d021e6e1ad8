package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Processes raw audio: configured with a format, then fed buffers and drained through getOutput. */
public interface AudioProcessor {
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    /** Returns whether the format changed (the caller should then flush). */
    boolean configure(int sampleRate, int channelCount, int encoding)
            throws UnsupportedAudioFormatException;

    boolean isActive();

    int getOutputChannelCount();

    int getChannelCount();

    void queueInput(ByteBuffer inputBuffer);

    void queueEndOfStream();

    ByteBuffer getOutput();

    boolean isEnded();

    void flush();

    void reset();
}
