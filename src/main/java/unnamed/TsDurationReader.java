package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.ts.TsUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.io.IOException;

/**
 * Reads the duration of an MPEG-TS stream: the first PCR of the PCR PID within the first
 * timestampSearchBytes of the input, then the last PCR within the last ones.
 */
public final class TsDurationReader {
    public final int timestampSearchBytes;
    public final TimestampAdjuster pcrTimestampAdjuster = new TimestampAdjuster(0);
    public final ParsableByteArray packetBuffer = new ParsableByteArray();
    public boolean durationReadFinished;
    public long firstPcrValue = C.TIME_UNSET;
    public long durationUs = C.TIME_UNSET;

    public TsDurationReader(int timestampSearchBytes) {
        this.timestampSearchBytes = timestampSearchBytes;
    }

    public boolean isDurationReadFinished() {
        return durationReadFinished;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public TimestampAdjuster getPcrTimestampAdjuster() {
        return pcrTimestampAdjuster;
    }

    /**
     * Returns Extractor.RESULT_SEEK with the start of the window to search while the input is
     * elsewhere, otherwise RESULT_CONTINUE. A PCR PID below 1 (unknown) or a missing PCR finishes
     * with an unknown duration.
     */
    public int readDuration(ExtractorInput input, PositionHolder seekPosition, int pcrPid)
            throws IOException {
        if (pcrPid > 0) {
            boolean last = firstPcrValue != C.TIME_UNSET;
            int bytes = (int) Math.min(timestampSearchBytes, input.getLength());
            long start = last ? input.getLength() - bytes : 0;
            if (input.getPosition() != start) {
                seekPosition.position = start;
                return Extractor.RESULT_SEEK;
            }
            packetBuffer.reset(bytes);
            input.resetPeekPosition();
            input.peekFully(packetBuffer.getData(), 0, bytes);
            long pcrValue = C.TIME_UNSET;
            for (int i = 0; i < bytes && pcrValue == C.TIME_UNSET; i++) {
                int position = last ? bytes - 1 - i : i;
                if (TsUtil.isStartOfTsPacket(packetBuffer.getData(), 0, bytes, position)) {
                    pcrValue = TsUtil.readPcrFromPacket(packetBuffer, position, pcrPid);
                }
            }
            if (!last && pcrValue != C.TIME_UNSET) {
                firstPcrValue = pcrValue;
                return Extractor.RESULT_CONTINUE;
            }
            if (pcrValue != C.TIME_UNSET) {
                // The adjuster maps the first PCR to 0, so the last one gives the duration.
                pcrTimestampAdjuster.adjustTsTimestamp(firstPcrValue);
                long lastUs = pcrTimestampAdjuster.adjustTsTimestamp(pcrValue);
                durationUs = lastUs < 0 ? C.TIME_UNSET : lastUs;
            }
        }
        durationReadFinished = true;
        input.resetPeekPosition();
        return Extractor.RESULT_CONTINUE;
    }
}
