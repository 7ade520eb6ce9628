/*
 * Bundles two lists in a BaseBean subclass: banner entries, each with pictureUrl, url and title,
 * and app entries, each with appKey, count, name, an int resIcon and a boolean hasOrNot. App
 * entries can be built in code through the five-argument constructor as well as filled through
 * setters. Lists and fields are stored and returned as the same references, with no copying or
 * checks.
 */
package com.example.inossem.publicExperts.bean.homePage;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MainResult extends BaseBean {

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

        /**
         * Both lists are null until set and independent of each other; an empty banner list says
         * nothing about the app list.
         */
        private List<BannerInfoListBean> bannerInfoList;
        private List<AppInfoDtoListBean> appInfoDtoList;

        public List<BannerInfoListBean> getBannerInfoList() {
            return bannerInfoList;
        }

        public void setBannerInfoList(List<BannerInfoListBean> bannerInfoList) {
            this.bannerInfoList = bannerInfoList;
        }

        public List<AppInfoDtoListBean> getAppInfoDtoList() {
            return appInfoDtoList;
        }

        public void setAppInfoDtoList(List<AppInfoDtoListBean> appInfoDtoList) {
            this.appInfoDtoList = appInfoDtoList;
        }

        public static class BannerInfoListBean implements Serializable {

            private String pictureUrl;
            private String url;
            private String title;

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class AppInfoDtoListBean implements Serializable {

            private String appKey;
            /**
             * count is a String, so "0" and "" are different values, and any arithmetic on it
             * needs Integer.parseInt, which throws on non-digit text.
             */
            private String count;
            private String name;
            /**
             * An int, so an entry built without setting it holds 0 rather than null.
             */
            private int resIcon;
            private boolean hasOrNot;

            /**
             * Declaring the five-argument constructor removes Java's default one; this empty
             * constructor is what keeps new AppInfoDtoListBean() compiling.
             */
            public AppInfoDtoListBean() {
            }

            /**
             * Arguments go in as appKey, count, name, resIcon, hasOrNot; the first three are all
             * Strings, so swapping two of them still compiles and silently stores the wrong
             * values.
             */
            public AppInfoDtoListBean(String appKey, String count, String name, int resIcon, boolean hasOrNot) {
                this.appKey = appKey;
                this.count = count;
                this.name = name;
                this.resIcon = resIcon;
                this.hasOrNot = hasOrNot;
            }

            public String getAppKey() {
                return appKey;
            }

            public void setAppKey(String appKey) {
                this.appKey = appKey;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getResIcon() {
                return resIcon;
            }

            public void setResIcon(int resIcon) {
                this.resIcon = resIcon;
            }

            public boolean isHasOrNot() {
                return hasOrNot;
            }

            public void setHasOrNot(boolean hasOrNot) {
                this.hasOrNot = hasOrNot;
            }
        }
    }
}
