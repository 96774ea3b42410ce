package binding;

import android.view.View;

/**
 * Stand-in for androidx's view binding interface.
 */
public interface RootBinding {

    View getRoot();
}
