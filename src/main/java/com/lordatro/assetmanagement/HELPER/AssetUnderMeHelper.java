/*
 * Holds one row as nine String fields, each set and read on its own with no parsing or checking,
 * so a getter returns what was set, or null if nothing was.
 */
package com.lordatro.assetmanagement.HELPER;

/**
 * One asset held by the logged-in user, as V1_GetAssetForMe lists it.
 */
public class AssetUnderMeHelper {
    /**
     * cost is text, so a value such as 8500 is shown as given and is never summed or rounded here.
     * supplierID and supplier are separate fields, and setting one leaves the other unchanged.
     */
    private String id, assetID, name, brand, model, cost, serial, supplierID, supplier;

    public void setId(String id) {
        this.id = id;
    }

    public void setAssetID(String assetID) {
        this.assetID = assetID;
    }

    public String getAssetID() {
        return assetID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCost() {
        return cost;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getSerial() {
        return serial;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getSupplier() {
        return supplier;
    }
}
