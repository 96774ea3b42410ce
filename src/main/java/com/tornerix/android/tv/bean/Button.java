package com.tornerix.android.tv.bean;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A button of the app's home screen.
 */
public class Button {

    private final String name;

    public Button(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The app's buttons, in the order that its resources give.
     */
    public static List<Button> sortedAll() {
        List<Button> buttons = new ArrayList<>();
        // Needs App.instance, so this works only after App.onCreate; each call builds a new list,
        // one Button per string.
        for (String name : App.instance.getResources().getStringArray(R.array.buttons)) {
            buttons.add(new Button(name));
        }
        return buttons;
    }
}
