package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertNull;

import app.ads.FileUtil;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stall trace's settings file (LooperMonitor.restoreConfig): read through FileUtil, rewritten when it has no line. */
@RunWith(RobolectricTestRunner.class)
public class StallTraceJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anEmptySettingsFileReadsAsNoLine() throws Exception {
        File empty = folder.newFile("stall-config");
        assertNull(FileUtil.instance.readFirstLine(empty.getAbsolutePath()));
    }
}
