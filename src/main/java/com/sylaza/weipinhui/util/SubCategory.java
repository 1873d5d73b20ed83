/*
 * Plain holder for one subcategory, whose parent id defaults to empty.
 */
package com.sylaza.weipinhui.util;

public class SubCategory {
	public String subCategoryId = null;
	public String subCategoryName = null;
	public String subCategoryParentId = "";
	public String subCategorySortId = null;
}
