/*
 * Holds one row as seven String fields, each set and read on its own. No value is parsed, checked
 * or copied, so a getter returns exactly what was set, or null before its setter runs.
 */
package com.lordatro.assetmanagement.HELPER;

/**
 * One transfer to a supplier, pending the head of department's approval or back from the supplier.
 */
public class ApprovalThrdpartyHelper {
    /**
     * Every value is text, so the entry date keeps whatever form it was set in and the contact
     * number keeps its digits as given, leading zeros included.
     */
    private String approval3rdparty_id, approval3rdparty_assetid, approval3rdparty_assetname, approval3rdparty_name, approval3rdparty_contactno, approval3rdparty_entrydate, approval3rdparty_username;

    public void setApproval3rdparty_id(String approval3rdparty_id) {
        this.approval3rdparty_id = approval3rdparty_id;
    }

    public String getApproval3rdparty_id() {
        return approval3rdparty_id;
    }

    public void setApproval3rdparty_assetid(String approval3rdparty_assetid) {
        this.approval3rdparty_assetid = approval3rdparty_assetid;
    }

    public void setApproval3rdparty_assetname(String approval3rdparty_assetname) {
        this.approval3rdparty_assetname = approval3rdparty_assetname;
    }

    public String getApproval3rdparty_assetname() {
        return approval3rdparty_assetname;
    }

    public void setApproval3rdparty_name(String approval3rdparty_name) {
        this.approval3rdparty_name = approval3rdparty_name;
    }

    public String getApproval3rdparty_name() {
        return approval3rdparty_name;
    }

    /**
     * A String rather than a number, so a value like 9812345678, which is larger than an int can
     * hold, is stored whole.
     */
    public void setApproval3rdparty_contactno(String approval3rdparty_contactno) {
        this.approval3rdparty_contactno = approval3rdparty_contactno;
    }

    public String getApproval3rdparty_contactno() {
        return approval3rdparty_contactno;
    }

    public void setApproval3rdparty_entrydate(String approval3rdparty_entrydate) {
        this.approval3rdparty_entrydate = approval3rdparty_entrydate;
    }

    public String getApproval3rdparty_entrydate() {
        return approval3rdparty_entrydate;
    }

    /**
     * approval3rdparty_username is independent of approval3rdparty_name, so setting one leaves the
     * other as it was.
     */
    public void setApproval3rdparty_username(String approval3rdparty_username) {
        this.approval3rdparty_username = approval3rdparty_username;
    }

    public String getApproval3rdparty_username() {
        return approval3rdparty_username;
    }
}
