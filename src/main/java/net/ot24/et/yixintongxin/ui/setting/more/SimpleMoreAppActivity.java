package net.ot24.et.yixintongxin.ui.setting.more;

import net.ot24.et.sqtlib.ui.setting.more.MoreAppActivity;

/**
 * Stand-in for code that is not in this project.
 * The app's own MoreAppActivity.
 */
public class SimpleMoreAppActivity extends MoreAppActivity {
}
