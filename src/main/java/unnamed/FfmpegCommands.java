/*
 * Builds ffmpeg argument arrays, one option per element with the output path last. They cover
 * slideshow rendering from a concat list, stream-copy joins, trims and music merges.
 */
package unnamed;

import com.blankj.utilcode.util.LogUtils;

public class FfmpegCommands {
    /**
     * Input frames are read at DEFAULT_FPS / speed per second, so speed 2 halves the rate. The
     * output is re-timed to 30 fps and cut to (listSize - 1) * speed seconds, truncated: 11
     * entries at speed 0.5 give -t 5.
     */
    public static String[] buildSpeedCommand(float speed, String listPath, int listSize, String outputPath) {
        float frameRate = GlPreviewManager.DEFAULT_FPS / speed;
        // The pad filter rounds width and height up to even numbers, as yuv420p requires.
        return new String[]{
                "-r", "" + frameRate,
                "-f", "concat",
                "-safe", "0",
                "-i", listPath,
                "-strict", "experimental",
                "-r", "30",
                "-t", "" + (int) ((listSize - 1) * speed),
                "-c:v", "libx264",
                "-preset", "ultrafast",
                "-pix_fmt", "yuv420p",
                "-vf", "pad=ceil(iw/2)*2:ceil(ih/2)*2",
                "-ac", "2",
                outputPath
        };
    }

    /**
     * Joins the listed files without re-encoding and overwrites any existing output.
     */
    public static String[] buildConcatCopyCommand(String listFilePath, String outputPath) {
        return new String[]{"-f", "concat",
                "-safe", "0", "-i", listFilePath, "-c", "copy", "-y", outputPath};
    }

    public static String[] buildTrimCommand(String filePath, String outputPath, int startTime, int endTime) {
        String startDuration = TimeFormatter.formatDuration(startTime);
        String endDuration = TimeFormatter.formatDuration(endTime);

        return new String[]{"-i",
                filePath,
                "-ss",
                startDuration,
                "-to",
                endDuration,
                "-c",
                "copy",
                outputPath};
    }

    /**
     * Maps the first stream of the concat list and the first stream of the music. The -ss and -to
     * options sit before the music -i, so only the music is trimmed.
     */
    public static String[] buildMergeCommand(boolean videoIsLonger, float speed, String listFilePath, int musicStartTime, int musicEndTime, String musicPath, String outputPath) {
        float originalFrameRate = GlPreviewManager.DEFAULT_FPS;
        String startDuration = TimeFormatter.formatDuration(musicStartTime);
        String endDuration = TimeFormatter.formatDuration(musicEndTime);

        // When the video is longer, the music is cut to start..end and no -shortest is given.
        // Otherwise only the music start is cut, and -shortest ends the output with the video.
        if (videoIsLonger) {
            LogUtils.d("Video is longer than music");
            return new String[]{"-y", "-r", "" + (40.0f / speed),
                    "-f", "concat",
                    "-safe", "0",
                    "-i", listFilePath,
                    "-ss", "" + startDuration, "-to", endDuration,
                    "-i", musicPath,
                    "-map", "0:0", "-map", "1:0",
                    "-vcodec", "libx264",
                    "-acodec", "aac",
                    "-r", "30",
                    "-pix_fmt", "yuv420p",
                    "-vf", "pad=ceil(iw/2)*2:ceil(ih/2)*2",
                    "-strict", "experimental",
                    "-preset", "ultrafast",
                    outputPath};
        } else {
            LogUtils.d("Music is longer than video");
            return new String[]{"-y", "-r", "" + (originalFrameRate / speed),
                    "-f", "concat",
                    "-safe", "0",
                    "-i", listFilePath,
                    "-ss", "" + startDuration,
                    "-i", musicPath,
                    "-map", "0:0", "-map", "1:0",
                    "-vcodec", "libx264",
                    "-acodec", "aac",
                    "-pix_fmt", "yuv420p",
                    "-vf", "pad=ceil(iw/2)*2:ceil(ih/2)*2",
                    "-strict", "experimental",
                    "-shortest",
                    "-preset", "ultrafast",
                    outputPath};
        }
    }
}
