/*
 * Turns the activity's photo list into transition frames saved as JPEGs. For each neighbouring
 * pair of photos it builds output-sized images of both and cuts the current one away with a
 * per-frame mask over the next one. It then adds a cycling overlay and, in the final render, the
 * selected frame, and records each saved path in activity.photoPaths. All inputs are read through
 * CreateVideoActivity's static accessors, and the output is written back to that activity.
 * onPostExecute then either calls renderVideoOf or advances the preview.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.createvideo.CreateVideoActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Task nền để render từng frame ảnh cho video.
 */
public class ImageRenderTask extends BackgroundTask {
    public final CreateVideoActivity activity;
    /**
     * True for the final render: it enables drawing the selected frame and makes onPostExecute
     * call renderVideoOf; false is the preview path.
     */
    public final boolean renderWatermark;

    public ImageRenderTask(CreateVideoActivity activity, Activity host, boolean renderWatermark) {
        super(host);
        this.activity = activity;
        this.renderWatermark = renderWatermark;
    }

    /**
     * Writes one folder per photo pair (IMG_001, IMG_002 and so on), each holding FRAME_COUNT
     * JPEGs named img01, img02 and up. Every frame written is added to photoPaths in render order.
     */
    @Override
    public void doInBackground() {
        // --- 1. Xóa folder cũ nếu có ---
        FileUtils.deleteDir(WorkFiles.getFramesFolder(activity));
        // A fresh list each run, so paths from a previous render never mix with these; frames are
        // appended in pair order, then frame order.
        activity.photoPaths = new ArrayList<>();

        // Kept across all pairs and frames rather than reset per pair, so overlays keep cycling
        // through the whole output.
        int overlayIndex = 0;

        // --- 2. Xử lý từng ảnh ---
        for (int i = 0; i < CreateVideoActivity.getPhotoList(activity).size() - 1; i++) {
            // Checked once per pair and again per frame, so a cancel stops within one frame's
            // work.
            if (isCancelled()) return;

            // Tạo folder cho từng frame
            File folder = new File(WorkFiles.getFramesFolder(activity));
            if (!folder.exists()) folder.mkdirs();
            File imgFolder = new File(folder, String.format("IMG_%03d", i + 1));
            if (!imgFolder.exists()) imgFolder.mkdirs();

            // Load ảnh gốc và scale
            Bitmap bmpOrg = BitmapUtils.loadBitmap(
                    CreateVideoActivity.getPhotoList(activity).get(i).getPath());
            // A photo that fails to load ends the whole render here, leaving photoPaths with only
            // the frames already written.
            if (bmpOrg == null) return;

            Bitmap bmpTmp = BitmapUtils.scaleBitmap(bmpOrg,
                    CreateVideoActivity.getQuality(activity).getWidth(),
                    CreateVideoActivity.getQuality(activity).getHeight());
            if (bmpTmp == null) return;

            // This composed, output-sized image is the only form of the current photo kept for the
            // frame loop.
            Bitmap bmpBlur = BitmapUtils.composeBitmap(bmpOrg, bmpTmp,
                    CreateVideoActivity.getQuality(activity).getWidth(),
                    CreateVideoActivity.getQuality(activity).getHeight());
            if (bmpBlur == null) return;

            // The loaded original and the scaled copy are freed as soon as the composed image
            // exists; System.gc only asks the runtime to collect.
            bmpTmp.recycle();
            bmpOrg.recycle();
            System.gc();

            if (CreateVideoActivity.getPhotoList(activity).size() >= i + 1) {
                // Photo i + 1 is loaded and composed here as the incoming image, and on the next
                // pass it is loaded again as the current one, so inner photos are decoded twice.
                Bitmap nextOrg = BitmapUtils.loadBitmap(
                        CreateVideoActivity.getPhotoList(activity).get(i + 1).getPath());
                if (nextOrg == null) return;
                Bitmap nextTmp = BitmapUtils.scaleBitmap(nextOrg,
                        CreateVideoActivity.getQuality(activity).getWidth(),
                        CreateVideoActivity.getQuality(activity).getHeight());
                Bitmap nextBmpBlur = BitmapUtils.composeBitmap(nextOrg, nextTmp,
                        CreateVideoActivity.getQuality(activity).getWidth(),
                        CreateVideoActivity.getQuality(activity).getHeight());
                nextTmp.recycle();
                nextOrg.recycle();
                System.gc();

                // Transitions repeat by pair index: with 3 transitions, pair 4 uses get(4 % 3),
                // the second one.
                Constants.Transition mTransition = CreateVideoActivity.getTransitionType(activity)
                        .getTransitions()
                        .get(i % CreateVideoActivity.getTransitionType(activity).getTransitions().size());

                // --- 3. Render các frame transition ---
                for (int k = 0; k < Constants.FRAME_COUNT; k++) {
                    if (isCancelled()) return;

                    // Each frame allocates two full-size ARGB_8888 bitmaps at 4 bytes per pixel;
                    // at 1280x720 that is about 3.7 MB each, freed at the end of the frame.
                    Bitmap transition = Bitmap.createBitmap(
                            CreateVideoActivity.getQuality(activity).getWidth(),
                            CreateVideoActivity.getQuality(activity).getHeight(),
                            Bitmap.Config.ARGB_8888);

                    Paint mPaintTrans = new Paint();
                    // DST_OUT erases the destination wherever the mask is opaque, so the mask's
                    // opaque parts punch holes in the current photo.
                    mPaintTrans.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    Canvas canvas = new Canvas(transition);

                    if (bmpBlur != null) {
                        canvas.drawBitmap(bmpBlur, 0, 0, null);
                    }

                    canvas.drawBitmap(
                            mTransition.getMask(CreateVideoActivity.getQuality(activity).getWidth(),
                                    CreateVideoActivity.getQuality(activity).getHeight(), k),
                            0, 0, mPaintTrans);

                    Bitmap nextCanvas = Bitmap.createBitmap(
                            CreateVideoActivity.getQuality(activity).getWidth(),
                            CreateVideoActivity.getQuality(activity).getHeight(),
                            Bitmap.Config.ARGB_8888);

                    // Khi có ảnh kế tiếp thì các lớp sau được vẽ lên frame mới
                    if (nextBmpBlur != null) {
                        canvas = new Canvas(nextCanvas);
                        canvas.drawBitmap(nextBmpBlur, 0, 0, null);
                        // The holed current photo goes over the next photo, which shows through
                        // the holes.
                        canvas.drawBitmap(transition, 0, 0, new Paint());
                    }

                    // --- 4. Ảnh overlay ---
                    Bitmap overlayBitmap = null;
                    // An overlay is drawn only when the list has an entry at overlayIndex; it is
                    // stretched to the output size, and both copies are freed after drawing.
                    if (CreateVideoActivity.getOverlayPaths(activity) != null
                            && CreateVideoActivity.getOverlayPaths(activity).size() > overlayIndex) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        overlayBitmap = BitmapFactory.decodeFile(
                                CreateVideoActivity.getOverlayPaths(activity).get(overlayIndex), options);
                    }
                    if (overlayBitmap != null) {
                        Bitmap scaled = Bitmap.createScaledBitmap(
                                overlayBitmap,
                                CreateVideoActivity.getQuality(activity).getWidth(),
                                CreateVideoActivity.getQuality(activity).getHeight(),
                                true);
                        canvas.drawBitmap(scaled, 0, 0, new Paint());
                        scaled.recycle();
                        overlayBitmap.recycle();
                    }

                    // Steps through the overlay list and wraps: with 3 paths the index goes 0, 1,
                    // 2, 0, and with a null or empty list it stays 0.
                    overlayIndex = (CreateVideoActivity.getOverlayPaths(activity) != null
                            && overlayIndex < CreateVideoActivity.getOverlayPaths(activity).size() - 1)
                            ? overlayIndex + 1 : 0;

                    // --- 5. Frame watermark ---
                    if (CreateVideoActivity.getSelectedFrame(activity) != null && CreateVideoActivity.getSelectedFrame(activity).getFrameId() != -1 && renderWatermark) {
                        Bitmap frame = Bitmap.createScaledBitmap(
                                BitmapFactory.decodeResource(activity.getResources(),
                                        CreateVideoActivity.getSelectedFrame(activity).getFrameRes()),
                                CreateVideoActivity.getQuality(activity).getWidth(),
                                CreateVideoActivity.getQuality(activity).getHeight(),
                                true);
                        canvas.drawBitmap(frame, 0, 0, new Paint());
                        frame.recycle();
                    }

                    // --- 6. Lưu frame ra file ---
                    File file = new File(imgFolder, String.format("img%02d.jpg", k + 1));
                    try {
                        // Any file from an earlier run is deleted and the folder is made again
                        // before writing.
                        if (file.exists()) file.delete();
                        imgFolder.mkdirs();

                        try (FileOutputStream out = new FileOutputStream(file)) {
                            // Quality 100 keeps JPEG loss lowest; try-with-resources closes the
                            // stream even when compress throws.
                            nextCanvas.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        }
                        // Only a frame that was written is handed on to the video.
                        activity.photoPaths.add(file.getAbsolutePath());
                    } catch (FileNotFoundException e) {
                        // A failed write is only logged: the frame is skipped and the loop goes
                        // on.
                        e.printStackTrace();
                        LogUtils.d(e.getMessage());
                    } catch (IOException e) {
                        try {
                            e.printStackTrace();
                        } catch (IndexOutOfBoundsException e1) {
                            e1.printStackTrace();
                        }
                        LogUtils.d(e.getMessage());
                    }
                    // Per-frame bitmaps are freed whether or not the write succeeded.
                    transition.recycle();
                    nextCanvas.recycle();
                }
                // Both composed images of the pair are freed once all of its frames are done.
                bmpBlur.recycle();
                if (nextBmpBlur != null) nextBmpBlur.recycle();
            }
        }
    }

    @Override
    public void onPostExecute() {
        if (renderWatermark) {
            // --- 7. Render video ---
            LogUtils.d("Create Image Success");
            // Final render: renderVideoOf runs first, then the output file's name is shown in
            // tvNameRender and layoutRender is revealed.
            CreateVideoActivity.renderVideoOf(activity);
            ((TextView) activity.findViewById(R.id.tvNameRender))
                    .setText(new File(CreateVideoActivity.getOutputPath(activity)).getName());
            if (activity.layoutRender != null) activity.layoutRender.setVisibility(View.VISIBLE);
        } else {
            // --- 8. Ẩn loading ---
            CreateVideoActivity.advancePreviewOf(activity);
            // The dialog is dismissed only if it exists and is still showing.
            if (CreateVideoActivity.getLoadingDialog(activity) != null
                    && CreateVideoActivity.getLoadingDialog(activity).isShowing()) {
                CreateVideoActivity.getLoadingDialog(activity).dismiss();
            }
            if (activity.layoutRender != null) activity.layoutRender.setVisibility(View.GONE);
        }
    }
}
