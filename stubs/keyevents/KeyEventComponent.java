package keyevents;

import android.view.KeyEvent;

/**
 * Stand-in for androidx.core's key-event dispatch component.
 */
public interface KeyEventComponent {

    boolean superDispatchKeyEvent(KeyEvent event);
}
