package net.ot24.et.sqtlib.ui.recharge;

import android.app.Activity;

/**
 * Stand-in for code that is not in this project.
 * Library screen that the app maps to its own subclass; its screen is not part of this project.
 */
public class ChargeEntryActivity extends Activity {
}
