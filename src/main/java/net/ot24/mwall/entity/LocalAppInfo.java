package net.ot24.mwall.entity;

/**
 * An app installed on the device.
 */
public class LocalAppInfo {
}
