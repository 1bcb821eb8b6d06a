package net.ot24.et.yixintongxin.ui;

import net.ot24.et.sqtlib.ui.MainActivity;

/**
 * The app's own MainActivity.
 */
public class SimpleMainActivity extends MainActivity {
}
