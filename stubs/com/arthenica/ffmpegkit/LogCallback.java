/*
 * Stand-in for FFmpeg-kit's LogCallback: One log line of an FFmpeg run (FFmpeg-kit hands a Log object).
 */
package com.arthenica.ffmpegkit;

public interface LogCallback {
    void apply(String line);
}
