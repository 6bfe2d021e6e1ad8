/*
 * Result screen for a finished file whose path arrives as an intent extra. initViews shows the
 * path, loads a center-cropped preview with Glide and shows the file name. onViewClicked handles
 * back, a delete dialog and sharing. Three buttons target fixed app package names and show a toast
 * when ShareHelper reports failure, and a fourth opens a chooser. The delete dialog's yes and no
 * buttons use listener objects that receive this activity.
 */
package com.image.photoslideshow.photovideomaker.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.image.photoslideshow.photovideomaker.R;
import com.image.photoslideshow.photovideomaker.activities.mystudio.MyStudioActivity;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.DeleteCancelListener;
import unnamed.DeleteConfirmListener;
import com.bumptech.glide.Glide;
import unnamed.ImageClickListener;
import unnamed.ShareHelper;

public class FinalActivity extends BaseActivity {
    public TextView tvName;
    public Handler handler = new Handler();
    /**
     * Built once in initViews and reused by every share action, so all of them share the same
     * file.
     */
    public File outputFile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_final;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The extra must be present, because new File throws NullPointerException for a null path.
        String filePath = getIntent().getStringExtra(MyStudioActivity.shareKeyName);

        outputFile = new File(filePath);

        final TextView tvPath = findViewById(R.id.tvPath);
        tvPath.setText(getString(R.string.string_path, filePath));

        final ImageView ivImage = findViewById(R.id.imageView);
        Glide.with(ivImage)
                .load(new File(filePath))
                .centerCrop()
                .into(ivImage);
        // The click listener gets the same path string, not outputFile.
        ivImage.setOnClickListener(new ImageClickListener(FinalActivity.this, filePath));

        // tvName is set by FinalActivity_ViewBinding, so that binding must have run before this
        // line or it throws.
        tvName.setText(outputFile.getName());
    }

    public void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dialog_delete_messenger);

        builder.setPositiveButton(R.string.yes, new DeleteConfirmListener(FinalActivity.this));
        builder.setNegativeButton(R.string.no, new DeleteCancelListener(FinalActivity.this));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivDelete:
                showDeleteDialog();
                break;
            case R.id.btnFacebook:
                // shareToApp returns false when the share can't go to the named package, and the
                // toast then says the app isn't installed; the next two buttons follow the same
                // pattern.
                if (!ShareHelper.shareToApp(FinalActivity.this, "com.facebook.katana", outputFile)) {
                    Toast.makeText(FinalActivity.this, getString(R.string.have_not_install_app), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnInstagram:
                if (!ShareHelper.shareToApp(FinalActivity.this, "com.instagram.android", outputFile)) {
                    Toast.makeText(FinalActivity.this, getString(R.string.have_not_install_app), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnWhatsapp:
                if (!ShareHelper.shareToApp(FinalActivity.this, "com.whatsapp", outputFile)) {
                    Toast.makeText(FinalActivity.this, getString(R.string.have_not_install_app), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnOther:
                // Unlike the other share buttons, the chooser path gives no feedback if nothing
                // can handle the file.
                ShareHelper.shareWithChooser(FinalActivity.this, outputFile);
                break;
        }
    }
}
