/*
 * Supplies only the index layout; initViews is empty, adding no setup of its own.
 */
package hik.business.fp.cexamphone.questionbank.index;

import hik.business.fp.cexamphone.R;
import hik.common.fp.basekit.base.BaseActivity;

public class IndexActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.fp_cexamphone_activity_index;
    }

    @Override
    protected void initViews() {

    }
}
