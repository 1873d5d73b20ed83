package com.sylaza.weipinhui.task;

/**
 * @name AddProductShareAsyncTask 商品分享任务：网页界面只持有它的引用（结果 62 / 超时 63），不启动它
 */
public class AddProductShareAsyncTask extends PublicAsyncTask {
}
