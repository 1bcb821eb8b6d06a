package net.ot24.et.yixintongxin.ui.setting;

import net.ot24.et.sqtlib.ui.setting.SettingActivity;

/**
 * The app's own SettingActivity.
 */
public class SimpleSettingActivity extends SettingActivity {
}
