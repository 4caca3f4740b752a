package com.tornera.fantasy.main.dashboard.profile.viewmodel;

/**
 * Enum representing the possible result states of a TDS certificate download operation.
 */
public enum TDSDownloadStatus {

    /**
     * TDS certificate downloaded successfully.
     */
    DOWNLOAD_SUCCESS,

    /**
     * An error occurred during TDS certificate download.
     */
    DOWNLOAD_FAILED,

    /**
     * No TDS certificate is available.
     */
    NO_TDS_CERTIFICATE
}
