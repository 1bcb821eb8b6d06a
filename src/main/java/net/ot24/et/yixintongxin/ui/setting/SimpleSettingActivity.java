package net.ot24.et.yixintongxin.ui.setting;

import net.ot24.et.sqtlib.ui.setting.SettingActivity;

/**
 * Stand-in for code that is not in this project.
 * The app's own SettingActivity.
 */
public class SimpleSettingActivity extends SettingActivity {
}
