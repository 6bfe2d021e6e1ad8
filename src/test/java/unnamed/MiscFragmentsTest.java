/*
 * Checks several small helpers, each test building its own inputs. One locates a zip's
 * end-of-central-directory record in files written to a temporary folder. Others cover an entry
 * cache fed by value sources, a runner that drains a scheduler on its own thread, and an animator
 * end listener that clears only the animator still current on its host.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.animation.ValueAnimator;
import android.app.Application;
import android.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// Library code: a plain Application is enough
@Config(application = Application.class)
public class MiscFragmentsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void zipUtilsFindsEndOfCentralDirectory() throws Exception {
        File zip = tmp.newFile("a.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("x.txt"));
            out.write("hello".getBytes("UTF-8"));
            out.closeEntry();
            // The comment is written after the end record, so the search must look back past it.
            out.setComment("a comment");
        }
        try (RandomAccessFile file = new RandomAccessFile(zip, "r")) {
            Pair<ByteBuffer, Long> eocd = ZipUtils.findEndOfCentralDirectory(file);
            // The end record is 22 bytes plus its comment, so with this 9-character comment its
            // offset is the file length minus 31.
            assertEquals(file.length() - 22 - "a comment".length(), (long) eocd.second);
            // The central directory ends where the record starts
            assertEquals((long) eocd.second,
                    ZipUtils.getCentralDirectoryOffset(eocd.first) + ZipUtils.getCentralDirectorySize(eocd.first));
        }
        // A hundred zero bytes hold no end-record signature, so the search returns null.
        File plain = tmp.newFile("plain.bin");
        try (FileOutputStream out = new FileOutputStream(plain)) {
            out.write(new byte[100]);
        }
        try (RandomAccessFile file = new RandomAccessFile(plain, "r")) {
            assertNull(ZipUtils.findEndOfCentralDirectory(file));
        }
    }

    @Test
    public void entryCacheKeepsFirstEntryAndSkipsFailingSources() {
        EntryCache cache = new EntryCache();
        EntryValue a = new EntryValue();
        EntryValue b = new EntryValue();
        cache.putFromSource("k", source(a, b, false));
        // A second put under the same key must not replace the entry from the first.
        cache.putFromSource("k", source(b, a, false));
        // A source whose first value throws leaves no entry under its key.
        cache.putFromSource("bad", source(a, b, true));
        assertSame(a, cache.get("k").first);
        assertNull(cache.get("bad"));
        // Missing keys are skipped, so the match is the entry for k, whose second value is b.
        assertSame(b, cache.getFirstMatch(Arrays.asList("missing", "k")).second);
    }

    private static ValueSource source(EntryValue first, EntryValue second, boolean fail) {
        return new ValueSource() {
            @Override
            public EntryValue getFirstValue() throws ValueSourceException {
                if (fail) {
                    throw new ValueSourceException();
                }
                return first;
            }

            @Override
            public EntryValue getSecondValue() {
                return second;
            }
        };
    }

    @Test
    public void threadRunnerDrainsSchedulerOnItsThread() throws Exception {
        Scheduler scheduler = new Scheduler();
        Thread[] ranOn = new Thread[2];
        // Reads workerThread from inside the task, so the runner must set it before running any
        // task.
        scheduler.tasks.add(() -> ranOn[0] = scheduler.workerThread);
        scheduler.tasks.add(() -> ranOn[1] = Thread.currentThread());
        Thread thread = new Thread(new ThreadRunner(scheduler));
        thread.start();
        // join also makes the worker's writes to ranOn visible to this thread.
        thread.join();
        assertSame(thread, ranOn[0]);
        assertSame(thread, ranOn[1]);
        // Every queued task is removed as it runs.
        assertEquals(0, scheduler.tasks.size());
    }

    @Test
    public void animatorEndListenerClearsOnlyCurrentAnimator() {
        AnimationHost host = new AnimationHost();
        ValueAnimator old = ValueAnimator.ofInt(0, 1);
        ValueAnimator current = ValueAnimator.ofInt(0, 1);
        host.currentAnimator = current;
        // An animator that ends while no longer current must leave the newer animator in place.
        new AnimatorEndListener(host).onAnimationEnd(old);
        assertSame(current, host.currentAnimator);
        new AnimatorEndListener(host).onAnimationEnd(current);
        assertNull(host.currentAnimator);
    }
}
