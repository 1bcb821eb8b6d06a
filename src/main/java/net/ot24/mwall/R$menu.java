package net.ot24.mwall;

/**
 * Menu resource id, type byte 0x0c.
 */
public final class R$menu {
    public static final int main=0x7f0c0001;
}
