/*
 * Fragment that only supplies its layout resource; its view setup and back-data handling add
 * nothing beyond the base class's behaviour.
 */
package com.jy.hotwheel.mainhealth.fragment;

import android.os.Bundle;
import android.view.View;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.fragment.HWBaseFragment;

public class YHouseFragment extends HWBaseFragment {
    @Override
    public void initBackData(Bundle bundle) {
        super.initBackData(bundle);

    }

    @Override
    public int getLayoutId() {
        return R.layout.yy_health_fragment_house;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }
}
