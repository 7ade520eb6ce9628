/*
 * Holds a page of notices: the outer object carries one DataBean, which pairs a totalCount with an
 * itemList of ItemListBean entries. Each entry stores its id, title, content, publish time,
 * publisher name and read flag as plain text. Nothing here links totalCount to the list size or
 * converts any field.
 */
package com.example.inossem.publicExperts.bean.homePage;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class NoticeListResult extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * An int, so it reads 0 rather than null when never set. For example, a totalCount of 25
         * beside a 10-item itemList is stored as given.
         */
        private int totalCount;
        private List<ItemListBean> itemList;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public static class ItemListBean implements Serializable {

            private String id;
            private String title;
            private String content;
            /**
             * Kept as text, so sorting notices by this field compares characters, not points in
             * time.
             */
            private String publishTime;
            private String publishUserName;
            /**
             * A String, so a read test is a text comparison such as "1".equals(getIsRead()), which
             * also yields false when the value is null.
             */
            private String isRead;//1 已读

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getPublishUserName() {
                return publishUserName;
            }

            public void setPublishUserName(String publishUserName) {
                this.publishUserName = publishUserName;
            }

            public String getIsRead() {
                return isRead;
            }

            public void setIsRead(String isRead) {
                this.isRead = isRead;
            }
        }
    }
}
