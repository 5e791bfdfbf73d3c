package com.lordatro.assetmanagement.HELPER;

/**
 * One supplier of a spinner; the spinner shows its name.
 */
public class SupplierHelper {
    private String supplieid, suppliername, suppliercontactno;

    public void setSupplieid(String supplieid) {
        this.supplieid = supplieid;
    }

    public String getSupplieid() {
        return supplieid;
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

    @Override
    public String toString() {
        return suppliername;
    }
}
