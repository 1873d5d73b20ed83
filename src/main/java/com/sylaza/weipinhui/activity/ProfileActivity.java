/*
 * Lets the user view and change their gender. GetMyProfileTask loads the current value and
 * ModifyProfileTask saves the chosen one. Both tasks report through ProfileActivityHandler to
 * handleMessage, which either ticks a checkbox or shows the server's message. The two checkboxes
 * act as one exclusive choice through showGender.
 */
package com.sylaza.weipinhui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;

import com.ali.fixHelper;
import com.sylaza.weipinhui.R;
import com.sylaza.weipinhui.http.ZddXHttpApi;
import com.sylaza.weipinhui.task.GetMyProfileTask;
import com.sylaza.weipinhui.task.ModifyProfileTask;
import com.sylaza.weipinhui.util.ToastUtil;

import org.json.JSONObject;

public class ProfileActivity extends BaseActivity implements View.OnClickListener {
	private CheckBox maleCheckBox, femaleCheckBox;
	private View maleLayout, femaleLayout;
	private Handler handler = null;

	// 得到个人信息
	private GetMyProfileTask mProfileTask = null;

	static {
		fixHelper.fixfunc(new int[]{2736, 2737, 2738, 2739, 2740});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile);
		// The handler must exist before getProfile, because the task receives it.
		handler = new ProfileActivityHandler(this);
		initView();
		getProfile();
	}

	private void initView() {
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.save).setOnClickListener(this);
		maleLayout = findViewById(R.id.male);
		maleLayout.setOnClickListener(this);
		femaleLayout = findViewById(R.id.female);
		femaleLayout.setOnClickListener(this);
		maleCheckBox = (CheckBox) findViewById(R.id.male_cb);
		femaleCheckBox = (CheckBox) findViewById(R.id.female_cb);
	}

	private void getProfile() {
		mProfileTask = new GetMyProfileTask(this, handler);
		mProfileTask.execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.male:
		case R.id.female:
			// Both rows share one path. The id decides which gender gets ticked.
			showGender(v.getId() == R.id.male ? "male" : "female");
			break;
		case R.id.save:
			// Saving needs one checked box. Since showGender keeps them exclusive, the male check
			// alone decides the value sent.
			if (maleCheckBox.isChecked() || femaleCheckBox.isChecked()) {
				new ModifyProfileTask(this, handler).execute(maleCheckBox.isChecked() ? "male" : "female");
			} else {
				ToastUtil.showToast(R.string.ProfileActivity_choose_gender);
			}
			break;
		}
	}

	private void showGender(String gender) {
		// Exactly one box ends up checked for "male" or "female". Any other value, such as an
		// empty gender, leaves both unchecked.
		maleCheckBox.setChecked("male".equals(gender));
		femaleCheckBox.setChecked("female".equals(gender));
	}

	/**
	 * 个人信息（GetMyProfileTask）显示性别；修改（ModifyProfileTask）提示服务器的消息
	 */
	void handleMessage(Message msg) {
		try {
			// msg.obj must be the JSON response text. Any failure in this block, such as a
			// non-string object or bad JSON, shows the network error toast.
			JSONObject body = new JSONObject((String) msg.obj);
			boolean ok = ZddXHttpApi.RETURN_VALUE_STATE_SUCCESS.equals(body.optString(ZddXHttpApi.RETURN_VALUE_STATE));
			// Only a successful profile reply updates the checkboxes. A failed reply, or any reply
			// to a save, shows the server's message instead.
			if (msg.what == GetMyProfileTask.REQUEST_TYPE_GET_MY_PROFILE && ok) {
				showGender(body.getJSONObject(ZddXHttpApi.RETURN_VALUE_CONTENT).optString("gender"));
			} else {
				ToastUtil.showToast(body.optString(ZddXHttpApi.RETURN_VALUE_MESSAGE));
			}
		} catch (Exception e) {
			ToastUtil.showToast(R.string.err_no_net_toast);
		}
	}
}
