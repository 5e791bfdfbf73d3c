/*
 * Holds one search result as sixteen String fields, each set on its own and read back unchanged.
 * Nothing is parsed, checked or copied, so an unset field is null.
 */
package com.lordatro.assetmanagement.HELPER;

/**
 * One asset found by V1_GetSearchAsset.
 */
public class SearchAssetHelper {
    /**
     * Dates, costs and ids are all text, so none of them is compared, summed or formatted here;
     * each keeps the form in which it was set.
     */
    private String searchasset_id, searchasset_assetid, searchasset_purchasedate, searchasset_name, searchasset_description, searchasset_supplier, searchasset_brand, searchasset_replacementcost, searchasset_model, searchasset_cost, searchasset_serial, searchasset_dateadded, searchasset_nextservice, searchasset_refreshdate, searchasset_location, searchasset_sublocation;

    public void setSearchasset_id(String searchasset_id) {
        this.searchasset_id = searchasset_id;
    }

    public void setSearchasset_assetid(String searchasset_assetid) {
        this.searchasset_assetid = searchasset_assetid;
    }

    public String getSearchasset_assetid() {
        return searchasset_assetid;
    }

    /**
     * purchasedate, dateadded, nextservice and refreshdate are four separate dates. Setting one
     * never changes another, and no order among them is checked.
     */
    public void setSearchasset_purchasedate(String searchasset_purchasedate) {
        this.searchasset_purchasedate = searchasset_purchasedate;
    }

    public String getSearchasset_purchasedate() {
        return searchasset_purchasedate;
    }

    public void setSearchasset_name(String searchasset_name) {
        this.searchasset_name = searchasset_name;
    }

    public String getSearchasset_name() {
        return searchasset_name;
    }

    public void setSearchasset_description(String searchasset_description) {
        this.searchasset_description = searchasset_description;
    }

    /**
     * Holds the supplier as text exactly as set; no supplier id is kept beside it in this class.
     */
    public void setSearchasset_supplier(String searchasset_supplier) {
        this.searchasset_supplier = searchasset_supplier;
    }

    public String getSearchasset_supplier() {
        return searchasset_supplier;
    }

    public void setSearchasset_brand(String searchasset_brand) {
        this.searchasset_brand = searchasset_brand;
    }

    public String getSearchasset_brand() {
        return searchasset_brand;
    }

    /**
     * replacementcost is stored apart from cost, so one asset can carry two different amounts,
     * both as text.
     */
    public void setSearchasset_replacementcost(String searchasset_replacementcost) {
        this.searchasset_replacementcost = searchasset_replacementcost;
    }

    public void setSearchasset_model(String searchasset_model) {
        this.searchasset_model = searchasset_model;
    }

    public String getSearchasset_model() {
        return searchasset_model;
    }

    /**
     * Being a String, a cost such as 8500 or 8500.00 keeps its exact form, with no rounding.
     */
    public void setSearchasset_cost(String searchasset_cost) {
        this.searchasset_cost = searchasset_cost;
    }

    public String getSearchasset_cost() {
        return searchasset_cost;
    }

    /**
     * The serial is text, so a value like SN-C-3003, with letters and dashes, is kept whole.
     */
    public void setSearchasset_serial(String searchasset_serial) {
        this.searchasset_serial = searchasset_serial;
    }

    public String getSearchasset_serial() {
        return searchasset_serial;
    }

    public void setSearchasset_dateadded(String searchasset_dateadded) {
        this.searchasset_dateadded = searchasset_dateadded;
    }

    public void setSearchasset_nextservice(String searchasset_nextservice) {
        this.searchasset_nextservice = searchasset_nextservice;
    }

    public void setSearchasset_refreshdate(String searchasset_refreshdate) {
        this.searchasset_refreshdate = searchasset_refreshdate;
    }

    /**
     * location and sublocation are two independent fields; nothing here ties a sublocation to its
     * location.
     */
    public void setSearchasset_location(String searchasset_location) {
        this.searchasset_location = searchasset_location;
    }

    public void setSearchasset_sublocation(String searchasset_sublocation) {
        this.searchasset_sublocation = searchasset_sublocation;
    }
}
