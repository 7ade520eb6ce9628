/*
 * Pairs a bank string with a validated flag.
 */
package com.example.inossem.publicExperts.bean.Mine;

import java.io.Serializable;

public class BankInformationBean implements Serializable {

    /**
     * A primitive boolean, so it reads false both when never set and when set to false.
     */
    private boolean validated;
    private String bank;

    public boolean isValidated() {
        return validated;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }
}
