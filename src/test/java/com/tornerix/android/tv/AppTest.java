/*
 * Checks that the application Robolectric creates is the object held in the static App.instance,
 * which other tests rely on.
 */
package com.tornerix.android.tv;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void robolectricCreatesTheAppThatKeepsItself() {
        assertSame(RuntimeEnvironment.getApplication(), App.instance);
    }
}
