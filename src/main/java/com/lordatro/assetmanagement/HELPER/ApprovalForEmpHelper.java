/*
 * Holds the values of one row as text, filled through setters and read through getters. Nothing is
 * parsed, checked or copied, so each getter returns exactly what was set, or null if its setter
 * never ran.
 */
package com.lordatro.assetmanagement.HELPER;

/**
 * One pending transfer that the logged-in user receives.
 */
public class ApprovalForEmpHelper {
    /**
     * Ids, user codes, both dates and the display names are all Strings. The dates stay in
     * whatever form they were set in, such as 17/12/2026, and no order between the two is checked.
     */
    private String approvalid, approvalemp_assetId, approvalemp_currentuser, approvalemp_newuser, approvalemp_DateOfchange, approvalemp_effecdate, newusername, currentusername, assetname;

    public void setApprovalid(String approvalid) {
        this.approvalid = approvalid;
    }

    public String getApprovalid() {
        return approvalid;
    }

    public void setApprovalemp_assetId(String approvalemp_assetId) {
        this.approvalemp_assetId = approvalemp_assetId;
    }

    public void setApprovalemp_currentuser(String approvalemp_currentuser) {
        this.approvalemp_currentuser = approvalemp_currentuser;
    }

    public void setApprovalemp_newuser(String approvalemp_newuser) {
        this.approvalemp_newuser = approvalemp_newuser;
    }

    public void setApprovalemp_DateOfchange(String approvalemp_DateOfchange) {
        this.approvalemp_DateOfchange = approvalemp_DateOfchange;
    }

    public String getApprovalemp_DateOfchange() {
        return approvalemp_DateOfchange;
    }

    public void setApprovalemp_effecdate(String approvalemp_effecdate) {
        this.approvalemp_effecdate = approvalemp_effecdate;
    }

    public String getApprovalemp_effecdate() {
        return approvalemp_effecdate;
    }

    /**
     * newusername and currentusername are kept apart from approvalemp_newuser and
     * approvalemp_currentuser, so setting one of a pair leaves the other unchanged.
     */
    public void setNewusername(String newusername) {
        this.newusername = newusername;
    }

    public String getNewusername() {
        return newusername;
    }

    public void setCurrentusername(String currentusername) {
        this.currentusername = currentusername;
    }

    public String getCurrentusername() {
        return currentusername;
    }

    public void setAssetname(String assetname) {
        this.assetname = assetname;
    }

    public String getAssetname() {
        return assetname;
    }
}
