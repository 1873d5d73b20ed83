/*
 * Fragment base class whose onResume and onPause add nothing beyond the support Fragment's own
 * behaviour.
 */
package com.sylaza.weipinhui.activity;

import android.support.v4.app.Fragment;

import com.ali.fixHelper;

public class BaseFragment extends Fragment {
	static {
		fixHelper.fixfunc(new int[]{3868, 3869, 3870});
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
