/*
 * Wraps one company record in a BaseBean subclass: DataBean holds four String fields and a list of
 * CompanyImageListBean entries, each wrapping a single imgUrl string. Values are stored and
 * returned as given, and the list getter returns the stored list itself, so edits through it
 * change this record.
 */
package com.example.inossem.publicExperts.bean.homePage;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class NewCompanyInfoBean extends BaseBean {

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String companyLogo;
        private String companyName;
        private String companyAddress;
        private String companyDesc;
        /**
         * Null until set; it keeps whatever order it was given, and nothing here sorts it or drops
         * repeated imgUrl values.
         */
        private List<CompanyImageListBean> companyImageList;

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getCompanyDesc() {
            return companyDesc;
        }

        public void setCompanyDesc(String companyDesc) {
            this.companyDesc = companyDesc;
        }

        public List<CompanyImageListBean> getCompanyImageList() {
            return companyImageList;
        }

        public void setCompanyImageList(List<CompanyImageListBean> companyImageList) {
            this.companyImageList = companyImageList;
        }

        public static class CompanyImageListBean implements Serializable {

            /**
             * Stored exactly as set, with no check that the text is a well-formed address.
             */
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
