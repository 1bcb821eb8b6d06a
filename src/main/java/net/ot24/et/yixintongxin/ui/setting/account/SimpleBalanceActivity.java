package net.ot24.et.yixintongxin.ui.setting.account;

import net.ot24.et.sqtlib.ui.setting.account.BalanceActivity;

/**
 * Stand-in for code that is not in this project.
 * The app's own BalanceActivity.
 */
public class SimpleBalanceActivity extends BalanceActivity {
}
