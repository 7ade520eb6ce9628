/*
 * Models a page of applications. ResultBean holds a count and a list of ListBean entries, each
 * with a creation date, an int status and the position applied for. PositionBean carries the
 * position's name, site, life, salary fields and nature, and the CompanyBean under it holds only a
 * logo. The four nested types implement Serializable and hold no logic. Reaching a logo means
 * walking through result, list item, position and company, and any of them may be null.
 */
package com.example.inossem.publicExperts.bean.Mine;

import com.example.inossem.publicExperts.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyApplyBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        /**
         * Set apart from the list and never derived from it, so it need not equal the list's size.
         * It reads 0 if never set.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            /**
             * Kept as the text it was set with; no date parsing happens here.
             */
            private String createDate;
            /**
             * An int code with no meaning given here; 0 is both the default and a possible stored
             * value.
             */
            private int status;
            /**
             * Null until set. getPosition hands back the stored object itself, so changes made
             * through it alter this entry.
             */
            private PositionBean position;

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public PositionBean getPosition() {
                return position;
            }

            public void setPosition(PositionBean position) {
                this.position = position;
            }

            public static class PositionBean implements Serializable {

                private String positionName;
                private String siteDesc;
                private String life;
                /**
                 * Salary negotiation is text while the bounds below are ints, so the two are set
                 * and read independently.
                 */
                private String salaryNegotiation;
                private int positionNature;
                /**
                 * Whole-number bounds that default to 0. With both at 0, a reader cannot tell an
                 * unset range from a real zero.
                 */
                private int salaryMin;
                private int salaryMax;
                /**
                 * Kept beside the bounds as a separate int; nothing here combines it with them.
                 */
                private int salaryUnit;
                private CompanyBean company;

                public String getPositionName() {
                    return positionName;
                }

                public void setPositionName(String positionName) {
                    this.positionName = positionName;
                }

                public String getSiteDesc() {
                    return siteDesc;
                }

                public void setSiteDesc(String siteDesc) {
                    this.siteDesc = siteDesc;
                }

                public String getLife() {
                    return life;
                }

                public void setLife(String life) {
                    this.life = life;
                }

                public String getSalaryNegotiation() {
                    return salaryNegotiation;
                }

                public void setSalaryNegotiation(String salaryNegotiation) {
                    this.salaryNegotiation = salaryNegotiation;
                }

                public int getPositionNature() {
                    return positionNature;
                }

                public void setPositionNature(int positionNature) {
                    this.positionNature = positionNature;
                }

                public int getSalaryMin() {
                    return salaryMin;
                }

                public void setSalaryMin(int salaryMin) {
                    this.salaryMin = salaryMin;
                }

                public int getSalaryMax() {
                    return salaryMax;
                }

                public void setSalaryMax(int salaryMax) {
                    this.salaryMax = salaryMax;
                }

                public int getSalaryUnit() {
                    return salaryUnit;
                }

                public void setSalaryUnit(int salaryUnit) {
                    this.salaryUnit = salaryUnit;
                }

                public CompanyBean getCompany() {
                    return company;
                }

                public void setCompany(CompanyBean company) {
                    this.company = company;
                }

                /**
                 * Holds only the company logo string.
                 */
                public static class CompanyBean implements Serializable {

                    private String logo;

                    public String getLogo() {
                        return logo;
                    }

                    public void setLogo(String logo) {
                        this.logo = logo;
                    }
                }
            }
        }
    }
}
