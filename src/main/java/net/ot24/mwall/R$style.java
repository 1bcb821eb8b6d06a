package net.ot24.mwall;

/**
 * Style resource ids, type byte 0x0a. AppBaseTheme has the highest id even though it is listed
 * first.
 */
public final class R$style {
    public static final int AppBaseTheme = 0x7f0a0009;
    public static final int AppTheme = 0x7f0a0000;
    public static final int EtWelcomeTheme = 0x7f0a0001;
    public static final int EtDialog = 0x7f0a0002;
    public static final int EtDialogWindowTitle = 0x7f0a0003;
    public static final int BaseThemeforAnimbyCover = 0x7f0a0004;
    public static final int animForActivityCover = 0x7f0a0005;
    public static final int BaseThemeforAnimbyfade = 0x7f0a0006;
    public static final int animForActivityfade = 0x7f0a0007;
    public static final int animForActivityScale = 0x7f0a0008;
}
