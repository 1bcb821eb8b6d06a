package net.ot24.et.yixintongxin.ui.setting.more;

import net.ot24.et.sqtlib.ui.setting.more.AboutUsActivity;

/**
 * Stand-in for code that is not in this project.
 * The app's own AboutUsActivity.
 */
public class SimpleAboutUsActivity extends AboutUsActivity {
}
