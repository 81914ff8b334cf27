/*
 * Checks that dp2px scales by the screen density.
 */
package cherish.android.autogreen.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DensityUtilsTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpScalesWithTheScreenDensity() {
        // xhdpi has a density of 2.0, so 10 dp gives 20 px.
        assertEquals(20f, DensityUtils.dp2px(RuntimeEnvironment.getApplication(), 10f), 0.001f);
    }
}
