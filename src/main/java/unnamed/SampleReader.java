package unnamed;

/** Reads the sizes of a track's samples one after another. */
public interface SampleReader {
    /** The size shared by all samples, or -1 when each is read with readSample. */
    int getFixedSampleSize();

    int getSampleCount();

    int readSample();
}
