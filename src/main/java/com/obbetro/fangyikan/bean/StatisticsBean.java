/*
 * Holds a statistics reply: an int code and a DataBean with overall InSurvey, NotSurvey,
 * HaveSurvey and AllCount counts, plus a list of SurveyArrayBean entries, each with a Date string
 * and the same three counts. All three classes are plain mutable holders with no checks, so counts
 * may be negative or disagree with each other, and data or surveyArray may be null. toString
 * nests: the outer one prints data, whose toString prints the list, which prints each entry in
 * turn.
 */
package com.obbetro.fangyikan.bean;

import java.util.List;

public class StatisticsBean {
    @Override
    public String toString() {
        return "StatisticsBean{" +
                "data=" + data +
                ", code=" + code +
                '}';
    }

    /**
     * Null until setData is called; toString then prints data=null instead of throwing.
     */
    private DataBean data;
    /**
     * An int field, so it reads 0 when never set.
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
     * Static, so a DataBean can be built without an enclosing StatisticsBean.
     */
    public static class DataBean {
        @Override
        public String toString() {
            return "DataBean{" +
                    "InSurvey=" + InSurvey +
                    ", NotSurvey=" + NotSurvey +
                    ", AllCount=" + AllCount +
                    ", HaveSurvey=" + HaveSurvey +
                    ", surveyArray=" + surveyArray +
                    '}';
        }

        /**
         * Capitalised field names are kept as they are; any mapper that matches keys to field
         * names, as Gson does by default, depends on this exact spelling.
         */
        private int InSurvey;
        private int NotSurvey;
        private int AllCount;
        private int HaveSurvey;
        /**
         * The getter and setter hand over the same list reference, so changes made to the list by
         * a caller show up in this bean.
         */
        private List<SurveyArrayBean> surveyArray;

        public int getInSurvey() {
            return InSurvey;
        }

        public void setInSurvey(int InSurvey) {
            this.InSurvey = InSurvey;
        }

        public int getNotSurvey() {
            return NotSurvey;
        }

        public void setNotSurvey(int NotSurvey) {
            this.NotSurvey = NotSurvey;
        }

        public int getAllCount() {
            return AllCount;
        }

        public void setAllCount(int AllCount) {
            this.AllCount = AllCount;
        }

        public int getHaveSurvey() {
            return HaveSurvey;
        }

        public void setHaveSurvey(int HaveSurvey) {
            this.HaveSurvey = HaveSurvey;
        }

        public List<SurveyArrayBean> getSurveyArray() {
            return surveyArray;
        }

        public void setSurveyArray(List<SurveyArrayBean> surveyArray) {
            this.surveyArray = surveyArray;
        }

        public static class SurveyArrayBean {
            @Override
            public String toString() {
                return "SurveyArrayBean{" +
                        "Date='" + Date + '\'' +
                        ", InSurvey=" + InSurvey +
                        ", NotSurvey=" + NotSurvey +
                        ", HaveSurvey=" + HaveSurvey +
                        '}';
            }

            /**
             * Kept as an unparsed String; no date format is checked or converted here.
             */
            private String Date;
            private int InSurvey;
            private int NotSurvey;
            private int HaveSurvey;

            public String getDate() {
                return Date;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

            public int getInSurvey() {
                return InSurvey;
            }

            public void setInSurvey(int InSurvey) {
                this.InSurvey = InSurvey;
            }

            public int getNotSurvey() {
                return NotSurvey;
            }

            public void setNotSurvey(int NotSurvey) {
                this.NotSurvey = NotSurvey;
            }

            public int getHaveSurvey() {
                return HaveSurvey;
            }

            public void setHaveSurvey(int HaveSurvey) {
                this.HaveSurvey = HaveSurvey;
            }
        }
    }
}
