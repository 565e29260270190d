package com.obbetro.fangyikan.bean;

import java.util.List;

/**
 * A task's follow-up history: {"code":100,"datas":[{"time":"2017-03-31 08:53:11","content":"由用户名 查勘已完成"}]}.
 */
public class FollowUpBean {

    private int code;
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * One record: when it happened and what happened.
     */
    public static class DatasBean {
        private String time;
        private String content;

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
