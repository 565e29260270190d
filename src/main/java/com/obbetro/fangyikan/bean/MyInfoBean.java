/*
 * Carries the profile of the logged-in user: a status code, and a data block with the name, the
 * avatar path and the message count.
 */
package com.obbetro.fangyikan.bean;

/**
 * The answer of /me: {"code":100,"data":{"name":"...","header":"...","message_count":0}}.
 */
public class MyInfoBean {

    /**
     * The sample answer pairs code 100 with a filled data block.
     */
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
         * header : the avatar's path, relative to the picture host
         */
        private String name;
        private String header;
        private int message_count;

        public String getName() {
            return name;
        }

        public String getHeader() {
            return header;
        }

        public int getMessage_count() {
            return message_count;
        }
    }
}
