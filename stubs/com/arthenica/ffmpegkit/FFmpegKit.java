/*
 * Stand-in for FFmpeg-kit's asynchronous FFmpeg run (executeWithArgumentsAsync). No FFmpeg library
 * loads on a JVM, so this runs Debian's ffmpeg binary with the same arguments on a worker thread and
 * calls back with its log lines, time statistics (in ms) and return code.
 */
package com.arthenica.ffmpegkit;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegKit {
    static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");

    public static FFmpegSession executeWithArgumentsAsync(String[] args, FFmpegSessionCompleteCallback complete) {
        return executeWithArgumentsAsync(args, complete, null, null);
    }

    public static FFmpegSession executeWithArgumentsAsync(String[] args, FFmpegSessionCompleteCallback complete, LogCallback log, StatisticsCallback statistics) {
        FFmpegSession session = new FFmpegSession();
        Thread thread = new Thread(() -> {
            List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-nostdin"));
            command.addAll(Arrays.asList(args));
            StringBuilder output = new StringBuilder();
            try {
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                Reader reader = new InputStreamReader(process.getInputStream());
                StringBuilder line = new StringBuilder();
                int c;
                // ffmpeg ends its progress lines with '\r', the others with '\n'.
                while ((c = reader.read()) != -1) {
                    if (c != '\r' && c != '\n') {
                        line.append((char) c);
                    } else if (line.length() > 0) {
                        String text = line.toString();
                        line.setLength(0);
                        output.append(text).append('\n');
                        if (log != null) log.apply(text);
                        Matcher m = TIME.matcher(text);
                        if (statistics != null && m.find()) {
                            statistics.apply(((Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2))) * 60
                                    + Integer.parseInt(m.group(3))) * 1000 + Integer.parseInt(m.group(4)) * 10);
                        }
                    }
                }
                session.returnCode = process.waitFor();
            } catch (Exception e) {
                output.append(e).append('\n');
                session.returnCode = 1;
            }
            session.output = output.toString();
            if (complete != null) complete.apply(session);
        }, "ffmpeg-" + session.id);
        thread.start();
        return session;
    }
}
