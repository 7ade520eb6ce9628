/*
 * Wraps one profile record in data on a BaseBean response: a head image URL, a name, an
 * organisation name and a job name. Each is a string that is null until set.
 */
package com.example.inossem.publicExperts.bean.Mine;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;

public class MyFResult extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable, so it can be passed whole through Java serialization.
     */
    public static class DataBean implements Serializable {

        /**
         * Stored as given. Nothing checks that it is a well-formed URL, and nothing loads the
         * image.
         */
        private String headImgUrl;
        private String name;
        private String orgName;
        private String jobName;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }
    }
}
