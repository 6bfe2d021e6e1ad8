package unnamed;

import android.util.SparseArray;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.SectionReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

/**
 * Reads the program association table (PID 0) and registers a PMT reader for each program; in mode
 * 1 (single program) only for the first one.
 */
public final class PatReader implements SectionPayloadReader {
    public final TsExtractor extractor;
    public final int mode;

    public PatReader(TsExtractor extractor, int mode) {
        this.extractor = extractor;
        this.mode = mode;
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output,
            TsPayloadReader.TrackIdGenerator idGenerator) {
    }

    @Override
    public void consume(ParsableByteArray section) {
        // table_id 0 is the program_association_section.
        if (section.readUnsignedByte() != 0) {
            return;
        }
        // section_length, transport_stream_id, version, section_number and last_section_number.
        section.skipBytes(7);
        SparseArray<TsPayloadReader> readers = TsExtractor.getPayloadReaders(extractor);
        while (section.bytesLeft() >= 4) {
            int programNumber = section.readUnsignedShort();
            int pid = section.readUnsignedShort() & 0x1FFF;
            // Program 0 names the network PID, not a PMT.
            if (programNumber != 0 && readers.get(pid) == null
                    && (mode != 1 || TsExtractor.getRemainingPmts(extractor) == 0)) {
                readers.put(pid, new SectionReader(new PmtReader(extractor, pid)));
                TsExtractor.setRemainingPmts(extractor, TsExtractor.getRemainingPmts(extractor) + 1);
            }
        }
        readers.remove(0);
    }
}
