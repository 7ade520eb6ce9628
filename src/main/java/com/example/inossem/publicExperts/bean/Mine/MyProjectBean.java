/*
 * Wraps a list of project entries inside a result object on a BaseBean response; each entry
 * carries only a realProjectName string.
 */
package com.example.inossem.publicExperts.bean.Mine;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyProjectBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        /**
         * Null until set, and returned by reference. A caller must check for null and will see
         * later changes made to the list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            /**
             * The only field of an entry; no id is kept.
             */
            private String realProjectName;

            public String getRealProjectName() {
                return realProjectName;
            }

            public void setRealProjectName(String realProjectName) {
                this.realProjectName = realProjectName;
            }
        }
    }
}
