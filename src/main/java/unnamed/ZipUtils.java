/*
 * Helpers for finding and editing a ZIP archive's end-of-central-directory record. The finder
 * reads the file tail into a little-endian buffer, scans it for the record, and returns a slice
 * starting at the record along with its absolute file offset. The getters and setter then read or
 * patch the central directory size and offset fields relative to the buffer's position, and each
 * rejects buffers that are not little-endian with IllegalArgumentException.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ZipUtils {
    public static long readUint32(ByteBuffer buffer, int offset) {
        // Masking with 2^32-1 reads the signed int as unsigned; for example, the bits of -1 become
        // 4294967295.
        return buffer.getInt(offset) & 4294967295L;
    }

    public static long getCentralDirectoryOffset(ByteBuffer centralDirectoryBuffer) {
        checkLittleEndian(centralDirectoryBuffer);
        // The central directory offset field sits 16 bytes into the record.
        return readUint32(centralDirectoryBuffer, centralDirectoryBuffer.position() + 16);
    }

    public static Pair<ByteBuffer, Long> findEndOfCentralDirectory(RandomAccessFile file) throws IOException {
        // 22 bytes is the smallest possible record, one with an empty comment.
        if (file.length() < 22) {
            return null;
        }
        // The first pass reads only the last 22 bytes, covering the no-comment case cheaply; only
        // if that fails is a comment of up to 65535 bytes searched.
        Pair<ByteBuffer, Long> result = findEndOfCentralDirectoryWithComment(file, 0);
        if (result != null) {
            return result;
        }
        return findEndOfCentralDirectoryWithComment(file, 65535);
    }

    public static Pair<ByteBuffer, Long> findEndOfCentralDirectoryWithComment(RandomAccessFile file, int maxCommentSize) throws IOException {
        long fileLength = file.length();
        if (fileLength < 22) {
            return null;
        }
        // Example: a 100-byte file with maxCommentSize 65535 gives commentMaxLen 78, so the
        // 100-byte buffer holds the whole file.
        long commentMaxLen = Math.min(maxCommentSize, fileLength - 22);
        ByteBuffer buffer = ByteBuffer.allocate((int) (commentMaxLen + 22));
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        long eocdPosition = fileLength - buffer.capacity();
        file.seek(eocdPosition);
        file.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
        checkLittleEndian(buffer);
        int position = buffer.capacity();
        // Scan backwards for the record signature whose comment length matches its distance from the end
        int recordOffset = -1;
        if (position >= 22) {
            int maxOffset = position - 22;
            int limit = Math.min(maxOffset, 65535);
            for (int commentLength = 0; commentLength <= limit; commentLength++) {
                int candidate = maxOffset - commentLength;
                // With maxOffset 78, commentLength 0 tests offset 78, the latest possible start;
                // the char cast reads the 16-bit length as unsigned so lengths above 32767 compare
                // correctly.
                if (buffer.getInt(candidate) == 101010256 && (char) buffer.getShort(candidate + 20) == commentLength) {
                    recordOffset = candidate;
                    break;
                }
            }
        }
        position = recordOffset;
        if (position == -1) {
            return null;
        }
        buffer.position(position);
        // The slice begins at the record's signature, and since slices start big-endian, the order
        // is set again.
        ByteBuffer record = buffer.slice();
        record.order(ByteOrder.LITTLE_ENDIAN);
        // Adding the in-buffer offset to where the buffer began in the file gives the record's
        // absolute file offset.
        return Pair.create(record, position + eocdPosition);
    }

    public static void setCentralDirectoryOffset(ByteBuffer destination, long newOffset) {
        checkLittleEndian(destination);
        int uint32Offset = destination.position() + 16;
        // Values outside 0 to 4294967295 cannot fit the unsigned 32-bit field; those inside it are
        // cast to int, which keeps the same low 32 bits.
        if (newOffset < 0 || newOffset > 4294967295L) {
            throw new IllegalArgumentException("uint32 value of out range: " + newOffset);
        }
        destination.putInt(uint32Offset, (int) newOffset);
    }

    public static long getCentralDirectorySize(ByteBuffer centralDirectoryBuffer) {
        checkLittleEndian(centralDirectoryBuffer);
        // The central directory size field sits 12 bytes into the record.
        return readUint32(centralDirectoryBuffer, centralDirectoryBuffer.position() + 12);
    }

    public static void checkLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }
}
