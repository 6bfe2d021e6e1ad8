package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public final class ExtractorFactories {
    /** Mode 1: a single program (the first PMT) is read. */
    public static final ExtractorsFactory TS_FACTORY = () -> new Extractor[] {new TsExtractor(1)};
}
