/*
 * Holds a task-list reply: an int code and a list of DatasBean entries. Each entry is a set of
 * String fields, including task_id, names, address, region, tenement type and a survey-finished
 * time. Task and DatasBean both implement Serializable, so a whole Task can pass through Java
 * serialization. Every DatasBean field is a String, so any numeric or time meaning is left to
 * callers.
 */
package com.obbetro.fangyikan.bean;

import java.io.Serializable;
import java.util.List;

public class Task implements Serializable{

    private int code;
    /**
     * Null until setDatas is called. toString prints the list, which calls each entry's toString.
     */
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    @Override
    public String toString() {
        return "Task{" +
                "code=" + code +
                ", datas=" + datas +
                '}';
    }

    /**
     * Serializing a Task also serializes each element of datas. If the element class were not
     * Serializable, this would throw NotSerializableException.
     */
    public static class DatasBean implements Serializable{

        /**
         * Kept as raw text; nothing here parses or checks the time.
         */
        private String houses_survey_finished_time;
        private String houses_address;
        private String tenement_type;
        private String task_id;
        /**
         * houses_name and house_name are two separate fields that differ by one letter. Each has
         * its own getter and setter, and toString prints both.
         */
        private String houses_name;
        private String administrative_region;
        private String house_name;
        private String current_name;


        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public String getCurrent_name() {
            return current_name;
        }

        public void setCurrent_name(String current_name) {
            this.current_name = current_name;
        }

        public String getHouses_survey_finished_time() {
            return houses_survey_finished_time;
        }

        public void setHouses_survey_finished_time(String houses_survey_finished_time) {
            this.houses_survey_finished_time = houses_survey_finished_time;
        }

        public String getHouses_address() {
            return houses_address;
        }

        public void setHouses_address(String houses_address) {
            this.houses_address = houses_address;
        }

        public String getTenement_type() {
            return tenement_type;
        }

        public void setTenement_type(String tenement_type) {
            this.tenement_type = tenement_type;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getHouses_name() {
            return houses_name;
        }

        public void setHouses_name(String houses_name) {
            this.houses_name = houses_name;
        }

        public String getAdministrative_region() {
            return administrative_region;
        }

        public void setAdministrative_region(String administrative_region) {
            this.administrative_region = administrative_region;
        }

        @Override
        public String toString() {
            return "DatasBean{" +
                    "houses_survey_finished_time='" + houses_survey_finished_time + '\'' +
                    ", houses_address='" + houses_address + '\'' +
                    ", tenement_type='" + tenement_type + '\'' +
                    ", task_id='" + task_id + '\'' +
                    ", houses_name='" + houses_name + '\'' +
                    ", administrative_region='" + administrative_region + '\'' +
                    ", house_name='" + house_name + '\'' +
                    ", current_name='" + current_name + '\'' +
                    '}';
        }
    }
}
