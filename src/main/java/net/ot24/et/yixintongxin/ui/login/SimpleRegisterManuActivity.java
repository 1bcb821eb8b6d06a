package net.ot24.et.yixintongxin.ui.login;

import net.ot24.et.sqtlib.ui.login.RegisterManuActivity;

/**
 * The app's own RegisterManuActivity.
 */
public class SimpleRegisterManuActivity extends RegisterManuActivity {
}
