package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for AppCompat's activity.
 */
public class k_2 extends Activity {
}
