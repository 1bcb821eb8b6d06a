package net.ot24.et.yixintongxin.ui.recharge;

import net.ot24.et.sqtlib.ui.recharge.ChargeEntryActivity;

/**
 * The app's own ChargeEntryActivity.
 */
public class SimpleChargeEntryActivity extends ChargeEntryActivity {
}
