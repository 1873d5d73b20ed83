/*
 * Plain data holder whose subcategory list starts empty and whose categoryParentId starts empty,
 * the rest null.
 */
package com.sylaza.weipinhui.util;

import java.util.ArrayList;

/**
 * 商品一级分类，subcategory 为其二级分类
 */
public class Category {
	public String categoryId = null;
	public String categoryName = null;
	public String categoryParentId = "";
	public String categorySortId = null;
	public ArrayList<SubCategory> subcategory = new ArrayList<SubCategory>();
}
