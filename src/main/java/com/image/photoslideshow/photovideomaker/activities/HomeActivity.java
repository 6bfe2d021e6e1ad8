/*
 * Main menu screen. initViews starts loading a native ad and builds the exit dialog. Creating a
 * video and opening the studio both first pass a storage permission check through Dexter, tagged
 * with the clicked view id. The rate button builds a rating dialog, and share opens the store page
 * for this package. Back shows the exit dialog first. onDestroy frees both ad objects and removes
 * the temp directory.
 */
package com.image.photoslideshow.photovideomaker.activities;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.facebook.ads.NativeAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.image.photoslideshow.photovideomaker.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener;

import java.io.File;

import unnamed.AdHolderHelper;
import unnamed.BannerAdHolder;
import unnamed.BaseActivity;
import unnamed.ExitCancelListener;
import unnamed.ExitConfirmListener;
import com.blankj.utilcode.util.FileUtils;
import unnamed.HomeNativeAdListener;
import unnamed.WorkFiles;
import unnamed.NativeAdHelper;
import com.blankj.utilcode.util.NetworkUtils;
import unnamed.PermissionErrorListener;
import unnamed.PermissionsListener;
import unnamed.RateCloseListener;
import unnamed.RateOkListener;
import unnamed.ShareHelper;

public class HomeActivity extends BaseActivity {

    public View layoutHome;
    /**
     * Assigned from outside through the static setAdHolder and released in onDestroy.
     */
    public BannerAdHolder adHolder;
    public NativeAd nativeAd;
    public Dialog exitDialog;
    public ShimmerFrameLayout shimmerLayout;
    public ImageView bannerHome;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        this.loadNativeAd();
        this.buildExitDialog();
    }

    /**
     * Results go to both PermissionsListener, which receives requestId so it can tell the create
     * and studio buttons apart, and a snackbar anchored on layoutHome that offers a settings
     * button when any permission is denied. Errors from Dexter go to PermissionErrorListener.
     */
    public final void checkPermissionsAndRun(final int requestId) {
        final PermissionsListener basePermissionListener = new PermissionsListener(this, requestId);
        final SnackbarOnAnyDeniedMultiplePermissionsListener feedbackViewPermissionListener = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                .with(this.layoutHome, R.string.all_permissions_denied_feedback)
                .withOpenSettingsButton(R.string.permission_rationale_settings_button_text)
                .build();

        MultiplePermissionsListener multiplePermissionsListener = new CompositeMultiplePermissionsListener(basePermissionListener, feedbackViewPermissionListener);
        final PermissionErrorListener permissionErrorListener = new PermissionErrorListener(this);

        // Q is API 29, so API 30 and later ask for read access only; on API 29 and below, for
        // example, both read and write are requested.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            Dexter.withContext(this)
                    .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(multiplePermissionsListener)
                    .withErrorListener(permissionErrorListener)
                    .check();
        } else {
            Dexter.withContext(this)
                    .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(multiplePermissionsListener)
                    .withErrorListener(permissionErrorListener)
                    .check();
        }

    }

    @Override
    public void onBackPressed() {
        // The first back press opens the exit dialog. A press while it is showing, or when it was
        // never built, takes the default back path.
        if (this.exitDialog != null && !this.exitDialog.isShowing()) {
            this.exitDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases both ad objects and deletes the whole temp directory from
        // WorkFiles.getTempPath on every destroy.
        NativeAdHelper.destroyNative(this.nativeAd);
        AdHolderHelper.destroyBanner(this.adHolder);
        FileUtils.delete(new File(WorkFiles.getTempPath(this)));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCreateVid:
                // Both this case and btnMyStudio pass their own id so the permission listener can
                // choose what to open once access is granted.
                this.checkPermissionsAndRun(view.getId());
                break;
            case R.id.btnRateUs:
                this.showRateDialog();
                break;
            case R.id.btnMyStudio:
                this.checkPermissionsAndRun(view.getId());
                break;
            case R.id.btnShareApp:
                // The last case in the switch, so it needs no break. The address is the store
                // listing built from this app's package name.
                ShareHelper.openUrl(this, "https://play.google.com/store/apps/details?id=" + this.getPackageName());
        }

    }

    /**
     * Online, the static banner is hidden and a shimmer placeholder runs while the ad loads into
     * layoutNativeAds, and the returned NativeAd is kept for onDestroy. Offline, no request is
     * made, the shimmer is stopped and hidden, and the static banner shows.
     */
    public final void loadNativeAd() {
        this.shimmerLayout = this.findViewById(R.id.shimmerLayout);
        this.bannerHome = this.findViewById(R.id.BannerHome);
        if (NetworkUtils.isConnected()) {
            this.bannerHome.setVisibility(View.GONE);
            this.shimmerLayout.setVisibility(View.VISIBLE);
            this.shimmerLayout.startShimmer();
            LinearLayout layoutNativeAds = this.findViewById(R.id.layoutNativeAds);
            this.nativeAd = NativeAdHelper.loadNative(this, layoutNativeAds, "YOUR_NATIVE_PLACEMENT_ID", true, new HomeNativeAdListener(this, layoutNativeAds));
        } else {
            // shimmerLayout has already been looked up above, so dismissShimmer can use it on this
            // branch.
            this.dismissShimmer();
            this.bannerHome.setVisibility(View.VISIBLE);
        }

    }

    public void buildExitDialog() {
        this.exitDialog = new Dialog(this);
        // FEATURE_NO_TITLE has to be requested before setContentView.
        this.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.exitDialog.setContentView(R.layout.dialog_exit_app);
        // The window is set to full screen width and its content height, so the exit layout spans
        // the screen.
        this.exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.exitDialog.findViewById(R.id.btnConfirm).setOnClickListener(new ExitConfirmListener(this));
        this.exitDialog.findViewById(R.id.btnCancel).setOnClickListener(new ExitCancelListener(this));
    }

    public final void dismissShimmer() {
        this.shimmerLayout.stopShimmer();
        this.shimmerLayout.setVisibility(View.GONE);
    }

    public final void showRateDialog() {
        final Dialog dialogRateUs = new Dialog(this);
        // The no-title feature is requested on the window before setContentView, since the window
        // allows this only before content is set.
        dialogRateUs.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogRateUs.setContentView(R.layout.dialog_rate_us);
        // A transparent window background lets only the dialog layout's own shape show.
        dialogRateUs.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RatingBar ratingBar = dialogRateUs.findViewById(R.id.ratingBar);
        dialogRateUs.findViewById(R.id.btnClose).setOnClickListener(new RateCloseListener(this, dialogRateUs));
        // The OK listener gets the RatingBar so it can read the chosen rating when clicked, and
        // both listeners get the dialog instance.
        dialogRateUs.findViewById(R.id.btnOkRate).setOnClickListener(new RateOkListener(this, ratingBar, dialogRateUs));
        dialogRateUs.show();
    }

    // Static accessors for the activity's state.
    public static BannerAdHolder setAdHolder(HomeActivity activity, BannerAdHolder adHolder) {
        // Stores the holder and returns that same holder; onDestroy later releases whatever is
        // stored here.
        return activity.adHolder = adHolder;
    }

    public static void hideShimmer(HomeActivity activity) {
        activity.dismissShimmer();
    }

    public static ImageView getBannerHome(HomeActivity activity) {
        return activity.bannerHome;
    }

}
