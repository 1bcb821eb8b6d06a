package net.ot24.et.yixintongxin.ui.setting.more;

import net.ot24.et.sqtlib.ui.setting.more.MoreAppActivity;

/**
 * The app's own MoreAppActivity.
 */
public class SimpleMoreAppActivity extends MoreAppActivity {
}
