package unnamed;

import com.google.android.exoplayer2.Format;

/**
 * Supplies a duration and the input format, and can rewrite a Format.
 */
public interface MediaDurationSource {
    long getDurationUs();

    Format adjustFormat(Format format);

    Format getInputFormat();
}
