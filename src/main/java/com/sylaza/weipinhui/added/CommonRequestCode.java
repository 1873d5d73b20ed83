/*
 * Holds the response codes the server puts in a reply's code field: success, upload success, not
 * logged in, no permission and expired token.
 */
package com.sylaza.weipinhui.added;

import com.ali.fixHelper;

public class CommonRequestCode {
	/**
	 *请求成功 
	 */
	public static final int CODE_200 = 200;
	/**
	 *文件上传成功 
	 */
	public static final int CODE_202 = 202;
	/**
	 * 没有登录
	 */
	public static final int CODE_40104 = 40104;
	
	/**
	 * 没有权限
	 */
	public static final int CODE_40105 = 40105;
	
	
	/**
	 * 令牌过期
	 */
	public static final int CODE_40107 = 40107;

	static {
		fixHelper.fixfunc(new int[]{3541, 1});
	}

	public CommonRequestCode() {
	}
}
