/*
 * Groups industries for selection: the outer object holds a result list, and each entry is a
 * groupName with its own list of industries. Each industry has an id and name plus two boolean
 * flags, title and select, which start false and change only through their setters. The payload
 * field is named result, not data as in the homePage result classes.
 */
package com.example.inossem.publicExperts.bean.industry;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class IndustryBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private String groupName;
        private List<IndustrysBean> industrys;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<IndustrysBean> getIndustrys() {
            return industrys;
        }

        public void setIndustrys(List<IndustrysBean> industrys) {
            this.industrys = industrys;
        }

        public static class IndustrysBean implements Serializable {

            private String id;
            private String name;
            /**
             * Both flags live on each item, so a title item can also be marked select. Nothing
             * here prevents that or clears select on other items when one is set.
             */
            private boolean title;
            private boolean select;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isTitle() {
                return title;
            }

            public void setTitle(boolean title) {
                this.title = title;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
