/*
 * Models a whole online resume returned on a BaseBean response. ResultBean holds the person's
 * image, name, sex, birthday, start of work date and summary, plus three lists: work background
 * entries, project experience entries and education entries. Each entry type has its own id and a
 * startTime, endTime and toNow trio for its time span, all stored as strings. None of the types
 * compute anything; they are Serializable holders whose getters return exactly what their setters
 * stored. Any list may therefore be null, and any date may be in any format.
 */
package com.example.inossem.publicExperts.bean.Mine;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyOnlineResumeBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        /**
         * Image is a string reference as given, not image data; nothing here loads it.
         */
        private String image;
        private String truename;
        /**
         * Sex is a string with no code list applied in this class, and any text set is kept.
         */
        private String sex;
        /**
         * Birthday and the start of work date are plain strings; nothing here computes an age or
         * years of experience from them.
         */
        private String birthday;
        private String startWorkDate;
        private String summary;
        /**
         * The three lists are independent of one another. Nothing here links a project entry to a
         * work background entry or sorts any list by date.
         */
        private List<LhUserBgListBean> lhUserBgList;
        /**
         * Null rather than empty when never set, so loops over it need a null check first.
         */
        private List<LhUserExpProjectListBean> lhUserExpProjectList;
        /**
         * Returned by reference, so adding to the list obtained from getLhUserEducationList
         * changes this resume.
         */
        private List<LhUserEducationListBean> lhUserEducationList;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getStartWorkDate() {
            return startWorkDate;
        }

        public void setStartWorkDate(String startWorkDate) {
            this.startWorkDate = startWorkDate;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public List<LhUserBgListBean> getLhUserBgList() {
            return lhUserBgList;
        }

        public void setLhUserBgList(List<LhUserBgListBean> lhUserBgList) {
            this.lhUserBgList = lhUserBgList;
        }

        public List<LhUserExpProjectListBean> getLhUserExpProjectList() {
            return lhUserExpProjectList;
        }

        public void setLhUserExpProjectList(List<LhUserExpProjectListBean> lhUserExpProjectList) {
            this.lhUserExpProjectList = lhUserExpProjectList;
        }

        public List<LhUserEducationListBean> getLhUserEducationList() {
            return lhUserEducationList;
        }

        public void setLhUserEducationList(List<LhUserEducationListBean> lhUserEducationList) {
            this.lhUserEducationList = lhUserEducationList;
        }

        /**
         * One work background entry: a company name, a position and its time span.
         */
        public static class LhUserBgListBean implements Serializable {

            /**
             * Each entry type declares its own id as a string. Ids of different entry types are
             * separate fields with no shared type.
             */
            private String id;
            private String comName;
            private String position;
            /**
             * Start and end times are strings, so ordering entries by them depends on the text
             * format the caller uses; nothing here compares them.
             */
            private String startTime;
            private String endTime;
            /**
             * toNow is a string kept beside endTime. The two are stored separately and nothing
             * reconciles them, so an entry can carry both an end time and a toNow value.
             */
            private String toNow;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getComName() {
                return comName;
            }

            public void setComName(String comName) {
                this.comName = comName;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getToNow() {
                return toNow;
            }

            public void setToNow(String toNow) {
                this.toNow = toNow;
            }
        }

        /**
         * One project experience entry. Beyond the project name and comment, it carries an
         * industry code and its description side by side.
         */
        public static class LhUserExpProjectListBean implements Serializable {

            private String id;
            private String projectName;
            private String projectComment;
            /**
             * projectIndustry and projectIndustryDesc are set separately, so a change to one does
             * not update the other.
             */
            private String projectIndustry;
            private String projectIndustryDesc;
            /**
             * station and stationDuty are two independent strings; neither is derived from the
             * other.
             */
            private String station;
            private String stationDuty;
            private String startTime;
            private String endTime;
            /**
             * The same time span trio as the background entry, with toNow and endTime again stored
             * independently.
             */
            private String toNow;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getProjectComment() {
                return projectComment;
            }

            public void setProjectComment(String projectComment) {
                this.projectComment = projectComment;
            }

            public String getProjectIndustry() {
                return projectIndustry;
            }

            public void setProjectIndustry(String projectIndustry) {
                this.projectIndustry = projectIndustry;
            }

            public String getProjectIndustryDesc() {
                return projectIndustryDesc;
            }

            public void setProjectIndustryDesc(String projectIndustryDesc) {
                this.projectIndustryDesc = projectIndustryDesc;
            }

            public String getStation() {
                return station;
            }

            public void setStation(String station) {
                this.station = station;
            }

            public String getStationDuty() {
                return stationDuty;
            }

            public void setStationDuty(String stationDuty) {
                this.stationDuty = stationDuty;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getToNow() {
                return toNow;
            }

            public void setToNow(String toNow) {
                this.toNow = toNow;
            }
        }

        /**
         * One education entry, carrying eduCode, education and educationDesc as three separate
         * strings.
         */
        public static class LhUserEducationListBean implements Serializable {

            private String id;
            private String schoolName;
            private String major;
            /**
             * eduCode also appears in EducationBgBean entries, but nothing here ties this value to
             * that bean or to the education and educationDesc fields beside it.
             */
            private String eduCode;
            private String education;
            private String educationDesc;
            private String startTime;
            private String endTime;
            /**
             * Closes the same start, end and toNow pattern that the other two entry types use.
             * Each type keeps its own copy of these fields rather than sharing a base class.
             */
            private String toNow;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public String getMajor() {
                return major;
            }

            public void setMajor(String major) {
                this.major = major;
            }

            public String getEduCode() {
                return eduCode;
            }

            public void setEduCode(String eduCode) {
                this.eduCode = eduCode;
            }

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public String getEducationDesc() {
                return educationDesc;
            }

            public void setEducationDesc(String educationDesc) {
                this.educationDesc = educationDesc;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getToNow() {
                return toNow;
            }

            public void setToNow(String toNow) {
                this.toNow = toNow;
            }
        }
    }
}
