/*
 * Extracts an MPEG transport stream. It reads 188-byte packets into a buffer, finds each sync
 * byte, decodes the header and hands the payload to the reader registered for its PID. At first
 * only the PAT section reader on PID 0 exists. The static accessors let the readers it builds
 * register more readers, set the PCR PID and remaining PMT count, and mark the extractor started.
 * After start, with a known input length, read measures the duration, publishes a seek map once,
 * rewinds to byte 0 once, and serves pending timestamp seeks.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.extractor.ts.SectionReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.extractor.ts.TsUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class TsExtractor implements Extractor {

  public static final ExtractorsFactory FACTORY = ExtractorFactories.TS_FACTORY;
  private static final int TS_PAT_PID = 0;

  private static final int TS_PACKET_SIZE = 188;
  private static final int TS_SYNC_BYTE = 0x47;

  /**
   * Holds 50 packets, 9400 bytes; finding a packet needs at least 188 free bytes after the read
   * position.
   */
  private static final int BUFFER_SIZE = TS_PACKET_SIZE * 50;
  /**
   * Default byte span of 600 packets, or 112800 bytes, passed to the duration reader and the
   * timestamp seeker.
   */
  private static final int TIMESTAMP_SEARCH_BYTES = TS_PACKET_SIZE * 600;

  public final TsPayloadReader.Factory payloadReaderFactory;
  public final List<TimestampAdjuster> timestampAdjusters;

  public final ParsableByteArray tsPacketBuffer;
  public final SparseBooleanArray pidsToSkip;
  public final SparseBooleanArray writingPids;
  public final SparseArray<TsPayloadReader> payloadReaders;
  /**
   * Last continuity counter seen per PID, used to drop duplicates and detect gaps.
   */
  public final SparseIntArray continuityCounters;

  public final TsDurationReader durationReader;
  public final int timestampSearchBytes;

  public int pcrPid;
  public int remainingPmts;
  public boolean started;
  public boolean outputInitialized;
  public boolean pendingSeek;

  public ExtractorOutput output;

  public int skippedBytes;

  public TimestampSeeker timestampSeeker;

  public TsExtractor(int mode) {
    this(mode, 0, TIMESTAMP_SEARCH_BYTES);
  }

  public TsExtractor(int mode, int flags, int timestampSearchBytes) {
    timestampAdjusters = Collections.singletonList(new TimestampAdjuster(0L));
    payloadReaderFactory = new DefaultTsPayloadReaderFactory(flags);
    tsPacketBuffer = new ParsableByteArray(new byte[BUFFER_SIZE], 0);
    pidsToSkip = new SparseBooleanArray();
    writingPids = new SparseBooleanArray();
    payloadReaders = new SparseArray<>();
    continuityCounters = new SparseIntArray();
    this.timestampSearchBytes = timestampSearchBytes;
    durationReader = new TsDurationReader(timestampSearchBytes);
    output = ExtractorOutput.PLACEHOLDER;
    pcrPid = -1;

    pidsToSkip.clear();
    payloadReaders.clear();

    SparseArray<TsPayloadReader> initialPayloadReaders = new SparseArray<>();
    int size = initialPayloadReaders.size();
    for (int i = 0; i < size; i++) {
      this.payloadReaders.put(initialPayloadReaders.keyAt(i), initialPayloadReaders.valueAt(i));
    }
    // PID 0 carries the program association table, so this section reader is where program
    // discovery starts.
    this.payloadReaders.put(TS_PAT_PID, new SectionReader(new PatReader(this, mode)));

  }

  public static int getRemainingPmts(TsExtractor extractor) {
    return extractor.remainingPmts;
  }

  public static void setPcrPid(TsExtractor extractor, int pcrPid) {
    extractor.pcrPid = pcrPid;
  }

  public static void markStarted(TsExtractor extractor, boolean started) {
    extractor.started = true;
  }

  public static SparseArray<TsPayloadReader> getPayloadReaders(TsExtractor extractor) {
    return extractor.payloadReaders;
  }

  public static void setRemainingPmts(TsExtractor extractor, int remainingPmts) {
    extractor.remainingPmts = remainingPmts;
  }

  public static SparseBooleanArray getPidsToSkip(TsExtractor extractor) {
    return extractor.pidsToSkip;
  }

  public static SparseBooleanArray getWritingPids(TsExtractor extractor) {
    return extractor.writingPids;
  }

  public static ExtractorOutput getOutput(TsExtractor extractor) {
    return extractor.output;
  }

  public static TsPayloadReader.Factory getPayloadReaderFactory(TsExtractor extractor) {
    return extractor.payloadReaderFactory;
  }

  public static List<TimestampAdjuster> getTimestampAdjusters(TsExtractor extractor) {
    return extractor.timestampAdjusters;
  }

  @Override
  public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    long inputLength = input.getLength();

    if (started) {
      // The duration is only read when the input length is known; C.LENGTH_UNSET means unknown.
      if (inputLength != C.LENGTH_UNSET && !durationReader.isDurationReadFinished()) {
        // While the duration is unread, every call goes to the duration reader, which may request
        // a seek through seekPosition; packet parsing pauses until it finishes.
        return durationReader.readDuration(input, seekPosition, pcrPid);
      }

      if (!outputInitialized) {
        outputInitialized = true;
        // Runs once. With a known duration, the seek map comes from a TimestampSeeker built on the
        // PCR adjuster, input length and PCR PID; otherwise an unseekable map is published.
        if (durationReader.getDurationUs() != C.TIME_UNSET) {
          timestampSeeker = new TimestampSeeker(durationReader.getPcrTimestampAdjuster(), durationReader.getDurationUs(), inputLength, pcrPid, timestampSearchBytes);
          output.seekMap(timestampSeeker.getSeekMap());
        } else {
          output.seekMap(new SeekMap.Unseekable(durationReader.getDurationUs(), 0L));
        }
      }

      if (pendingSeek) {
        // Duration reading moved through the input, so seek(0, 0) resets all parsing state and the
        // caller is sent back to byte 0 unless it is already there.
        pendingSeek = false;
        seek(0, 0);
        if (input.getPosition() != 0) {
          seekPosition.position = 0;
          return RESULT_SEEK;
        }
      }

      if (timestampSeeker != null && timestampSeeker.isSeeking()) {
        return timestampSeeker.handlePendingSeek(input, seekPosition);
      }

    }

    byte[] data = tsPacketBuffer.getData();
    // Compacts when fewer than 188 bytes of room remain after the read position. With position
    // 9300 and limit 9400, the 100 unread bytes move to index 0 and the limit becomes 100.
    if (BUFFER_SIZE - tsPacketBuffer.getPosition() < TS_PACKET_SIZE) {
      int bytesLeft = tsPacketBuffer.bytesLeft();
      if (bytesLeft > 0) {
        System.arraycopy(data, tsPacketBuffer.getPosition(), data, 0, bytesLeft);
      }
      tsPacketBuffer.reset(data, bytesLeft);
    }
    // Reads into the free tail until a full packet's worth is buffered; end of input returns even
    // if a partial packet remains.
    while (tsPacketBuffer.bytesLeft() < TS_PACKET_SIZE) {
      int currentLimit = tsPacketBuffer.limit();
      int bytesRead = input.read(data, currentLimit, BUFFER_SIZE - currentLimit);
      if (bytesRead == C.RESULT_END_OF_INPUT) {
        return RESULT_END_OF_INPUT;
      }
      tsPacketBuffer.setLimit(currentLimit + bytesRead);
    }
    int offset = tsPacketBuffer.getPosition();
    int limit = tsPacketBuffer.limit();
    // Moves to the first sync byte at or after the read position. Bytes passed over before an
    // incomplete packet add to skippedBytes, and a complete packet resets the count.
    int positionOfSyncByte = TsUtil.findSyncBytePosition(tsPacketBuffer.getData(), offset, limit);
    tsPacketBuffer.setPosition(positionOfSyncByte);
    int endOfPacket = positionOfSyncByte + TS_PACKET_SIZE;
    if (endOfPacket > limit) {
      skippedBytes += (positionOfSyncByte - offset);
    } else {
      skippedBytes = 0;
    }

    int packetLimit = tsPacketBuffer.limit();
    // A packet cut off by the limit waits for the next call, which compacts the buffer and reads
    // more.
    if (endOfPacket > packetLimit) {
      return RESULT_CONTINUE;
    }

    // The header gives error and unit-start flags, a 13-bit PID, adaptation and payload flags, and
    // a 4-bit counter. For example, 0x47401011 gives unit start set, PID 0x474010 & 0x1FFF = 16,
    // payload only, and counter 1.
    int tsPacketHeader = tsPacketBuffer.readInt();
    if ((tsPacketHeader & 0x800000) != 0) { // transport_error_indicator
      tsPacketBuffer.setPosition(endOfPacket);
      return RESULT_CONTINUE;
    }

    int packetHeaderFlags = (tsPacketHeader & 0x400000) != 0 ? TsPayloadReader.FLAG_PAYLOAD_UNIT_START_INDICATOR : 0;
    int pid = (tsPacketHeader >> 8) & 0x1FFF;
    boolean adaptationFieldExists = (tsPacketHeader & 0x20) != 0;
    boolean payloadExists = (tsPacketHeader & 0x10) != 0;

    TsPayloadReader payloadReader = payloadExists ? payloadReaders.get(pid) : null;

    if (payloadReader == null) {
      tsPacketBuffer.setPosition(endOfPacket);
      return RESULT_CONTINUE;
    }

    final int continuityCounter = tsPacketHeader & 0xF;
    // A PID seen for the first time defaults to counter - 1, so its first packet passes as in
    // order. The same counter as before marks a duplicate. A counter other than previous + 1 mod
    // 16, such as 3 after 1, restarts the reader, while 0 after 15 is in order.
    int previousCounter = continuityCounters.get(pid, continuityCounter - 1);
    continuityCounters.put(pid, continuityCounter);
    if(continuityCounter == previousCounter) {
      // Duplicate packet.
      tsPacketBuffer.setPosition(endOfPacket);
      return RESULT_CONTINUE;
    } else if (continuityCounter != ((previousCounter + 1) & 0xF)) {
      payloadReader.seek();
    }
    if(adaptationFieldExists) {
      // The length includes the flags byte read next, hence the skip of length - 1. A length of 0
      // is a single stuffing byte with no flags.
      int adaptationFieldLength = tsPacketBuffer.readUnsignedByte();
      if (adaptationFieldLength > 0) {
        packetHeaderFlags |= (tsPacketBuffer.readUnsignedByte() & 0x40) != 0 ? TsPayloadReader.FLAG_RANDOM_ACCESS_INDICATOR : 0; // random_access_indicator
        tsPacketBuffer.skipBytes(adaptationFieldLength - 1);
      }
    }

    boolean wasNotStarted = !started;
    // Payload is passed on after start, or before start for PIDs not in writingPids. The limit is
    // narrowed to the packet end so the reader cannot read into the next packet, then restored.
    if(started || !writingPids.get(pid, false)) {
      tsPacketBuffer.setLimit(endOfPacket);
      payloadReader.consume(tsPacketBuffer, packetHeaderFlags);
      tsPacketBuffer.setLimit(packetLimit);
    }
    // If this packet's reader marked the extractor started and the length is known, the next calls
    // measure the duration and then rewind to byte 0.
    if (wasNotStarted && started && inputLength != C.LENGTH_UNSET) {
      pendingSeek = true;
    }
    tsPacketBuffer.setPosition(endOfPacket);
    return RESULT_CONTINUE;
  }

  @Override
  public final void seek(long position, long timeUs) {
    // Each adjuster is reset to timeUs when its offset is unset, or when its first sample
    // timestamp is set, nonzero and differs from timeUs. A first sample of 1000000 with a seek to
    // 0 resets it; a seek to 1000000 keeps it.
    int timestampAdjustersCount = timestampAdjusters.size();
    for (int i = 0; i < timestampAdjustersCount; i++) {
      TimestampAdjuster timestampAdjuster = timestampAdjusters.get(i);
      boolean hasNotDeterminedFirstSampleTimestamp =
          timestampAdjuster.getTimestampOffsetUs() == C.TIME_UNSET;
      if (!hasNotDeterminedFirstSampleTimestamp) {
        long firstSampleTimestampUs = timestampAdjuster.getFirstSampleTimestampUs();
        hasNotDeterminedFirstSampleTimestamp = firstSampleTimestampUs != C.TIME_UNSET
            && firstSampleTimestampUs != 0
            && firstSampleTimestampUs != timeUs;
      }
      if (hasNotDeterminedFirstSampleTimestamp) {
        timestampAdjuster.reset(timeUs);
      }
    }
    if (timeUs != 0 && timestampSeeker != null) {
      timestampSeeker.setSeekTargetUs(timeUs);
    }
    // Buffered bytes, continuity counters and partial payload data are discarded, so reading must
    // resume at the new position.
    tsPacketBuffer.reset(0);
    continuityCounters.clear();
    for (int i = 0; i < payloadReaders.size(); i++) {
      payloadReaders.valueAt(i).seek();
    }
    skippedBytes = 0;
  }

  @Override
  public final void init(ExtractorOutput output) {
    this.output = output;
  }

  @Override
  public final void release() {
  }

  private boolean skipToSyncByte(ExtractorInput input) throws IOException {
    byte[] buffer = tsPacketBuffer.getData();

    // Any other input type throws ClassCastException. The packet buffer's array is used as
    // scratch, and peekFully throws if fewer than 940 bytes remain.
    DefaultExtractorInput extractorInput = (DefaultExtractorInput) input;
    extractorInput.peekFully(buffer, 0, TS_PACKET_SIZE * 5, false);
    // Accepts the first offset from 0 to 187 at which five bytes spaced one packet apart are all
    // 0x47, such as 5, 193, 381, 569 and 757, then skips the input to that offset.
    for(int startByteIdx=0; startByteIdx<TS_PACKET_SIZE; startByteIdx++) {
      boolean initialByteCorrect = true;
      for(int initialByteIdx=0; initialByteIdx<5; initialByteIdx++) {
        int packetBuffIdx = startByteIdx + TS_PACKET_SIZE * initialByteIdx;
        if(buffer[packetBuffIdx] != TS_SYNC_BYTE) {
          initialByteCorrect = false;
          break;
        }
      }
      if(initialByteCorrect) {
        extractorInput.skipFully(startByteIdx, false);
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean sniff(ExtractorInput input) throws IOException {
    return skipToSyncByte(input);
  }
}
