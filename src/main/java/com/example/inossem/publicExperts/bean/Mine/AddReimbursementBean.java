/*
 * Holds one reimbursement claim as plain data: the claim's identifiers and status, an approver
 * mail, a total, the project it is charged to, and its expense lines. ProjectBean and ItemsBean
 * nest inside it, and all three types implement Serializable, so Java serialization of the claim
 * works as long as the items list's own implementation is serializable too. No method computes or
 * checks anything. Each getter returns exactly what the matching setter stored, and every field is
 * null until set.
 */
package com.example.inossem.publicExperts.bean.Mine;

import java.io.Serializable;
import java.util.List;

public class AddReimbursementBean implements Serializable {

    private String id;
    private String no;
    private String status;
    private String approveMail;
    /**
     * The total is kept as text, and nothing here adds up the item amounts, so it can disagree
     * with them unless the caller keeps it in step.
     */
    private String sum;
    private ProjectBean project;
    /**
     * Stored by reference: the list passed to setItems is the one getItems returns, so changes
     * made to it show through the bean.
     */
    private List<ItemsBean> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApproveMail() {
        return approveMail;
    }

    public void setApproveMail(String approveMail) {
        this.approveMail = approveMail;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public ProjectBean getProject() {
        return project;
    }

    public void setProject(ProjectBean project) {
        this.project = project;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Project reference for the claim, an id paired with a name; nothing keeps the two consistent.
     */
    public static class ProjectBean implements Serializable {

        private String id;
        private String projectName;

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
    }

    /**
     * One expense line of the claim. The amount is text as well, and the date fields are
     * independent strings with no check that the start comes before the end.
     */
    public static class ItemsBean implements Serializable {

        private String rid;
        private String summary;
        private String wbs;
        private String invoiceTyp;
        private String amount;
        private String happenDate;
        private String happenDateStart;
        private String happenDateEnd;
        private String explain;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getWbs() {
            return wbs;
        }

        public void setWbs(String wbs) {
            this.wbs = wbs;
        }

        public String getInvoiceTyp() {
            return invoiceTyp;
        }

        public void setInvoiceTyp(String invoiceTyp) {
            this.invoiceTyp = invoiceTyp;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getHappenDate() {
            return happenDate;
        }

        public void setHappenDate(String happenDate) {
            this.happenDate = happenDate;
        }

        public String getHappenDateStart() {
            return happenDateStart;
        }

        public void setHappenDateStart(String happenDateStart) {
            this.happenDateStart = happenDateStart;
        }

        public String getHappenDateEnd() {
            return happenDateEnd;
        }

        public void setHappenDateEnd(String happenDateEnd) {
            this.happenDateEnd = happenDateEnd;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }
    }
}
