/*
 * Stand-in for FFmpeg-kit's StatisticsCallback: The time an FFmpeg run has reached, in ms (FFmpeg-kit hands a Statistics object).
 */
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {
    void apply(int timeMs);
}
