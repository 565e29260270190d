package com.obbetro.fangyikan.bean;

import java.util.List;

/**
 * The explorer list and the agent list share this shape: {"code":100,"datas":[{"explorer_name":"李明"}]}.
 */
public class ExplorerBean {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String explorer_name;

        public String getExplorer_name() {
            return explorer_name;
        }
    }
}
