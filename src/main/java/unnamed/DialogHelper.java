/*
 * Static factory for the wait dialog: title-less, not cancelable, using the dialog_loading layout.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.image.photoslideshow.photovideomaker.R;

/**
 * Builds the wait dialog; the caller shows and dismisses it.
 */
public class DialogHelper {
    public static Dialog createLoadingDialog(Context context, String message) {
        Dialog dialog = new Dialog(context);
        // FEATURE_NO_TITLE must be requested before setContentView, so these two calls cannot be
        // swapped.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        // Back presses and outside taps cannot close it; only a dismiss call in code does.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tvMessage)).setText(message);
        return dialog;
    }
}
