/*
 * Builds a new product group or edits an existing one. The screen lists store products under a
 * header row with sort buttons, a category menu and a search box, and a strip of thumbnails shows
 * the chosen products. Background tasks post their results to the handler as message codes, and
 * the handler fills allJsonArray and visibleJsonArray, which the adapter draws. The fields page,
 * sort, keyword and lastTypeMenu decide what each list request asks for. mProductIds and the
 * thumbnail strip are kept in step by id, and saving sends the group name plus the chosen ids
 * joined with commas.
 */
package com.sylaza.weipinhui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.task.AddStoreProductGroupTask;
import com.sylaza.weipinhui.task.EditStoreProductGroupTask;
import com.sylaza.weipinhui.task.GetProductCategoryAsyncTask;
import com.sylaza.weipinhui.task.GetStoreProductListAsyncTask;
import com.sylaza.weipinhui.task.PublicAsyncTask;
import com.sylaza.weipinhui.WeipinApplication;
import com.sylaza.weipinhui.util.ProgressDialogOperate;
import com.sylaza.weipinhui.util.UniversalImageLoaderContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddGroupProductActivity extends DefaultActivity{
	private Context mContext = null;
	private PullToRefreshListView lvStoreProduct = null;
	private LinearLayout llGroupItem = null;
	private EditText etGroupName = null;
	private TextView tvOkBtn = null;
	private MyListAdapter adapter = null;
	/**
	 * Non-null while a list request is running, so getProductListTask will not start a second one;
	 * the handler sets it back to null on codes 78, 80 and 79.
	 */
	private GetStoreProductListAsyncTask getStoreProductListTask = null;
	/**
	 * Set back to null by the handler on 113 and 114, so the category can be fetched again.
	 */
	private PublicAsyncTask getMyShopCategoryTask = null;
	/**
	 * Guards against saving twice; the handler clears it on code 128 or 129, and the edit task
	 * field below is cleared the same way on 130 or 131.
	 */
	private AddStoreProductGroupTask addStoreProductGroupTask = null;
	private EditStoreProductGroupTask editStoreProductGroupTask = null;
	private PopupWindow typeGoodMenu = null;
	
	/**
	 * Page of the last list request; a pull raises it before the request, and a failed or empty
	 * reply lowers it again.
	 */
	private int page = 1;
    /**
     * First request parameter. Keyword search sets 1, sales 2, stock 3, price 7, rebates 8 and a
     * category pick 9; only 9 makes a pull send a category id.
     */
    private int sort = 1;
    /**
     * Stays null until a search or clear sets it; the list is filtered only when it is non-null.
     */
    private String keyword = null;
    /**
     * Every product loaded so far; visibleJsonArray below is what the adapter shows, either the
     * same array or a copy filtered by keyword.
     */
    private JSONArray allJsonArray = new JSONArray();
    private JSONArray visibleJsonArray = new JSONArray();
    /**
     * Category data from message 113, handed to the dropdown menu.
     */
    private JSONObject myshoptypejson = null;
    /**
     * Category picked last, read again when a pull asks for the next page in sort 9.
     */
    private JSONObject lastTypeMenu = null;
	/**
	 * Chosen products in order; each one has a thumbnail in llGroupItem tagged with a ProductInfo
	 * that has the same id.
	 */
	private List<ProductInfo> mProductIds = new ArrayList<>();
	/**
	 * Ends up true only when the "modify_group" extra is set and "group_info" is non-empty.
	 */
	private boolean mIsModify = false;
	private String mGroupInfo = "";
	private String mGroupId = "";
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_product_detail);
        WeipinApplication.instance.mAppUtil.addActivity(this);
        mContext = this;
        
        // initView must run before initValue, which writes into etGroupName and llGroupItem.
        initTitle();
        initView();
        initValue();
    }

	@SuppressLint("NewApi") 
	private void initValue() {
		// Reads the extras, preloads any existing group, then asks for the first product page and
		// the categories.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			mIsModify = bundle.getBoolean("modify_group", false);
			mGroupInfo = bundle.getString("group_info", "");
		}
		// Each product in group_info goes into mProductIds and gets a thumbnail, with no cap of
		// five. If parsing fails partway, the products added before the failure stay, and the
		// title and mGroupId may remain unset.
		if (!"".equals(mGroupInfo)) {
			try {
				JSONObject json = new JSONObject(mGroupInfo);
				JSONArray ja = json.getJSONArray("product");
				for (int i = 0; i < ja.length(); i++) {
					JSONObject tmp = ja.getJSONObject(i);
					ProductInfo info = new ProductInfo();
					info.id = tmp.getString("id");
					info.url = tmp.getString("productImage");
					mProductIds.add(info);
					addItemImage(info);
				}
				etGroupName.setText(json.getString("title"));
				mGroupId = json.getString("id");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			// Without group info the screen saves as a new group, even when "modify_group" was
			// passed.
			mIsModify = false;
		}
		// First request uses sort 1, page 1, a null keyword and no category.
		getProductListTask(null);
		getMyShopCategoryTask();
	}
	
	/**
	 * The thumbnail view carries the ProductInfo tag so removals can find it by id. A tap on its
	 * image goes to the iv_productImage case of listener, which removes the product.
	 */
	private void addItemImage(ProductInfo info) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.listview_item_unit_in_activity_group_product_detail, null);
		view.setTag(info);
		ImageView iv = (ImageView) view.findViewById(R.id.iv_productImage);
		iv.setTag(info.url);
		iv.setOnClickListener(listener);
		DisplayImageOptions options  = UniversalImageLoaderContext.setOptions();
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.displayImage(info.url, iv, options);
		llGroupItem.addView(view);
	}
	
	/**
	 * Parameters go in the order sort, page, keyword, category id. The progress dialog is
	 * dismissed by the handler on any message.
	 */
	private void getProductListTask(String categoryid) {
        if (getStoreProductListTask == null) {
			ProgressDialogOperate.showProgressDialog(mContext);
        	String[] par = {String.valueOf(sort), String.valueOf(page), keyword, categoryid};
            getStoreProductListTask = new GetStoreProductListAsyncTask(handler, mContext);
            getStoreProductListTask.execute(par);
        }else{
        	Toast.makeText(mContext, getString(R.string.MyShopActivity_getproducttask_exist), Toast.LENGTH_SHORT).show();
        }
    } 
    
    /**
     * Each sort method sets its sort code, resets page to 1 and asks again without a category.
     */
    private void getStockList() {
         sort = 3;
         page = 1;
         getProductListTask(null);
    }

    private void getRebatesList() {
         sort = 8;
         page = 1;
         getProductListTask(null);
    }

    private void getPriceList() {
         sort = 7;
         page = 1;
         getProductListTask(null);
    }

    private void getMySalesList() {
         sort = 2;
         page = 1;
         getProductListTask(null);
    }

    /**
     * Called for message 108 with the picked category. It closes the dropdown if it is open and
     * remembers the category for later pages.
     */
    private void getTypeList(JSONObject json) throws JSONException {
    	if (typeGoodMenu != null && typeGoodMenu.isShowing()) {
    		typeGoodMenu.dismiss();
    		typeGoodMenu = null;
    	}
		page = 1;
		sort =9;
		lastTypeMenu = json;
		getProductListTask(json.getString("categoryId"));
    }
    
    /**
     * Used by both search and clear; sort 1 with the current keyword.
     */
    private void getKeywordList() {
        sort = 1;
        page = 1;
        getProductListTask(null);
    }

    /**
     * Starts only when no category request is pending.
     */
    private void getMyShopCategoryTask(){
        if(getMyShopCategoryTask == null){
        	getMyShopCategoryTask = new GetProductCategoryAsyncTask(mContext, handler,"1");
            getMyShopCategoryTask.execute(new String[] {});
        }
    }

    /**
     * The list refreshes only when pulled from the end, so each pull means "load the next page".
     */
    private void initView() {
    	lvStoreProduct = (PullToRefreshListView) this.findViewById(R.id.pull_ref_add_group_product_list);
    	adapter = new MyListAdapter();
    	lvStoreProduct.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    	ListView actualListView = lvStoreProduct.getRefreshableView();
        registerForContextMenu( actualListView);
        actualListView.setAdapter(adapter);
        
        llGroupItem = (LinearLayout) this.findViewById(R.id.ll_group_item);
        etGroupName = (EditText) this.findViewById(R.id.et_group_name);
        tvOkBtn = (TextView) this.findViewById(R.id.tv_ok_btn);
        tvOkBtn.setOnClickListener(listener);
    }

    private void initTitle() {
        addTitleView();
        setImgBackVisibility(View.VISIBLE);
		setTopTitle(R.string.add_group_product_title);
    }

    /**
     * Handles only the title back button; the other views use the listener field.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.img_back:
            finish();
            break;
        default:
            break;
        }
    }
    
    /**
     * Runs on the main thread, so it can touch views and all the shared list state directly.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
			ProgressDialogOperate.dismissProgressDialog();
            // Messages without obj are dropped after the dialog is dismissed, except a failed
            // list request (79, 81) or group save (129, 131), which comes without one; every
            // other code handled below must arrive with a JSON string.
            if (msg.obj != null || msg.what == 79 || msg.what == 81 || msg.what == 129 || msg.what == 131) {
                try {
                    // A failure code with no obj is parsed as an empty object so the switch still
                    // reaches its case.
                    JSONObject jsonObject = new JSONObject(msg.obj == null ? "{}" : msg.obj.toString());
                    switch (msg.what) {
                        case 0: // network timeout
                        	Toast.makeText(mContext, getString(R.string.common_network_timeout), Toast.LENGTH_LONG).show();
                            break;
                        case 113: // shop category loaded
                        	myshoptypejson = jsonObject.getJSONObject("data");
                        	getMyShopCategoryTask = null;
                        	break;
                        case 114: // shop category failed
                        	getMyShopCategoryTask = null;
                        	break;
                        case 78: // product list loaded
                            onGetStoreProductSuccess(jsonObject);
                            break;
                        case 80: // next page loaded
                        	onRefreshStoreProductSuccess(jsonObject);
                            break;
                        case 81: // next page failed
                        	onRefreshStoreProductListFailed();
                            break;
                        case 79: // product list task finished
                        	getStoreProductListTask = null;
                            break;
                        case 108: // category picked from the dropdown menu
                            getTypeList(jsonObject);
                            break;
                        case 128: // group added
                            onAddStoreProductGroupSuccess(jsonObject);
                            break;
                        case 129: // adding group failed
                        	onAddStoreGroupFail();
                            break;
                        case 130: // group edited
                            onEditStoreProductGroupSuccess(jsonObject);
                            break;
                        case 131: // editing group failed
                        	onEditStoreGroupFail();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

		private void onAddStoreGroupFail() {
			addStoreProductGroupTask = null;
			Toast.makeText(mContext, getString(R.string.add_group_fail), Toast.LENGTH_LONG).show();
		}

		// A reply code of 202 means the group was not saved: its message is shown and the screen
		// stays open. Any other code returns RESULT_OK and closes.
		private void onAddStoreProductGroupSuccess(JSONObject json) throws JSONException {
			addStoreProductGroupTask = null;
			if (json.getInt("code") == 202) {
				Toast.makeText(mContext, json.getString("message"), Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(mContext, getString(R.string.add_group_success), Toast.LENGTH_LONG).show();
				Intent intent = new Intent();
				setResult(Activity.RESULT_OK, intent);
				finish();			
			}
		}

		private void onEditStoreGroupFail() {
			editStoreProductGroupTask = null;
			Toast.makeText(mContext, getString(R.string.edit_group_fail), Toast.LENGTH_LONG).show();
		}

		// Same 202 rule as adding; on success the edited group's "data" goes back as "groupInfo",
		// or "" when the key is absent.
		private void onEditStoreProductGroupSuccess(JSONObject json) throws JSONException {
			editStoreProductGroupTask = null;
			if (json.getInt("code") == 202) {
				Toast.makeText(mContext, json.getString("message"), Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(mContext, getString(R.string.edit_group_success), Toast.LENGTH_LONG).show();
				Intent intent = new Intent();
				intent.putExtra("groupInfo", json.optString("data"));
				setResult(Activity.RESULT_OK, intent);
				finish();			
			}
		}

		private void onRefreshStoreProductListFailed() {
			// The page was raised before the request; the next pull asks for it again.
			page--;
			lvStoreProduct.onRefreshComplete();
		}

		// An empty product array means no more pages, so the page that was just asked for is given
		// back.
		private void onRefreshStoreProductSuccess(JSONObject jsonObject) {
			getStoreProductListTask = null;

            JSONArray j;
			try {
				j = jsonObject.getJSONObject("data").getJSONArray("product");
				if (j.length() == 0) {
				    page--;
				    Toast.makeText(mContext, getString(R.string.addgoods_nomore_goods), Toast.LENGTH_SHORT).show();
				    lvStoreProduct.onRefreshComplete();
				} else {
				    handleRefreshStoreProdListRet(j);
				}
			} catch (Exception e) {
				// A failure reply: the next pull asks for the same page again.
				page--;
				Toast.makeText(mContext, getString(R.string.CkGoods_refresh_error), Toast.LENGTH_SHORT).show();
			}
		}

		// A new item is appended only if its JSON text is not already a substring of the whole
		// loaded array. For example, with 10 items loaded and a reply of 10 where 2 are already
		// present, 8 go in at indexes 10 to 17.
		private void handleRefreshStoreProdListRet(JSONArray j) throws JSONException {
			if (j.length() > 0) {
			    int index = allJsonArray.length();
			    for (int i = 0; i < j.length(); i++) {
			        if (!allJsonArray.toString().contains(j.get(i).toString())) {
			            allJsonArray.put(index, j.get(i));
			            index++;
			        }
			    }
			    // Shares the same array, then swaps in a filtered copy when a keyword is set.
			    visibleJsonArray = allJsonArray;
			    if (keyword != null ) {
			        searchGoods(keyword);
			    }
			    adapter.notifyDataSetChanged();
			    lvStoreProduct.onRefreshComplete();
			}
		}

		// A fresh first page replaces everything loaded before. The two arrays are parsed
		// separately, so they are distinct objects until the next pull.
		private void onGetStoreProductSuccess(JSONObject jsonObject) throws JSONException {
			getStoreProductListTask = null;
            page = 1;
            allJsonArray = jsonObject.getJSONObject("data").getJSONArray("product");
            visibleJsonArray = jsonObject.getJSONObject("data").getJSONArray("product");
            if (keyword != null ) {
                searchGoods(keyword);
            }
            addListview();
		}
		
		// Case-insensitive substring match on productName after trimming. For example " Tea "
		// becomes "tea" and matches "Green TEA"; a blank keyword copies every item.
		public void searchGoods(String keywords) {
		    keyword = keywords;
		    if (keyword != null) {
		        String temp = keyword.trim().toLowerCase();
		        visibleJsonArray = new JSONArray();
		        try {
		            int index = 0;
		            if (temp.equals("")) {
		                for (int i = 0; i < allJsonArray.length(); i++) {
		                    visibleJsonArray.put(index, allJsonArray.get(i));
		                    index++;
		                }
		            } else {
		                for (int i = 0; i < allJsonArray.length(); i++) {
		                    // Each item is parsed again from its string form to read its name.
		                    if (new JSONObject(allJsonArray.getString(i)).getString("productName").toLowerCase().contains(temp)) {
		                        visibleJsonArray.put(index, allJsonArray.get(i));
		                        index++;
		                    }
		                }
		            }
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
		    }
		}
		
		// Installs a new pull listener each time a first page arrives. It asks for page+1 with the
		// current sort and keyword, and adds lastTypeMenu's category only in sort 9.
		public void addListview() throws JSONException {
			lvStoreProduct.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			    @Override
			    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			        try {
			            page++;
			            if (sort == 9) {
			                String[] par = {String.valueOf(sort), String.valueOf(page), keyword, lastTypeMenu.getString("categoryId")};
			                new GetStoreProductListAsyncTask(handler, mContext).execute(par);
			            } else {
			                String[] par = {String.valueOf(sort), String.valueOf(page), keyword, null};
			                new GetStoreProductListAsyncTask(handler, mContext).execute(par);
			            }
			        } catch (Exception ex) {
			        	ex.printStackTrace();
			        }
			    }
			});
			
			
			adapter.notifyDataSetChanged();
			lvStoreProduct.onRefreshComplete();
		}
    };
    
    /**
     * Row 0 is the header, so the count is the visible items plus one and product row p reads item
     * p-1. Rows are inflated fresh on every call; convertView is never reused.
     */
    public class MyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return visibleJsonArray.length() + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                convertView = addStoreProductTopView();
            } else {
            	int i = position - 1;
				try {
					convertView = addStoreProductView(i);
				} catch (JSONException e) {
					e.printStackTrace();
				}
            }
            return convertView;
        }

        /**
         * Rebuilt on every draw, so the search box text is restored from keyword each time.
         */
        private View addStoreProductTopView() {
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.view_group_store_product_top, null);
            StoreProductTopView itemView = new StoreProductTopView();
            itemView.tvStock = (TextView) convertView.findViewById(R.id.tv_stock);
            itemView.tvStock.setOnClickListener(listener);
            
            itemView.tvRebates = (TextView) convertView.findViewById(R.id.tv_rebates);
            itemView.tvRebates.setOnClickListener(listener);
            
            itemView.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            itemView.tvPrice.setOnClickListener(listener);
            
            itemView.tvSales = (TextView) convertView.findViewById(R.id.tv_sales);
            itemView.tvSales.setOnClickListener(listener);
            
            itemView.llType = (LinearLayout) convertView.findViewById(R.id.ll_type);
            itemView.llType.setOnClickListener(listener);
            
            itemView.llBrand = (LinearLayout) convertView.findViewById(R.id.ll_brand);
            itemView.llBrand.setOnClickListener(listener);
            
            itemView.etSearchText = (EditText) convertView.findViewById(R.id.et_search_text);
            itemView.etSearchText.setText(keyword);
            
            itemView.ivSearchClear = (ImageView) convertView.findViewById(R.id.iv_search_clear);
            itemView.ivSearchClear.setOnClickListener(listener);
            itemView.ivSearchBtn = (ImageView) convertView.findViewById(R.id.iv_search_btn);
            itemView.ivSearchBtn.setOnClickListener(listener);
            return convertView;
        }

        /**
         * The row is tagged with its index in visibleJsonArray for the click handler. The add icon
         * is tagged with the product's ProductInfo and shows the added state when that id is
         * already chosen.
         */
        private View addStoreProductView( int position) throws JSONException {
        	StoreProductView itemView = new StoreProductView();
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_item_in_activity_group_product_detail, null);
            convertView.setTag(position);
            convertView.setOnClickListener(listener);
            JSONObject json = visibleJsonArray.getJSONObject(position);
            
            String imgUrl = json.getString("productImage");
			itemView.ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
			itemView.tvProductName = (TextView) convertView.findViewById(R.id.tv_product_name);
			itemView.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
			itemView.tvRebates  = (TextView) convertView.findViewById(R.id.tv_rebates);
			itemView.ivAdd = (ImageView) convertView.findViewById(R.id.iv_add);
			itemView.ivAdd.setOnClickListener(listener);
			String id = json.getString("id");
			ProductInfo info = new ProductInfo();
			info.id = id;
			info.url = imgUrl;
			itemView.ivAdd.setTag(info);
			for (int i = 0; i < mProductIds.size(); i++) {
				if (mProductIds.get(i).id.equals(info.id)) {
					itemView.ivAdd.setImageResource(R.drawable.ic_group_add_succ);
					break;
				}
			}
			
			itemView.ivImage.setTag(imgUrl);
			DisplayImageOptions options  = UniversalImageLoaderContext.setOptions();
			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.displayImage(imgUrl, itemView.ivImage, options);
			itemView.tvProductName.setText(json.getString("productName"));
			itemView.tvPrice.setText(json.getString("productPrice"));
			itemView.tvRebates.setText(json.getString("rebates"));
            return convertView;
        }
    }
    
	/**
	 * One click listener shared by the header, product rows, add icons, thumbnails and the OK
	 * button, told apart by view id.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_group_store_product:
				try {
					// The row tag is the item index, used to fetch that product's "url" from the
					// visible list.
					String url = visibleJsonArray.getJSONObject(Integer.parseInt(v.getTag().toString())).getString("url");
					Intent intent = new Intent(AddGroupProductActivity.this,Webview2Activity.class);
					intent.putExtra(Webview2Activity.PAGE_URL, url);
					startActivity(intent);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case R.id.tv_stock:
			    getStockList();
			    break;
			case R.id.tv_rebates:
			    getRebatesList();
			    break;
			case R.id.tv_price:
			    getPriceList();
			    break;
			case R.id.tv_sales:
				getMySalesList();
			    break;
			case R.id.ll_type:
				showTypePopupWindow(v);
			    break;
			case R.id.iv_search_clear:
			    onSearchClear();
			    break;
			case R.id.iv_search_btn:
			    onSearch();
			    break;
			case R.id.iv_add:
				addGroupProduct(v);
				break;
			case R.id.iv_productImage:
				// A thumbnail's parent is the view that addItemImage tagged with the ProductInfo.
				// Removing it redraws the list so that product's add icon returns to the
				// unselected state.
				View view = (View) v.getParent();
				ProductInfo info = (ProductInfo) view.getTag();
				for (int i = 0; i < mProductIds.size(); i++) {
					if (mProductIds.get(i).id.equals(info.id)) {
						mProductIds.remove(i);
						int num = llGroupItem.getChildCount();
						for (int j = 0; j < num; j++) {
							ProductInfo tmp = (ProductInfo) llGroupItem.getChildAt(j).getTag();
							if (tmp.id.equals(info.id)) {
								llGroupItem.removeViewAt(j);
								break;
							}
						}
						adapter.notifyDataSetChanged();
						lvStoreProduct.onRefreshComplete();
					}
				}
				break;
			case R.id.tv_ok_btn:
				addStoreProductGroup();
				break;
			}
		}

		// Builds a new dropdown on each click, with the categories loaded so far; a pick comes
		// back to the handler as message 108.
		private void showTypePopupWindow(View v) {
			typeGoodMenu = new GoodsTypeDropdownMenuWindow(mContext, handler, null, myshoptypejson);
			if (!typeGoodMenu.isShowing()) {
			    int[] location = new int[2];
			    v.getLocationOnScreen(location);
			    int x = location[0];
			    // Shows at the anchor's left edge, 5 pixels below its bottom.
			    int y = location[1] + 5;

			    // 在上一控件下方显示
			    y += v.getHeight();
			    typeGoodMenu.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
			}
		}

		// The search box lives in the list's header row, so it is looked up through the list. A
		// blank entry sets keyword to "" but sends no request.
		private void onSearch() {
		    EditText etSearch = (EditText) lvStoreProduct.findViewById(R.id.et_search_text);
		    keyword = etSearch.getText().toString().trim();
		    if (!"".equals(keyword)) {
		        getKeywordList();
		    }
		}

		// An empty keyword makes searchGoods show every loaded item when the reply arrives.
		private void onSearchClear() {
		    EditText etSearch = (EditText) lvStoreProduct.findViewById(R.id.et_search_text);
		    etSearch.setText("");
		    keyword = "";
		    getKeywordList();
		}
		
		// Toggles a product. If its id is already chosen, it is removed from the list and strip
		// and its icon is reset. Otherwise it is added only while fewer than five are chosen, so a
		// sixth tap shows the over-size message.
		private void addGroupProduct(View v) {
			ProductInfo info = (ProductInfo) v.getTag();
			ImageView view = (ImageView) v;
			for (int i = 0; i < mProductIds.size(); i++) {
				if (mProductIds.get(i).id.equals(info.id)) {
					view.setImageResource(R.drawable.ic_group_add);
					mProductIds.remove(i);
					int num = llGroupItem.getChildCount();
					for (int j = 0; j < num; j++) {
						ProductInfo tmp = (ProductInfo) llGroupItem.getChildAt(j).getTag();
						if (tmp.id.equals(info.id)) {
							llGroupItem.removeViewAt(j);
							return;
						}
					}
					return;
				} 
			}
			
			if (mProductIds.size() < 5) {
				view.setImageResource(R.drawable.ic_group_add_succ);
				mProductIds.add(info);
				addItemImage(info);
			} else {
				Toast.makeText(mContext, getString(R.string.add_group_over_size), Toast.LENGTH_LONG).show();
			}
		}
		
		// Checks run in order: a non-blank name, at least one product, then at least two.
		private void addStoreProductGroup() {
			String title = etGroupName.getText().toString().trim();
			if ("".equals(title)) {
				Toast.makeText(mContext, getString(R.string.add_group_input_name), Toast.LENGTH_LONG).show();
			} else if (mProductIds.size() == 0){
				Toast.makeText(mContext, getString(R.string.add_group_product), Toast.LENGTH_LONG).show();
			} else if (mProductIds.size() < 2){
				Toast.makeText(mContext, getString(R.string.add_group_insufficient_num), Toast.LENGTH_LONG).show();
			} else {
				ProgressDialogOperate.showProgressDialog(mContext);
				
				// Joins the ids and drops the last comma, e.g. "12", "34" gives "12,34," and then
				// "12,34"; the list is non-empty here, so the substring is valid.
				String ids = "";
				for (int i = 0; i < mProductIds.size(); i++) {
					ids += mProductIds.get(i).id + ",";
				}
				ids = ids.substring(0, ids.length() - 1);
				
				if (mIsModify) {
					// Edit sends group id, title, ids and null; add sends title, ids and null.
					String[] params = new String[]{mGroupId, title, ids, null};
					if (editStoreProductGroupTask == null) {
						editStoreProductGroupTask = new EditStoreProductGroupTask(AddGroupProductActivity.this, handler);
						editStoreProductGroupTask.execute(params);
					}
				} else {
					String[] params = new String[]{title, ids, null};
					if (addStoreProductGroupTask == null) {
						addStoreProductGroupTask = new AddStoreProductGroupTask(AddGroupProductActivity.this, handler);
						addStoreProductGroupTask.execute(params);
					}
				}
			}
		}
	};
	
	/**
	 * Plain holders for looked-up views; they are built per draw and not stored as view tags.
	 */
	public class StoreProductTopView {
		private TextView tvStock, tvRebates, tvPrice, tvSales;
		private LinearLayout llType, llBrand;
		private EditText etSearchText;
		private ImageView ivSearchClear, ivSearchBtn;
	}
	
	public class StoreProductView {
		private ImageView ivImage, ivAdd;
		private TextView tvProductName, tvPrice, tvRebates;
	}
	
	/**
	 * A chosen or listed product: its id, which all matching uses, and its image url for the
	 * thumbnail.
	 */
	public class  ProductInfo {
		private String id;
		private String url;
	}
}
