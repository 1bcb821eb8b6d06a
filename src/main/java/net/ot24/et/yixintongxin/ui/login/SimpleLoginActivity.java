package net.ot24.et.yixintongxin.ui.login;

import net.ot24.et.sqtlib.ui.login.LoginActivity;

/**
 * The app's own LoginActivity.
 */
public class SimpleLoginActivity extends LoginActivity {
}
