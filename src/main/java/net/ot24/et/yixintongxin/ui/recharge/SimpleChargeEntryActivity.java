package net.ot24.et.yixintongxin.ui.recharge;

import net.ot24.et.sqtlib.ui.recharge.ChargeEntryActivity;

/**
 * Stand-in for code that is not in this project.
 * The app's own ChargeEntryActivity.
 */
public class SimpleChargeEntryActivity extends ChargeEntryActivity {
}
