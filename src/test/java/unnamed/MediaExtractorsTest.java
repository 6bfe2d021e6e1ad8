/*
 * Runs the stream-parsing code over a short MPEG transport stream made by ffmpeg and over
 * hand-built byte buffers. makeTs creates that stream once for the class; input wraps any byte
 * array as a DefaultExtractorInput starting at a given offset, and Output and Track collect what
 * an extractor reports. readToEnd drives Extractor.read in a loop and reopens the input wherever
 * the extractor asks to seek, so the seek test can reuse the same extractor and outputs. The
 * remaining tests check the varint reader, the PCM converter and the packed sample-size reader by
 * tracing exact bytes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

// The plain Application: these library fragments need no app.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaExtractorsTest {
    /**
     * Shared by every test and filled once by makeTs before any test runs.
     */
    private static byte[] ts;

    /** Two programs of one second: program 1 carries mp2 audio, program 2 mpeg2 video. */
    @BeforeClass
    public static void makeTs() throws Exception {
        // Needs an ffmpeg binary on the PATH; inheritIO sends its errors to the test output.
        File file = File.createTempFile("two-programs", ".ts");
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=d=1",
                "-f", "lavfi", "-i", "color=s=64x64:d=1", "-map", "0", "-map", "1", "-c:v", "mpeg2video",
                "-c:a", "mp2", "-program", "program_num=1:st=0", "-program", "program_num=2:st=1",
                "-f", "mpegts", file.getPath()).inheritIO().start();
        // A nonzero exit fails setup for the whole class, so no test reads a bad file.
        assertEquals(0, ffmpeg.waitFor());
        ts = Files.readAllBytes(file.toPath());
        // The bytes are already in memory, so the temporary file is no longer needed.
        file.delete();
    }

    static DefaultExtractorInput input(byte[] data, long position) {
        // One-element array so the lambda can advance the read position it captures.
        int[] at = {(int) position};
        DataReader reader = (buffer, offset, length) -> {
            // End of input is reported only once the whole array is consumed; a read near the end
            // returns fewer bytes than asked.
            if (at[0] == data.length) {
                return C.RESULT_END_OF_INPUT;
            }
            int n = Math.min(length, data.length - at[0]);
            System.arraycopy(data, at[0], buffer, offset, n);
            at[0] += n;
            return n;
        };
        // Reports the starting position and the full array length, so the input's positions match
        // offsets in data.
        return new DefaultExtractorInput(reader, position, data.length);
    }

    /**
     * Keeps only the last format and each sample's timestamp; sample bytes are read and discarded.
     */
    static final class Track implements TrackOutput {
        Format format;
        List<Long> sampleTimesUs = new ArrayList<>();

        @Override
        public void format(Format format) {
            this.format = format;
        }

        @Override
        public int sampleData(DataReader input, int length, boolean allowEndOfInput, int part)
                throws IOException {
            // Reads into a throwaway buffer and returns the reader's count or its end-of-input
            // result.
            return input.read(new byte[length], 0, length);
        }

        @Override
        public void sampleData(ParsableByteArray data, int length, int part) {
            data.skipBytes(length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            sampleTimesUs.add(timeUs);
        }
    }

    static final class Output implements ExtractorOutput {
        /**
         * One Track per track call, in the order the extractor creates them.
         */
        List<Track> tracks = new ArrayList<>();
        boolean tracksEnded;
        SeekMap seekMap;

        @Override
        public TrackOutput track(int id, int type) {
            Track track = new Track();
            tracks.add(track);
            return track;
        }

        @Override
        public void endTracks() {
            tracksEnded = true;
        }

        @Override
        public void seekMap(SeekMap seekMap) {
            this.seekMap = seekMap;
        }
    }

    /** Reads from position to the end, following the extractor's seek requests. */
    static void readToEnd(Extractor extractor, long position) throws IOException {
        PositionHolder seekPosition = new PositionHolder();
        DefaultExtractorInput in = input(ts, position);
        int result;
        // Any result other than end of input or seek just calls read again on the same input.
        while ((result = extractor.read(in, seekPosition)) != Extractor.RESULT_END_OF_INPUT) {
            if (result == Extractor.RESULT_SEEK) {
                in = input(ts, seekPosition.position);
            }
        }
    }

    static Output extract(Extractor extractor) throws IOException {
        Output output = new Output();
        // init comes before the first read so the extractor has an output to report tracks to.
        extractor.init(output);
        readToEnd(extractor, 0);
        return output;
    }

    @Test
    public void tsExtractorSniffsAndHandsOnTheFirstProgramWithItsDuration() throws IOException {
        Extractor extractor = TsExtractor.FACTORY.createExtractors()[0];
        assertTrue(extractor.sniff(input(ts, 0)));
        // An all-zero buffer has no transport-stream sync bytes, so sniffing must fail.
        assertFalse(extractor.sniff(input(new byte[940], 0)));

        Output output = extract(extractor);
        assertTrue(output.tracksEnded);
        // Only the audio program's track is created; the video program is not handed on.
        assertEquals(1, output.tracks.size());
        Track audio = output.tracks.get(0);
        assertEquals("audio/mpeg-L2", audio.format.sampleMimeType);
        assertTrue(audio.sampleTimesUs.size() > 30);
        // PCRs span the second of audio, so the stream is seekable.
        assertTrue(output.seekMap.isSeekable());
        long durationUs = output.seekMap.getDurationUs();
        // One second of generated audio should give a duration within 100 ms of a second; the
        // message shows the value on failure.
        assertTrue(String.valueOf(durationUs), durationUs > 900_000 && durationUs < 1_100_000);
    }

    @Test
    public void tsExtractorModeZeroReadsEveryProgramAndSeeksByPcr() throws IOException {
        TsExtractor extractor = new TsExtractor(0);
        Output output = extract(extractor);
        // Tracks arrive in stream order, audio first and then video.
        assertEquals(2, output.tracks.size());
        assertEquals("audio/mpeg-L2", output.tracks.get(0).format.sampleMimeType);
        assertEquals("video/mpeg2", output.tracks.get(1).format.sampleMimeType);
        assertTrue(output.tracks.get(1).sampleTimesUs.size() >= 20);

        Track audio = output.tracks.get(0);
        // Cleared so the list holds only the samples read after the seek.
        audio.sampleTimesUs.clear();
        SeekMap.SeekPoints points = output.seekMap.getSeekPoints(500_000);
        // Resets the extractor for 500 ms and then reads from the seek point's byte offset; new
        // samples land in the same Track objects.
        extractor.seek(points.first.position, 500_000);
        readToEnd(extractor, points.first.position);
        long firstUs = audio.sampleTimesUs.get(0);
        // Starting up to 150 ms early is allowed, but never after the requested time.
        assertTrue(String.valueOf(firstUs), firstUs > 350_000 && firstUs <= 500_000);
    }

    @Test
    public void varintReaderReadsMarkedLengths() throws IOException {
        VarintReader reader = new VarintReader();
        // 0x40 0x02: two bytes, 2 without the length mask, 0x4002 with it.
        assertEquals(2, reader.readVarint(input(new byte[] {0x40, 0x02}, 0), false, true, 8));
        // The reported length covers both bytes, the marker byte included.
        assertEquals(2, reader.getLastVarintLength());
        assertEquals(0x4002, reader.readVarint(input(new byte[] {0x40, 0x02}, 0), false, false, 8));
        // Any ExtractorInput serves, not only the default one.
        ExtractorInput plain = input(new byte[] {0x40, 0x02}, 0);
        ExtractorInput other = (ExtractorInput) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ExtractorInput.class}, (proxy, method, args) -> method.invoke(plain, args));
        // The proxy forwards every call to plain, which no other read has touched, so it still
        // starts at the first byte.
        assertEquals(2, reader.readVarint(other, false, true, 8));
        // Longer than allowed: -2, and the next varint starts afresh.
        DefaultExtractorInput in = input(new byte[] {0x10, 0, 0, 0, (byte) 0x81}, 0);
        // 0x10 marks a four-byte varint, over the limit of two, so -2 comes back; the test relies
        // on only the first byte having been read.
        assertEquals(-2, reader.readVarint(in, false, true, 2));
        // Skipping three bytes from index 1 lands on 0x81 at index 4, a one-byte varint worth 1
        // once its marker bit is removed.
        in.skipFully(3);
        assertEquals(1, reader.readVarint(in, false, true, 2));
        // At end of input with end allowed, -1 is returned instead of an exception.
        assertEquals(-1, reader.readVarint(in, true, true, 8));
        // A zero first byte carries no length marker, which the reader treats as an error.
        assertThrows(IllegalStateException.class,
                () -> reader.readVarint(input(new byte[] {0}, 0), false, true, 8));
    }

    @Test
    public void pcmConverterMakes16BitAndKeepsTheChannelCount() throws Exception {
        PcmConverter converter = new PcmConverter();
        // The first configure reports a change; repeating the same arguments reports none.
        assertTrue(converter.configure(44100, 1, 3));
        assertFalse(converter.configure(44100, 1, 3));
        assertTrue(converter.isActive());
        assertEquals(1, converter.getOutputChannelCount());
        converter.queueInput(ByteBuffer.wrap(new byte[] {(byte) 0xFF, 0}));
        // Each input byte becomes one sample, read unsigned: 0xFF minus 128 is 127, shifted up a
        // byte to 0x7F00, and 0 gives -128 shifted, 0x8000.
        assertArrayEquals(new short[] {0x7F00, (short) 0x8000}, shorts(converter.getOutput()));

        // 24-bit drops the low byte, 32-bit the two low bytes.
        converter.configure(44100, 6, Integer.MIN_VALUE);
        assertEquals(6, converter.getOutputChannelCount());
        converter.queueInput(ByteBuffer.wrap(new byte[] {1, 0x34, 0x12}));
        // Little-endian 0x1234 follows the low byte 1, so dropping that byte leaves 0x1234.
        assertArrayEquals(new short[] {0x1234}, shorts(converter.getOutput()));
        converter.configure(44100, 2, 0x40000000);
        converter.queueInput(ByteBuffer.wrap(new byte[] {1, 2, 0x78, 0x56}));
        assertArrayEquals(new short[] {0x5678}, shorts(converter.getOutput()));
        converter.queueEndOfStream();
        // With its output already taken, the converter reports ended right after end of stream.
        assertTrue(converter.isEnded());

        converter.configure(44100, 2, 2);
        // Encoding 2 leaves the converter inactive, while encoding 4 is rejected outright.
        assertFalse(converter.isActive());
        assertThrows(UnsupportedAudioFormatException.class, () -> converter.configure(44100, 2, 4));
    }

    static short[] shorts(ByteBuffer buffer) {
        // An odd trailing byte is ignored, and the buffer's byte order is switched to
        // little-endian as a side effect.
        short[] out = new short[buffer.remaining() / 2];
        buffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(out);
        return out;
    }

    @Test
    public void bitStreamReaderReadsPackedSampleSizes() {
        // stz2: 12 header bytes, field size 4, three samples packed high nibble first.
        ByteBuffer box = ByteBuffer.allocate(22).putInt(22).put("stz2".getBytes()).putInt(0)
                .putInt(4).putInt(3).put((byte) 0x5A).put((byte) 0x30);
        BitStreamReader reader = new BitStreamReader(new SampleSizeBox(new ParsableByteArray(box.array())));
        // The compact box carries no fixed sample size, so -1 is expected.
        assertEquals(-1, reader.getFixedSampleSize());
        assertEquals(3, reader.getSampleCount());
        // 0x5A gives 5 and then 10 (0xA); 0x30 gives 3, and its low nibble is padding.
        assertEquals(5, reader.readSample());
        assertEquals(10, reader.readSample());
        assertEquals(3, reader.readSample());

        ByteBuffer wide = ByteBuffer.allocate(22).putInt(22).put("stz2".getBytes()).putInt(0)
                .putInt(16).putInt(1).putShort((short) 0xABCD);
        // Sixteen-bit entries are read unsigned, so 0xABCD comes back positive.
        assertEquals(0xABCD, new BitStreamReader(new SampleSizeBox(new ParsableByteArray(wide.array()))).readSample());
    }
}
