package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertTrue;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.CacheDirs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Each time the live video starts, the screen saves the camera's cover picture in the gallery's cache, beside other cameras' covers. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoCoverTest extends LiveJobsSupport {
    @Test
    public void coverOfACameraWhoseIdEndsInThisOneIsKept() throws Exception {
        SpecialVideoFragment fragment = SpecialVideoJobsSupport.launchAndAgree();
        File own = new File(CacheDirs.getCacheDir(null), DEVICE + "$$0$$.png");
        SpecialVideoJobsSupport.waitFor(own::exists);
        // the gallery also keeps the cover of camera "backcam-1", whose id ends in this one's; this one's is
        // cleared, so that its next save shows
        File other = new File(own.getParentFile(), "back" + own.getName());
        assertTrue(other.createNewFile() && own.delete());

        // the camera sleeps and wakes; as its video starts again its cover is saved anew
        click(fragment.getView().findViewById(R.id.iv_sleep));
        SpecialVideoJobsSupport.waitFor(() -> !camera().isStreaming());
        click(fragment.getView().findViewById(R.id.tv_open_dev));
        SpecialVideoJobsSupport.waitFor(own::exists);
        assertTrue(own.exists());
        assertTrue("the other camera's cover is kept", other.exists());
    }
}
