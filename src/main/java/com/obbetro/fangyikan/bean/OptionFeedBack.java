package com.obbetro.fangyikan.bean;

import java.util.List;

/**
 * The feedback options offered by the server (ideaFeedbackOptional), one message per option:
 * {"code":100,"datas":[{"message":"界面不好看"}]}.
 */
public class OptionFeedBack {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
