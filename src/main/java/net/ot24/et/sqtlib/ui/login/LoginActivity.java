package net.ot24.et.sqtlib.ui.login;

import android.app.Activity;

/**
 * Library screen that the app maps to its own subclass; its screen is not part of this project.
 */
public class LoginActivity extends Activity {
}
