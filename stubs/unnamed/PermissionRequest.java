/*
 * Stand-in for FFmpeg-kit's FFmpegSession: one run of the FFmpeg stand-in (PermissionHelper), with its
 * whole log and its return code.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class PermissionRequest {
    static final AtomicInteger NEXT_ID = new AtomicInteger();
    public final int id = NEXT_ID.incrementAndGet();
    public volatile int returnCode = -1;
    public volatile String output = "";

    public int getReturnCode() {
        return returnCode;
    }

    public String getOutput() {
        return output;
    }
}
