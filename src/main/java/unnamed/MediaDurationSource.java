package unnamed;

/**
 * Supplies a duration and the input format, and can rewrite a StreamFormat.
 */
public interface MediaDurationSource {
    long getDurationUs();

    StreamFormat adjustFormat(StreamFormat format);

    StreamFormat getInputFormat();
}
