/*
 * Holds a supplier's id, name and contact number as text, set and read without checks.
 */
package com.lordatro.assetmanagement.HELPER;

/**
 * One supplier of a spinner; the spinner shows its name.
 */
public class SupplierHelper {
    private String supplierid, suppliername, suppliercontactno;

    public void setSupplierid(String supplierid) {
        this.supplierid = supplierid;
    }

    public String getSupplierid() {
        return supplierid;
    }

    public void setSuppliername(String suppliername) {
        this.suppliername = suppliername;
    }

    public String getSuppliername() {
        return suppliername;
    }

    public void setSuppliercontactno(String suppliercontactno) {
        this.suppliercontactno = suppliercontactno;
    }

    public String getSuppliercontactno() {
        return suppliercontactno;
    }

    /**
     * Only the name reaches the spinner, since ArrayAdapter shows toString. The id and contact
     * number must be read through their getters, and a null name returns null.
     */
    @Override
    public String toString() {
        return suppliername;
    }
}
