package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

/**
 * Reads a program map table: stores the PCR PID, creates a reader from the extractor's factory for
 * each elementary stream and, after the last expected PMT, ends the tracks and starts the extractor.
 */
public final class PmtReader implements SectionPayloadReader {
    public final TsExtractor extractor;
    public final int pid;

    public PmtReader(TsExtractor extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output,
            TsPayloadReader.TrackIdGenerator idGenerator) {
    }

    @Override
    public void consume(ParsableByteArray section) {
        // table_id 2 is the TS_program_map_section.
        if (section.readUnsignedByte() != 2) {
            return;
        }
        section.skipBytes(2); // section_length
        int programNumber = section.readUnsignedShort();
        section.skipBytes(3); // version, section_number, last_section_number
        TsExtractor.setPcrPid(extractor, section.readUnsignedShort() & 0x1FFF); // PCR_PID
        section.skipBytes(section.readUnsignedShort() & 0xFFF); // program descriptors
        ExtractorOutput output = TsExtractor.getOutput(extractor);
        while (section.bytesLeft() > 0) {
            int streamType = section.readUnsignedByte();
            int esPid = section.readUnsignedShort() & 0x1FFF;
            byte[] descriptors = new byte[section.readUnsignedShort() & 0xFFF];
            section.readBytes(descriptors, 0, descriptors.length);
            if (TsExtractor.getPidsToSkip(extractor).get(esPid)) {
                continue;
            }
            TsExtractor.getPidsToSkip(extractor).put(esPid, true);
            TsExtractor.getWritingPids(extractor).put(esPid, true);
            TsPayloadReader reader = TsExtractor.getPayloadReaderFactory(extractor).createPayloadReader(
                    streamType, new TsPayloadReader.EsInfo(streamType, null, null, descriptors));
            // Stream types the factory does not know get no reader, so their packets are skipped.
            if (reader != null) {
                reader.init(TsExtractor.getTimestampAdjusters(extractor).get(0), output,
                        new TsPayloadReader.TrackIdGenerator(programNumber, esPid, 0x2000));
                TsExtractor.getPayloadReaders(extractor).put(esPid, reader);
            }
        }
        TsExtractor.getPayloadReaders(extractor).remove(pid);
        int remainingPmts = TsExtractor.getRemainingPmts(extractor) - 1;
        TsExtractor.setRemainingPmts(extractor, remainingPmts);
        if (remainingPmts == 0) {
            output.endTracks();
            TsExtractor.markStarted(extractor, true);
        }
    }
}
