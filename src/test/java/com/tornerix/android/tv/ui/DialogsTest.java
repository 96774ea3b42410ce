/*
 * Builds DanmakuHolder dialogs on a Robolectric activity and checks what they show: the list
 * dialog's five rows, the button dialog's rows in Button.sortedAll order, and the slider dialogs'
 * binding. shownRows shows the AlertDialog kept in slotD and reads the TextView children of its
 * recycler as strings.
 */
package com.tornerix.android.tv.ui;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.k_2;

import app.danmaku.DanmakuHolder;

import callback.SliderCallback;
import callback.SliderHost;

import com.tornerix.android.tv.R;
import com.tornerix.android.tv.bean.Button;

import databinding.SliderDialogBinding;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * A k_2 activity that also implements both slider interfaces, so one host can be handed to
     * every holder kind.
     */
    public static class HostActivity extends k_2 implements SliderCallback, SliderHost {
    }

    /**
     * setup takes the activity through create, start and resume, so dialogs have a live window to
     * attach to.
     */
    final HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();

    /** The rows of the dialog's list, once it is shown. */
    static List<String> shownRows(DanmakuHolder holder) {
        AlertDialog dialog = (AlertDialog) holder.slotD;
        // The dialog's views exist only once it is shown, which is why show comes before
        // findViewById.
        dialog.show();
        ViewGroup list = dialog.findViewById(R.id.recycler);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Test
    public void listDialogShowsTheFiveStrings() {
        assertEquals(List.of("Refresh", "Search", "Keep", "Share", "Settings"), shownRows(new DanmakuHolder((Activity) activity, 19)));
    }

    @Test
    public void buttonDialogShowsTheButtonsInOrder() {
        List<String> names = new ArrayList<>();
        Button.sortedAll().forEach(button -> names.add(button.getName()));
        // Five buttons must exist, one for each row the dialog shows.
        assertEquals(5, names.size());
        assertEquals(names, shownRows(new DanmakuHolder((Activity) activity, 0)));
    }

    @Test
    public void sliderDialogsHoldTheirSlider() {
        // For kinds 20 and 0 the slider's direct parent is the FrameLayout root, and once shown
        // the dialog finds that same slider by R.id.slider.
        for (int kind : new int[] {20, 0}) {
            DanmakuHolder holder = new DanmakuHolder(activity, kind);
            SliderDialogBinding binding = (SliderDialogBinding) holder.slotB;
            assertTrue(binding.root instanceof FrameLayout);
            assertSame(binding.root, binding.slider.getParent());
            ((AlertDialog) holder.slotD).show();
            assertSame(binding.slider, ((AlertDialog) holder.slotD).findViewById(R.id.slider));
        }
    }
}
