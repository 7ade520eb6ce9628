/*
 * Wraps a listing in a BaseBean subclass: DataBean holds an int totalCount and a list of ListBean
 * rows whose seven fields are all Strings. Nothing is parsed, so ids, flags, types and times reach
 * callers as raw text, and each getter returns the stored reference.
 */
package com.example.inossem.publicExperts.bean.homePage;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyMsgListResult extends BaseBean {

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
         * Defaults to 0 and is set separately from list; nothing ties it to list.size().
         */
        private int totalCount;
        /**
         * Null, not empty, until setList runs.
         */
        private List<ListBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            private String id;
            /**
             * A String flag, so compare it with equals rather than treating it as a boolean.
             */
            private String isRead;
            private String typeName;
            private String content;
            /**
             * type and typeName are set separately; nothing here maps one to the other, so they
             * can disagree.
             */
            private String type;
            private String contentId;
            /**
             * Raw text; sorting these strings matches time order only when every value uses one
             * zero-padded layout, otherwise parse them before comparing.
             */
            private String createTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsRead() {
                return isRead;
            }

            public void setIsRead(String isRead) {
                this.isRead = isRead;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getContentId() {
                return contentId;
            }

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
