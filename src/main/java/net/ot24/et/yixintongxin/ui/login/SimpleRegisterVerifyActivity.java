package net.ot24.et.yixintongxin.ui.login;

import net.ot24.et.sqtlib.ui.login.RegisterVerifyActivity;

/**
 * Stand-in for code that is not in this project.
 * The app's own RegisterVerifyActivity.
 */
public class SimpleRegisterVerifyActivity extends RegisterVerifyActivity {
}
