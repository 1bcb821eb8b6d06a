/*
 * Lifecycle states set on app and download records.
 */
package net.ot24.mwall.core;

public enum DownloadState {
    DOWNLOAD,
    LOADING,
    INSTALL,
    INSTALLED,
    UPDATE,
    CONTINUE,
    FAILED,
    DELETED,
    WAITING;
}
