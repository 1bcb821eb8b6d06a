package net.ot24.mwall;

/**
 * Resource ids for animations; the value must match the id the resource table assigns, or lookups
 * load the wrong animation.
 */
public final class R$anim {
    public static final int anim_left = 0x7f040000;
    public static final int anim_scale_enter = 0x7f040001;
    public static final int anim_scale_exit = 0x7f040002;
    public static final int anim_up = 0x7f040003;
    public static final int translucent_enter = 0x7f040005;
    public static final int translucent_enter_destory = 0x7f040006;
    public static final int translucent_exit = 0x7f040007;
    public static final int translucent_exit_destory = 0x7f040008;
}
