/*
 * Pairs a subcategory's id and name as text, set and read without checks.
 */
package com.lordatro.assetmanagement.HELPER;

/**
 * One subcategory of the search spinner; the spinner shows its name.
 */
public class SubcategoryHelper {
    private String subcategoryid, subcategoryname;

    public void setSubcategoryid(String subcategoryid) {
        this.subcategoryid = subcategoryid;
    }

    public String getSubcategoryid() {
        return subcategoryid;
    }

    public void setSubcategoryname(String subcategoryname) {
        this.subcategoryname = subcategoryname;
    }

    public String getSubcategoryname() {
        return subcategoryname;
    }

    /**
     * ArrayAdapter shows an item's toString and AppTestCase.choose matches on it, so two entries
     * with the same name look alike. A null name returns null.
     */
    @Override
    public String toString() {
        return subcategoryname;
    }
}
