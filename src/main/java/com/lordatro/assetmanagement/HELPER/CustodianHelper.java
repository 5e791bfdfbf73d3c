/*
 * Holds an employee's id, code and name as text, set and read without checks.
 */
package com.lordatro.assetmanagement.HELPER;

/**
 * One employee of the custodian spinner; the spinner shows its name.
 */
public class CustodianHelper {
    private String custodianid, custodiancode, custodianname;

    public void setCustodianid(String custodianid) {
        this.custodianid = custodianid;
    }

    public String getCustodianid() {
        return custodianid;
    }

    public void setCustodiancode(String custodiancode) {
        this.custodiancode = custodiancode;
    }

    public String getCustodiancode() {
        return custodiancode;
    }

    public void setCustodianname(String custodianname) {
        this.custodianname = custodianname;
    }

    public String getCustodianname() {
        return custodianname;
    }

    /**
     * Gives only the name, because ArrayAdapter shows each item's toString and AppTestCase.choose
     * picks entries by it. The id and code never appear in that text, and a null name returns
     * null.
     */
    @Override
    public String toString() {
        return custodianname;
    }
}
