// Stand-in for the SDKs' background start-up work (not served): with no SDK there is none.
package unnamed;

import com.image.photoslideshow.photovideomaker.MyApplication;

public class InitTask implements Runnable {
    public final MyApplication application;

    public InitTask(MyApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
    }
}
