/*
 * A callback contract for media stream readers. Implementations receive setup against an
 * ExtractorOutput and track ids, start and stop signals, position updates with flags, and data
 * chunks.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator;
import com.google.android.exoplayer2.util.ParsableByteArray;

public interface MediaCallback {
    void onData(ParsableByteArray data);
    
    void onEvent(ExtractorOutput sink, TrackIdGenerator ids);
    
    void onPosition(long pesTimeUs, int flags);
    
    void onStart();
    
    void onStop();
}
