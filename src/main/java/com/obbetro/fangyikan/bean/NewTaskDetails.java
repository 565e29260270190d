/*
 * Holds a new-task details response: a status code and one data object of thirteen text fields
 * describing the task, its property, the people involved and its purpose. It is Serializable with
 * a static nested data class, and it only gets and sets values, with no parsing or checks.
 */
package com.obbetro.fangyikan.bean;

import java.io.Serializable;

/**
 * Unlike HavaSurveyDetails and SearchBean, it has no toString override, so printing it gives
 * Object's class-name-and-hash form.
 */
public class NewTaskDetails implements Serializable {


    /**
     * data : {"assigner_name":"","area":"80.15","agent_name":"","survey_finish_time":"2017-07-11","tenement_name":"广交会花展","business_from":"","explorer_name":"","contacts":"","owner_name":"客户111","tenement_addresss":"测试物业地址","remark":"","evaluate_purpose":"房产鉴证    [住房保障 ]","tenement_type":"住宅"}
     * code : 1
     */

    private DataBean data;
    /**
     * Stays 0 when never set; the sample shows 1.
     */
    private int code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Static and Serializable, so it serializes with its parent or on its own.
     */
    public static class DataBean implements Serializable {
        /**
         * assigner_name :
         * area : 80.15
         * agent_name :
         * survey_finish_time : 2017-07-11
         * tenement_name : 广交会花展
         * business_from :
         * explorer_name :
         * contacts :
         * owner_name : 客户111
         * tenement_addresss : 测试物业地址
         * remark :
         * evaluate_purpose : 房产鉴证    [住房保障 ]
         * tenement_type : 住宅
         */

        private String assigner_name;
        /**
         * Area is text, so the sample's 80.15 is kept exactly as written, whereas a float or
         * double would hold only a binary approximation of it.
         */
        private String area;
        /**
         * Several fields in the sample are empty strings, which stay empty here; a field is null
         * only if it was never set.
         */
        private String agent_name;
        private String survey_finish_time;
        private String tenement_name;
        private String business_from;
        private String explorer_name;
        private String contacts;
        private String owner_name;
        /**
         * The triple s matches the sample's key spelling, and the getter and setter carry it too.
         */
        private String tenement_addresss;
        private String remark;
        /**
         * In the sample this one string holds a type, several spaces and a bracketed purpose; no
         * method here splits it into parts.
         */
        private String evaluate_purpose;
        private String tenement_type;

        public String getTenement_addresss() {
            return tenement_addresss;
        }

        public void setTenement_addresss(String tenement_addresss) {
            this.tenement_addresss = tenement_addresss;
        }

        public String getEvaluate_purpose() {
            return evaluate_purpose;
        }

        public void setEvaluate_purpose(String evaluate_purpose) {
            this.evaluate_purpose = evaluate_purpose;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getOwner_name() {
            return owner_name;
        }

        public void setOwner_name(String owner_name) {
            this.owner_name = owner_name;
        }

        public String getSurvey_finish_time() {
            return survey_finish_time;
        }

        public void setSurvey_finish_time(String survey_finish_time) {
            this.survey_finish_time = survey_finish_time;
        }

        public String getBusiness_from() {
            return business_from;
        }

        public void setBusiness_from(String business_from) {
            this.business_from = business_from;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTenement_type() {
            return tenement_type;
        }

        public void setTenement_type(String tenement_type) {
            this.tenement_type = tenement_type;
        }

        public String getAssigner_name() {
            return assigner_name;
        }

        public void setAssigner_name(String assigner_name) {
            this.assigner_name = assigner_name;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public String getTenement_name() {
            return tenement_name;
        }

        public void setTenement_name(String tenement_name) {
            this.tenement_name = tenement_name;
        }

        public String getExplorer_name() {
            return explorer_name;
        }

        public void setExplorer_name(String explorer_name) {
            this.explorer_name = explorer_name;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

    }
}
