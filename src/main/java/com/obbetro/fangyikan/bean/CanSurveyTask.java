/*
 * Holds the open-task list: a status code and one DatasBean per task carrying its id, description
 * and finish time. Each is a string named after its JSON key.
 */
package com.obbetro.fangyikan.bean;

import java.util.List;

/**
 * Tasks open for a new assignment: {"code":100,"datas":[{"task_id":"57","task_content":"XX小区 3-601","task_finish_time":"2017-07-11"}]}.
 */
public class CanSurveyTask {

    private int code;
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * Ids and dates stay as the strings sent, so they need parsing before any arithmetic or
         * comparison.
         */
        private String task_id;
        private String task_content;
        private String task_finish_time;

        public String getTask_id() {
            return task_id;
        }

        public String getTask_content() {
            return task_content;
        }

        public String getTask_finish_time() {
            return task_finish_time;
        }
    }
}
