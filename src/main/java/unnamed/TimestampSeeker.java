package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ts.TsUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.io.IOException;

/** Seeks in an MPEG-TS stream by a binary search over the PCRs of its PCR PID. */
public final class TimestampSeeker extends BinarySearchSeeker {

    public TimestampSeeker(TimestampAdjuster pcrTimestampAdjuster, long durationUs,
            long inputLength, int pcrPid, int timestampSearchBytes) {
        // Packets of 188 bytes; the search stops once the range is below 5 packets (940 bytes).
        super(new DefaultSeekTimestampConverter(),
                (input, targetUs) -> searchForPcr(input, targetUs, pcrTimestampAdjuster, pcrPid,
                        timestampSearchBytes),
                durationUs, 0, durationUs + 1, 0, inputLength, 188, 940);
    }

    /**
     * Peeks up to searchBytes from the input position and places targetUs among the PCRs found; a
     * PCR within 100 ms before the target is a hit.
     */
    public static TimestampSearchResult searchForPcr(ExtractorInput input, long targetUs,
            TimestampAdjuster pcrTimestampAdjuster, int pcrPid, int searchBytes) throws IOException {
        long start = input.getPosition();
        int bytes = (int) Math.min(searchBytes, input.getLength() - start);
        ParsableByteArray buffer = new ParsableByteArray(bytes);
        input.peekFully(buffer.getData(), 0, bytes);
        long lastPcrUs = C.TIME_UNSET;
        int lastPcrPacket = 0;
        int end = 0;
        for (int packet = TsUtil.findSyncBytePosition(buffer.getData(), 0, bytes);
                packet + 188 <= bytes;
                packet = TsUtil.findSyncBytePosition(buffer.getData(), end, bytes)) {
            end = packet + 188;
            long pcr = TsUtil.readPcrFromPacket(buffer, packet, pcrPid);
            if (pcr == C.TIME_UNSET) {
                continue;
            }
            long pcrUs = pcrTimestampAdjuster.adjustTsTimestamp(pcr);
            if (pcrUs > targetUs) {
                return lastPcrUs == C.TIME_UNSET
                        ? TimestampSearchResult.overestimatedResult(pcrUs, start)
                        : TimestampSearchResult.targetFoundResult(start + lastPcrPacket);
            }
            if (pcrUs + 100_000 > targetUs) {
                return TimestampSearchResult.targetFoundResult(start + packet);
            }
            lastPcrUs = pcrUs;
            lastPcrPacket = packet;
        }
        return lastPcrUs == C.TIME_UNSET ? TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT
                : TimestampSearchResult.underestimatedResult(lastPcrUs, start + end);
    }
}
