/*
 * The run goes listFiles, then an .mp4 filter, then an optional sort by activity.sortOrder, then
 * loadedFiles, and on the UI thread files and the adapter. Disk access stays on the calling
 * thread, and only the last step touches views. The activity's adapter must exist before the
 * posted UI step runs, because that step calls setData on it unconditionally.
 */
package unnamed;

import android.view.View;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.mystudio.MyStudioActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Runs on a worker thread: lists the saved videos (*.mp4 of WorkFiles.outputDirectory) in the
 * activity's sort order, then shows them on the UI thread ("create now" when there are none).
 */
public class LoadStudioFilesRunnable implements Runnable {
    public final MyStudioActivity activity;

    public LoadStudioFilesRunnable(MyStudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        File dir = new File(WorkFiles.outputDirectory);
        ArrayList<File> list = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read. The list then stays
        // empty, and the create-now layout is shown.
        File[] found = dir.listFiles();
        if (found != null) {
            for (File file : found) {
                // The extension check lowercases the name first, so CLIP.MP4 matches too. A
                // directory named x.mp4 is dropped by isFile.
                if (file.isFile() && file.getName().toLowerCase().endsWith(".mp4")) {
                    list.add(file);
                }
            }
        }
        // A null sort order leaves the files in listFiles order, which java.io.File does not
        // guarantee.
        if (activity.sortOrder != null) {
            Comparator<File> byName = (a, b) -> a.getName().compareToIgnoreCase(b.getName());
            // Long.compare gives the sign directly, with no subtraction of two long timestamps
            // that could overflow an int cast.
            Comparator<File> byDate = (a, b) -> Long.compare(a.lastModified(), b.lastModified());
            switch (activity.sortOrder) {
                case NAME_AZ:
                    Collections.sort(list, byName);
                    break;
                case NAME_ZA:
                    // Reversing the name comparator gives Z to A. For example, a.mp4 and B.mp4
                    // come out as B.mp4, a.mp4, and case is ignored.
                    Collections.sort(list, Collections.reverseOrder(byName));
                    break;
                case DAY_UP:
                    Collections.sort(list, byDate);
                    break;
                case DAY_DOWN:
                    Collections.sort(list, Collections.reverseOrder(byDate));
                    break;
            }
        }
        // The result is written on the worker thread and copied into files only inside the UI
        // runnable, so the adapter and the visibility change see one finished list.
        activity.loadedFiles = list;
        activity.runOnUiThread(() -> {
            activity.files = activity.loadedFiles;
            activity.adapter.setData(activity.files);
            // The empty-state layout is shown only when no video was found; otherwise it is
            // hidden.
            activity.findViewById(R.id.layoutCreateNow).setVisibility(activity.files.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
