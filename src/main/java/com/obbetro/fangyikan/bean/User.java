/*
 * Holds the login answer: a status code plus a data block carrying the session token and the user
 * id, both kept as the strings sent.
 */
package com.obbetro.fangyikan.bean;

/**
 * The answer of /login: {"code":100,"data":{"token":"...","uid":"..."}}.
 */
public class User {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private String uid;

        public String getToken() {
            return token;
        }

        public String getUid() {
            return uid;
        }
    }
}
