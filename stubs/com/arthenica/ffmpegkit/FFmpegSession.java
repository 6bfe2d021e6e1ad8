/*
 * Stand-in for FFmpeg-kit's FFmpegSession: one run of the FFmpeg stand-in (FFmpegKit), with its
 * whole log and its return code.
 */
package com.arthenica.ffmpegkit;

import java.util.concurrent.atomic.AtomicInteger;

public class FFmpegSession {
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
