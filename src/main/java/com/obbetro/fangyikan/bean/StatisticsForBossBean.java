/*
 * Has the same outer shape as StatisticsBean: an int code and a DataBean whose InSurvey,
 * NotSurvey, AllCount, HaveSurvey and surveyArray fields match the ones there. Each
 * SurveyArrayBean entry here has no Date; it carries exploer_name and exploer_imgeUrl strings next
 * to the three counts. The nested DataBean and SurveyArrayBean are separate types from
 * StatisticsBean's nested classes of the same name, so code that uses both has to name them
 * through their outer class. Every member is a plain getter or setter with no checks.
 */
package com.obbetro.fangyikan.bean;

import java.util.List;

public class StatisticsForBossBean {
    @Override
    public String toString() {
        return "StatisticsForBossBean{" +
                "data=" + data +
                ", code=" + code +
                '}';
    }

    private DataBean data;
    /**
     * Reads 0 when never set, because it is an int.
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

        private int InSurvey;
        private int NotSurvey;
        private int AllCount;
        private int HaveSurvey;
        /**
         * May be null. Both the getter and the setter pass the same list reference through.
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
                // The counts print bare and the two strings print inside quotes; a string field
                // that was never set prints as 'null'.
                return "SurveyArrayBean{" +
                        "InSurvey=" + InSurvey +
                        ", NotSurvey=" + NotSurvey +
                        ", HaveSurvey=" + HaveSurvey +
                        ", exploer_name='" + exploer_name + '\'' +
                        ", exploer_imgeUrl='" + exploer_imgeUrl + '\'' +
                        '}';
            }

            private int InSurvey;
            private int NotSurvey;
            private int HaveSurvey;
            /**
             * Underscore and odd spellings are kept as they are. The accessors copy them
             * (getExploer_name), and any name-based key matching depends on this exact text.
             */
            private String exploer_name;
            private String exploer_imgeUrl;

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

            public String getExploer_name() {
                return exploer_name;
            }

            public void setExploer_name(String exploer_name) {
                this.exploer_name = exploer_name;
            }

            public String getExploer_imgeUrl() {
                return exploer_imgeUrl;
            }

            public void setExploer_imgeUrl(String exploer_imgeUrl) {
                this.exploer_imgeUrl = exploer_imgeUrl;
            }

        }
    }
}
