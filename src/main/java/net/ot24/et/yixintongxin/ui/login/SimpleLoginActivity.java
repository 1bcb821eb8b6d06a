package net.ot24.et.yixintongxin.ui.login;

import net.ot24.et.sqtlib.ui.login.LoginActivity;

/**
 * Stand-in for code that is not in this project.
 * The app's own LoginActivity.
 */
public class SimpleLoginActivity extends LoginActivity {
}
