/*
 * An Activity that adds no behaviour beyond Android's base Activity.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;

public class SearchActivity extends Activity {
}
