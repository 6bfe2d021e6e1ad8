/*
 * Stand-in for FFmpeg-kit's FFmpegSession: one run of the FFmpeg stand-in (PermissionHelper), with its
 * arguments, its whole log and its return code.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class PermissionRequest {
    static final AtomicInteger NEXT_ID = new AtomicInteger();
    public final int id = NEXT_ID.incrementAndGet();
    public final String[] arguments;
    public volatile Process process;
    public volatile int returnCode = -1;
    public volatile String output = "";

    public PermissionRequest(String[] arguments) {
        this.arguments = arguments;
    }

    public String[] getArguments() {
        return arguments;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getOutput() {
        return output;
    }
}
