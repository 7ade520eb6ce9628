/*
 * Wraps one DataBean holding two lists: orgList entries with an int orgId, a name and a count, and
 * peopleList entries with String id, name, dept, position and headImgUrl. The two lists are
 * independent, and nothing here relates a person to an org entry. SortModel extends
 * PeopleListBean, so fields added to PeopleListBean also appear on SortModel.
 */
package com.example.inossem.publicExperts.bean.employee;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class DepartmentOrStaffResult extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Either list is null when never set, so callers iterating them should check first.
         */
        private List<OrgListBean> orgList;
        private List<PeopleListBean> peopleList;

        public List<OrgListBean> getOrgList() {
            return orgList;
        }

        public void setOrgList(List<OrgListBean> orgList) {
            this.orgList = orgList;
        }

        public List<PeopleListBean> getPeopleList() {
            return peopleList;
        }

        public void setPeopleList(List<PeopleListBean> peopleList) {
            this.peopleList = peopleList;
        }

        public static class OrgListBean implements Serializable {

            /**
             * orgId is an int while PeopleListBean.id is a String, so the two kinds of id are not
             * directly comparable; an unset orgId reads 0.
             */
            private int orgId;
            private String orgName;
            /**
             * count is a String, not a number, so it must be parsed before any arithmetic.
             */
            private String count;

            public int getOrgId() {
                return orgId;
            }

            public void setOrgId(int orgId) {
                this.orgId = orgId;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }

        /**
         * Has no explicit constructor, so it keeps the implicit no-argument one that SortModel
         * relies on when it is created.
         */
        public static class PeopleListBean implements Serializable {

            private String id;
            private String name;
            private String dept;
            private String position;
            private String headImgUrl;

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

            public String getDept() {
                return dept;
            }

            public void setDept(String dept) {
                this.dept = dept;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }
        }
    }
}
