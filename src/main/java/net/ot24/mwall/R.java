package net.ot24.mwall;

public final class R {
}
