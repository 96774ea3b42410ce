package keyevents;

import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Stand-in for androidx.core's per-view record of unhandled-key listeners.
 */
public final class TagHolder {

    public WeakHashMap listenerViews;
    public SparseArray capturedKeys;
    public WeakReference lastDispatchedEvent;
}
