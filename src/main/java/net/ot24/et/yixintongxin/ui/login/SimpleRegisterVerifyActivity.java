package net.ot24.et.yixintongxin.ui.login;

import net.ot24.et.sqtlib.ui.login.RegisterVerifyActivity;

/**
 * The app's own RegisterVerifyActivity.
 */
public class SimpleRegisterVerifyActivity extends RegisterVerifyActivity {
}
