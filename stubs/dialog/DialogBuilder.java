package dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for Material's dialog builder, over Android's own.
 */
public class DialogBuilder extends AlertDialog.Builder {

    public DialogBuilder(Context context) {
        super(context);
    }
}
