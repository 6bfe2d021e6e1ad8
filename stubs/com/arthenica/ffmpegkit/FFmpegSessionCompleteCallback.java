/*
 * Stand-in for FFmpeg-kit's FFmpegSessionCompleteCallback: End of an FFmpeg run.
 */
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
