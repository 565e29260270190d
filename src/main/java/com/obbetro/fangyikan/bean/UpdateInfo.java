/*
 * Holds the answer to an update check: a status code plus the published version's code, name,
 * download address and release notes.
 */
package com.obbetro.fangyikan.bean;

/**
 * Update check response: a status code and the newest published version.
 */
public class UpdateInfo {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * version_code arrives as text, so it must be parsed to a number before it can be compared
         * with an installed version code.
         */
        private String version_code;
        private String version_name;
        private String install_url;
        private String update_verion_explain;

        public String getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getInstall_url() {
            return install_url;
        }

        public String getUpdate_verion_explain() {
            return update_verion_explain;
        }
    }

}
