/*
 * Holds a search response: a status code and a list of task rows, each with a task id, status,
 * property and address text, region and survey time. Unlike the survey and task detail beans,
 * neither class here implements Serializable, so writing an instance with Java serialization
 * throws NotSerializableException. The toString methods nest, so printing the response prints
 * every row.
 */
package com.obbetro.fangyikan.bean;

import java.util.List;

public class SearchBean {


    /**
     * code : 1
     * datas : [{"houses_survey_finished_time":"2017-06-14 00:00:00","houses_address":"广州市荔湾区测试楼盘 601","status":"待查勘","tenement_type":"住宅","task_id":"11","houses_name":"测试楼盘","administrative_region":"广州市_荔湾区_石围塘街道","house_name":"测试物业1","current_name":"当前户名当前户名当前户名当前户名当前户名当前户名"},{"houses_survey_finished_time":"2017-06-14 00:00:00","houses_address":"广州市荔湾区测试楼盘 601","status":"待查勘","tenement_type":"住宅","task_id":"12","houses_name":"测试楼盘","administrative_region":"广州市_荔湾区_石围塘街道","house_name":"测试物业1","current_name":"当前户名当前户名当前户名当前户名当前户名当前户名"},{"houses_survey_finished_time":"2017-06-14 00:00:00","houses_address":"广州市荔湾区测试楼盘 601","status":"待查勘","tenement_type":"住宅","task_id":"13","houses_name":"测试楼盘","administrative_region":"广州市_荔湾区_石围塘街道","house_name":"测试物业1","current_name":"当前户名当前户名当前户名当前户名当前户名当前户名"},{"houses_survey_finished_time":"2017-06-14 00:00:00","houses_address":"广州市荔湾区测试楼盘 601","status":"待查勘","tenement_type":"住宅","task_id":"14","houses_name":"测试楼盘","administrative_region":"广州市_荔湾区_石围塘街道","house_name":"测试物业1","current_name":"当前户名当前户名当前户名当前户名当前户名当前户名"},{"houses_survey_finished_time":"2017-06-14 00:00:00","houses_address":"广州市荔湾区测试楼盘 601","status":"待查勘","tenement_type":"住宅","task_id":"15","houses_name":"测试楼盘","administrative_region":"广州市_荔湾区_石围塘街道","house_name":"测试物业1","current_name":"当前户名当前户名当前户名当前户名当前户名当前户名"},{"houses_survey_finished_time":"2017-06-14 00:00:00","houses_address":"广州市荔湾区测试楼盘 601","status":"待查勘","tenement_type":"住宅","task_id":"16","houses_name":"测试楼盘","administrative_region":"广州市_荔湾区_石围塘街道","house_name":"测试物业1","current_name":"当前户名当前户名当前户名当前户名当前户名当前户名"},{"houses_survey_finished_time":"2017-06-14 00:00:00","houses_address":"广州市荔湾区测试楼盘 601","status":"待查勘","tenement_type":"住宅","task_id":"17","houses_name":"测试楼盘","administrative_region":"广州市_荔湾区_石围塘街道","house_name":"测试物业1","current_name":"当前户名当前户名当前户名当前户名当前户名当前户名"},{"houses_survey_finished_time":"2017-06-14 00:00:00","houses_address":"广州市荔湾区测试楼盘 601","status":"待查勘","tenement_type":"住宅","task_id":"56","houses_name":"测试楼盘","administrative_region":"广州市_荔湾区_石围塘街道","house_name":"测试物业1","current_name":"当前户名当前户名当前户名当前户名当前户名当前户名"}]
     */

    private int code;
    /**
     * Null until set; the getter returns this list object itself, so filtering it in place changes
     * the bean.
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
        // Concatenation calls each row's toString through the list, putting every field of every
        // row on one line.
        return "SearchBean{" +
                "code=" + code +
                ", datas=" + datas +
                '}';
    }

    /**
     * Static, so a row can exist without a SearchBean; it carries nine text fields and no numeric
     * ones.
     */
    public static class DatasBean {
        /**
         * houses_survey_finished_time : 2017-06-14 00:00:00
         * houses_address : 广州市荔湾区测试楼盘 601
         * status : 待查勘
         * tenement_type : 住宅
         * task_id : 11
         * houses_name : 测试楼盘
         * administrative_region : 广州市_荔湾区_石围塘街道
         * house_name : 测试物业1
         * current_name : 当前户名当前户名当前户名当前户名当前户名当前户名
         */

        private String houses_survey_finished_time;
        private String houses_address;
        /**
         * Status is free text; in the sample every row carries the same value, and no method here
         * compares or maps it.
         */
        private String status;
        private String tenement_type;
        /**
         * The id is text, so ids compare as strings: "56" sorts before "6", and "11" and "011" are
         * not equal.
         */
        private String task_id;
        private String houses_name;
        /**
         * In the sample the region is three names joined by underscores, so split("_") would give
         * three parts; nothing here splits it.
         */
        private String administrative_region;
        /**
         * house_name and houses_name are two separate fields that differ by one letter, and the
         * sample gives them different values.
         */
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

        /**
         * The sample value has a midnight time after the date, unlike the date-only value of the
         * same-named field in the survey details bean.
         */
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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
            // Every field is quoted, so a null field prints as, e.g., status='null'.
            return "DatasBean{" +
                    "houses_survey_finished_time='" + houses_survey_finished_time + '\'' +
                    ", houses_address='" + houses_address + '\'' +
                    ", status='" + status + '\'' +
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
