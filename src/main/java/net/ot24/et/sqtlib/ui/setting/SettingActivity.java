package net.ot24.et.sqtlib.ui.setting;

import android.app.Activity;

/**
 * Stand-in for code that is not in this project.
 * Library screen that the app maps to its own subclass; its screen is not part of this project.
 */
public class SettingActivity extends Activity {
}
