/*
 * Wraps one bank card record, typed as DataBean, as the data of a BaseBean response.
 */
package com.example.inossem.publicExperts.bean.Mine;

import com.example.inossem.publicExperts.bean.BaseBean;

public class BankCardInfoResult extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 工资卡信息：提交的字段（PutBankCardBean），加上开户国家的名称
     */
    public static class DataBean extends PutBankCardBean {

        /**
         * The only member DataBean adds. Everything else is inherited from PutBankCardBean, so
         * fields added there appear here as well.
         */
        private String bankCountryName;

        public String getBankCountryName() {
            return bankCountryName;
        }

        public void setBankCountryName(String bankCountryName) {
            this.bankCountryName = bankCountryName;
        }
    }
}
