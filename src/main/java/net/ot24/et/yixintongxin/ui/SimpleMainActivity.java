package net.ot24.et.yixintongxin.ui;

import net.ot24.et.sqtlib.ui.MainActivity;

/**
 * Stand-in for code that is not in this project.
 * The app's own MainActivity.
 */
public class SimpleMainActivity extends MainActivity {
}
