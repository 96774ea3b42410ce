/*
 * Holds a list dialog's root LinearLayout and its CustomRecyclerView, plus an int kind that
 * nothing here reads. getRoot returns the root to callers that work through RootBinding.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import binding.RootBinding;

import com.tornerix.android.tv.ui.custom.CustomRecyclerView;

/**
 * The views of a list dialog's layout.
 */
public final class ListDialogBinding implements RootBinding {

    public final LinearLayout root;
    public final CustomRecyclerView recycler;
    public final int kind;

    public ListDialogBinding(LinearLayout root, CustomRecyclerView recycler, int kind) {
        this.root = root;
        this.recycler = recycler;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
