/*
 * Pairs a category's id and name as text, with no checks.
 */
package com.lordatro.assetmanagement.HELPER;

/**
 * One category of the search spinner; the spinner shows its name.
 */
public class CategoryHelper {
    private String categoryid, categoryname;

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public String getCategoryname() {
        return categoryname;
    }

    /**
     * ArrayAdapter shows each item's toString, and AppTestCase.choose matches entries on it. A
     * null name returns null.
     */
    @Override
    public String toString() {
        return categoryname;
    }
}
